/*
 * Requests a new account from the URL given as the first parameter and parses acc_name and
 * acc_passwd from the JSON body into a RegisterUser. On the UI thread it saves both values and
 * opens the register popup with them. It uses UpayLogin's loading dialog, shown before the request
 * and dismissed on both the success and failure paths.
 */
package com.galriria.pay.login;

import android.content.Context;
import android.os.AsyncTask;

import com.galriria.pay.bean.RegisterUser;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

final class RegisterInfoTask extends AsyncTask {
	final UpayLogin login;
	Context mContext;

	public RegisterInfoTask(UpayLogin login, Context context) {
		this.login = login;
		mContext = context;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchRegisterUser((String[]) params);
	}

	/**
	 * Static, so it reads no task fields. Any network, HTTP or JSON failure returns null.
	 */
	private static RegisterUser fetchRegisterUser(String[] params) {
		RegisterUser user = null;
		try {
			HttpGet request = new HttpGet(params[0]);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(request);
			String result = EntityUtils.toString(response.getEntity());
			// getString throws when a key is absent, so a body missing either field yields a null
			// user.
			JSONObject json = new JSONObject(result);
			String username = json.getString("acc_name");
			String password = json.getString("acc_passwd");
			user = new RegisterUser();
			user.setUsername(username);
			user.setPassword(password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	protected final void onPostExecute(Object x) {
		RegisterUser user = (RegisterUser) x;
		super.onPostExecute(user);
		// The user is accepted only when both fields are non-null; otherwise the toast for an
		// empty result is shown.
		if (user != null && user.getPassword() != null && user.getUsername() != null) {
			// Saved under the same username and password keys the login tasks write after a
			// successful login.
			LoginUtils.saveString("username", user.getUsername());
			LoginUtils.saveString("password", user.getPassword());
			login.upayUtils.dismissLoadingDialog();
			login.showRegisterPopupWindow(user);
		} else {
			login.upayUtils.dismissLoadingDialog();
			LoginUtils.showToast(mContext, "返回值为空");
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		// Uses login.upayUtils rather than a new LoginUtils, so UpayLogin must have created it
		// before execute is called.
		login.upayUtils.showLoadingDialog();
	}
}
