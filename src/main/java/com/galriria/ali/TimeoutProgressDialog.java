package com.galriria.ali;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;

/************************************************************
 * 
 * 超时处理的ProgressDialog，特点：1,通过创建这样的对象，达到程序在执行过程中出现未知
	* 情况一直被阻塞的情况下后台取消操作，同时回掉用户注册该事件的函数。2,静态的创建方式，使得调用者更加方便。	   
 * 
 *************************************************************/

public final class TimeoutProgressDialog extends ProgressDialog
{
	private long timeoutMillis = 0;
	private Timer mTimer = null;
    Handler mHandler = new TimeoutHandler(this);
    static TimeoutListener timeoutListener;
    private TimeoutProgressDialog(Context context)
    {
        super(context);
        activity=(Activity)context;
    }
    Activity activity;   
 	/*************************************************************
	*静态的创建方法
	*/
    public static ProgressDialog create(Context context,long timeoutMillis,TimeoutListener listener)
    {
        TimeoutProgressDialog progressDialog = new TimeoutProgressDialog(context);
        if(timeoutMillis != 0) {            
        	progressDialog.timeoutMillis = timeoutMillis;
        	if(listener != null) {  
            	TimeoutProgressDialog.timeoutListener = listener;            	
            }
        }        
        return progressDialog;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        Log.i("TAG", "StartProgressDialog");
        if(timeoutMillis != 0) {
        	mTimer = new Timer();
        	TimeoutTask task = new TimeoutTask(this);
        	mTimer.schedule(task, timeoutMillis);
        }
    }
    
    @Override
    protected final void onStop() {
        super.onStop();
        Log.i("TAG", "EndProgressDialog");
        if(mTimer !=null) {
        	mTimer.cancel();
        	mTimer = null;
        }
    }
}
