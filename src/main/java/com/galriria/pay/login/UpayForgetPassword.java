package com.galriria.pay.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galriria.pay.ResourceHelper;
import com.galriria.pay.config.AppConfig;

/**
 * The account server's forget-password page, with a progress bar and a close button.
 */
public class UpayForgetPassword extends Activity {

	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android refuses the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		new ResourceHelper(this);
		setContentView(ResourceHelper.getLayoutId("upay_forget_password"));
		progressBar = (ProgressBar) findViewById(ResourceHelper.getIdResId("upay_forget_progress"));
		findViewById(ResourceHelper.getIdResId("upay_forget_close")).setOnClickListener(new ForgetPasswordCloseListener(this));
		WebView webView = (WebView) findViewById(ResourceHelper.getIdResId("upay_forget_webview"));
		webView.setWebViewClient(new ForgetPasswordWebViewClient(this));
		webView.setWebChromeClient(new ForgetPasswordChromeClient(this));
		// The server URL is joined with no separator, so it must end with a slash.
		webView.loadUrl(AppConfig.accountServerUrl + "forget.php");
	}
}
