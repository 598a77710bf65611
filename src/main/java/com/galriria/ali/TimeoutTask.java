package com.galriria.ali;

import android.os.Message;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
	TimeoutTask(final TimeoutProgressDialog progressDialog) {
		this.dialog = progressDialog;
	}
	
    @Override
    public final void run() {
    	final Message message = dialog.mHandler.obtainMessage();
    	dialog.mHandler.sendMessage(message);
	}
	
    private final TimeoutProgressDialog dialog;    
}
