/*
 * Keeps forget-password navigation inside the WebView. It closes the activity when the page
 * navigates to the upay billing URL with state 105.
 */
package com.galriria.pay.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ForgetPasswordWebViewClient extends WebViewClient{
	LoginUtils upayUtils;
	final UpayForgetPassword forgetPassword;
	public ForgetPasswordWebViewClient(UpayForgetPassword forgetPassword) {
		this.forgetPassword = forgetPassword;
		upayUtils = new LoginUtils(forgetPassword);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// This is an exact string match. Any extra parameter or different text falls through and
		// loads the URL in the view.
		if (url.equals("upay://billing?state=105")) {
			forgetPassword.finish();
			return false;
		} else {
			view.loadUrl(url);
			return true;
		}
	}
}
