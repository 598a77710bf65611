/*
 * Flips the saved auto-login preference on each click. It reads the current value from LoginUtils
 * storage, then sets the checkbox icon, the UpayLogin field and the stored flag to the opposite
 * value together.
 */
package com.galriria.pay.login;

import android.view.View;

import com.galriria.pay.ResourceHelper;

final class AutoLoginToggleListener implements android.view.View.OnClickListener{
	final UpayLogin login;

	AutoLoginToggleListener(UpayLogin login) {
		this.login = login;
	}
	
	@Override
	public final void onClick(View view) {
		// The stored flag picks the branch, not login.autoLoginFlag, so if the two ever differ,
		// storage decides the new state.
		if (!LoginUtils.getBoolean("autoLoginFlag")) {
			login.imageView_autoLogin.setImageResource(ResourceHelper.getDrawableId("upay_ui_icon_check_press"));
			login.autoLoginFlag = true;
			LoginUtils.saveBoolean("autoLoginFlag", login.autoLoginFlag);
		} else {
			login.imageView_autoLogin.setImageResource(ResourceHelper.getDrawableId("upay_ui_icon_check"));
			login.autoLoginFlag = false;
			LoginUtils.saveBoolean("autoLoginFlag", login.autoLoginFlag);
		}
	}

}
