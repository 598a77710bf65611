/*
 * Shows a gift-pack redemption code in a dialog that cannot be dismissed by tapping outside, and
 * copies that code to the system clipboard when the copy button is pressed. The constructor stores
 * the code before building the views, so the text field and the copy action both use it.
 */
package com.drarilio.paysdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.drarilio.paysdk.util.ResourceUtil;

/**
 * @Description: 礼包兑换码弹出框
 */
public class GiftCodeDialog extends Dialog implements View.OnClickListener {

	EditText codeEdit;
	Button copyButton;
	String code;

	public GiftCodeDialog(Context context, String code) {
		super(context, ResourceUtil.getStyleId(context,"lgsdk_custom_dialog_theme"));
		this.code = code;
		initViews();
	}
	
	private void initViews(){
		setContentView(ResourceUtil.getLayoutId(this.getContext(),"lgsdk_gift_vcode_layout"));
		setCanceledOnTouchOutside(false);
		codeEdit = (EditText) findViewById(ResourceUtil.getViewId(this.getContext(),"lgsdk_gift_vcode_layout_edit")) ;
		// Disabled so the code is visible but cannot be edited; what gets copied comes from the
		// code field, not from this text.
		codeEdit.setEnabled(false);
		copyButton = (Button) findViewById(ResourceUtil.getViewId(this.getContext(),"lgsdk_gift_vcode_layout_copy"));
		copyButton.setOnClickListener(this);
		codeEdit.setText(code);
	}

	@Override
	public void onClick(View v) {
		// Resolves the copy button's id at click time. Clicks from any other view are ignored.
		if(v.getId() == ResourceUtil.getViewId(this.getContext(),"lgsdk_gift_vcode_layout_copy")){
			ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			// Puts the code passed to the constructor on the clipboard, even if the displayed text
			// differs.
			clipboard.setText(code);
			Toast.makeText(this.getContext(),"礼包验证码已复制到黏贴板中", Toast.LENGTH_SHORT).show();
		}
	}

}
