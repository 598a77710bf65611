package com.galriria.ali;

import java.util.HashMap;

public final class PayState {
	public static HashMap payParams = new HashMap();
	public static ResultCallback callback;	
	public static int resultCode = DeviceInfo.Err_Fail; 
}
