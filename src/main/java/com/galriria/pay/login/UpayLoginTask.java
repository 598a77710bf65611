/*
 * Logs in for UpayLogin in the background by sending the username and password as query parameters
 * to the account server's login.php with HTTP GET. Any non-empty response body counts as the user
 * id. On success it saves the id and credentials, dismisses an open popup, and posts message 1
 * only when jumpTag is 1. It then calls the static success callback and records the id in
 * UpayLogin.mUserId. The loading dialog is created in onPreExecute and dismissed on both the
 * success and failure paths.
 */
package com.galriria.pay.login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import com.galriria.pay.config.AppConfig;

public final class UpayLoginTask extends AsyncTask {
	/**
	 * Created in onPreExecute from mContext; onPostExecute dismisses this same instance.
	 */
	private LoginUtils upayUtils;
	Context mContext;
	/**
	 * Filled by doLogin in the background so onPostExecute can store the credentials that were
	 * sent.
	 */
	String username;
	String password;
	final UpayLogin login;

	public UpayLoginTask(UpayLogin login, Context context) {
		this.login = login;
		mContext = context;
	}

	protected final Object doInBackground(Object[] params) {
		return doLogin((String[]) params);
	}

	private String doLogin(String[] credentials) {
		String result = null;
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("acc_name", credentials[0]
					.toString()));
			username = credentials[0].toString();
			params.add(new BasicNameValuePair("acc_passwd",
					credentials[1].toString()));
			password = credentials[1].toString();
			// Both values are URL-encoded as UTF-8; for example, the password "p&q" is sent as
			// acc_passwd=p%26q.
			String url = AppConfig.accountServerUrl + "login.php?"
					+ URLEncodedUtils.format(params, "UTF-8");
			HttpGet request = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(request);
			// The whole body becomes the result whatever the HTTP status code.
			result = EntityUtils.toString(response.getEntity());
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			// Any failure leaves result null, which onPostExecute treats as wrong credentials.
			e.printStackTrace();
		}
		return result;
	}

	protected final void onPostExecute(Object x) {
		String result = (String) x;
		super.onPostExecute(result);
		// A null result and an empty result both give the same failure toast.
		if (result == null || "".equals(result)) {
			LoginUtils.showToast(mContext, "用户名或密码错误");
			upayUtils.dismissLoadingDialog();
		} else {
			LoginUtils.saveString("userid", result);
			LoginUtils.saveString("username", username);
			LoginUtils.saveString("password", password);
			// Only one popup is dismissed: the login popup if it is showing, else the register
			// popup.
			if (login.loginPopupWindow.isShowing()) {
				login.loginPopupWindow.dismiss();
			} else {
				if (login.registerPopupWindow.isShowing()) {
					login.registerPopupWindow.dismiss();
				}
			}
			upayUtils.dismissLoadingDialog();
			LoginUtils.showToast(mContext, "登录成功!");
			
			// Message 1 is sent only for jumpTag 1; with any other value the popup simply closes
			// and nothing else is posted.
			if (login.jumpTag == 1) {
				Message msg = new Message();
				msg.what = 1;
				login.handler.sendMessage(msg);
			}
			
			// The callback runs before mUserId is assigned, so code in the callback that reads
			// UpayLogin.mUserId still sees the earlier value.
			UpayLogin.mUpayLoginCallback.onSuccess(result);
			UpayLogin.mUserId = result;
        }
    }

	protected final void onPreExecute() {
		upayUtils = new LoginUtils(mContext);
		upayUtils.showLoadingDialog();
		super.onPreExecute();
	}

}
