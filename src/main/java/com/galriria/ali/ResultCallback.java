package com.galriria.ali;

import org.json.JSONObject;

public interface ResultCallback{
	public void onSuccess(JSONObject result);
	public void onFail(JSONObject result);
	}
