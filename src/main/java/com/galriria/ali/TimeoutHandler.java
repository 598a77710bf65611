package com.galriria.ali;

import android.os.Handler;
import android.os.Message;

final class TimeoutHandler extends Handler
{
	TimeoutHandler(final TimeoutProgressDialog progressDialog) {        
		this.dialog = progressDialog;
	}	
	
    @Override
    public final void handleMessage(final Message message) {
    	if(TimeoutProgressDialog.timeoutListener != null) {
    		TimeoutProgressDialog.timeoutListener.onTimeout();
    			 PayState.resultCode = DeviceInfo.pending;
   		        dialog.dismiss();
   		        dialog.activity.finish();
    	}
	}
	
    private final TimeoutProgressDialog dialog; 
}
