/*
 * Drives the forget-password screen's progress bar from WebView load progress: at 100 the bar is
 * hidden, otherwise it is shown and set to the current percentage.
 */
package com.galriria.pay.login;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ForgetPasswordChromeClient extends WebChromeClient {
	final UpayForgetPassword forgetPassword;

	public ForgetPasswordChromeClient(UpayForgetPassword forgetPassword) {
		this.forgetPassword = forgetPassword;
    }

	@Override
    public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			forgetPassword.progressBar.setVisibility(View.GONE);
        } else {
        	// A new load after a finished one finds the bar hidden, so it is shown again before
        	// updating. For example, progress 30 after 100 makes the bar visible at 30.
        	if (forgetPassword.progressBar.getVisibility() == View.GONE) {
        		forgetPassword.progressBar.setVisibility(View.VISIBLE);
            }
        	forgetPassword.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
