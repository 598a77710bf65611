package com.galriria.pay.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ForgetPasswordWebViewClient extends WebViewClient{
	LoginUtils upayUtils;
	final UpayForgetPassword forgetPassword;
	public ForgetPasswordWebViewClient(UpayForgetPassword upayforgetpassword) {
		forgetPassword = upayforgetpassword;
		upayUtils = new LoginUtils(upayforgetpassword);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		if (s.equals("upay://billing?state=105")) {
			forgetPassword.finish();
			return false;
		} else {
			webview.loadUrl(s);
			return true;
		}
	}
}
