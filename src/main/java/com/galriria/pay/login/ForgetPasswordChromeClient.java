package com.galriria.pay.login;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ForgetPasswordChromeClient extends WebChromeClient {
	final UpayForgetPassword forgetPassword;

	public ForgetPasswordChromeClient(UpayForgetPassword upayforgetpassword) {
		forgetPassword = upayforgetpassword;
    }

	@Override
    public final void onProgressChanged(WebView webview, int i) {
		if (i == 100) {
			forgetPassword.progressBar.setVisibility(View.GONE);
        } else {
        	if (forgetPassword.progressBar.getVisibility() == View.GONE) {
        		forgetPassword.progressBar.setVisibility(View.VISIBLE);
            }
        	forgetPassword.progressBar.setProgress(i);
        }
        super.onProgressChanged(webview, i);
    }
}
