/*
 * Switches from the register popup: dismisses it if it is showing, then calls
 * UpayLogin.showPopupWindow.
 */
package com.galriria.pay.login;

import android.view.View;

final class ShowLoginPopupClickListener implements android.view.View.OnClickListener {
	final UpayLogin login;
	ShowLoginPopupClickListener(UpayLogin login){
		this.login = login;
	}
	
	@Override
	public final void onClick(View view) {
		if (login.registerPopupWindow.isShowing()) {
			login.registerPopupWindow.dismiss();
		}
		login.showPopupWindow();
	}
	
}
