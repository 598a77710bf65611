/*
 * Background fetch of the payment types allowed for the current point. It sends point and the app
 * key as a GET query, stores the reply in Upay2.upayType, and sets Upay2.isSend to record success.
 * onPreExecute and onPostExecute run on the UI thread around this fetch: they show and then
 * dismiss the loading dialog of the Upay2 that started the task, and on success they open
 * PayActivity. The task depends on Upay2.pay having set point, activity and the dialog first.
 */
package com.galriria.pay;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.galriria.ali.DeviceInfo;
import com.galriria.pay.config.AppConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

final class UpayPayTypesTask extends AsyncTask {

    final Upay2 upay;

    UpayPayTypesTask(Upay2 upay)
    {
        this.upay = upay;
    }

    protected final Object doInBackground(Object args[])
    {
        String point = Upay2.point;
        String apiKey = Upay2.apiKey;
        Log.i("TAG", "GetPayTypesStart~");
        try {
        	String payTypes = "";
        	
        	//构建请求参数
        	List<NameValuePair> params = new ArrayList<NameValuePair>();
        	params.add(new BasicNameValuePair("point", point));
        	params.add(new BasicNameValuePair("apiKey", apiKey));
        	
        	//拼接GET请求的URL
        	String param = URLEncodedUtils.format(params, "UTF-8");
        	String url = UpayConfigs.upKeyUrl + "?" + param;
        	
        	//GET请求访问服务器
        	HttpGet httpGet = new HttpGet(url);
        	HttpClient client = new DefaultHttpClient();
			// The same DeviceInfo.httpGetTimeOut bounds both the connect and the wait for data; a
			// timeout ends in the catch below.
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT,DeviceInfo.httpGetTimeOut);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
					DeviceInfo.httpGetTimeOut);
			
			//判断是否请求成功
			HttpResponse httpResponse = client.execute(httpGet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuffer buffer = new StringBuffer();
				String sTemp;
				// Lines are joined without separators, so a body "1,2\n3" becomes "1,23".
				while((sTemp = reader.readLine()) != null){
					buffer.append(sTemp);
				}
				payTypes = buffer.toString();
			}
            // A non-200 status leaves payTypes empty, so the request still counts as sent and
            // AppConfig.enabledTypes is used.
            if(payTypes == null || "".equals(payTypes))
            {
                Upay2.isSend = true;
                Upay2.upayType = AppConfig.enabledTypes;
            } else
            {
                Upay2.isSend = true;
                Upay2.upayType = payTypes;
                if(payTypes != null)
                {
                    // split drops trailing empty strings, so a reply of "," gives zero parts and
                    // falls back to AppConfig.enabledTypes, while "1,2" gives two parts and is
                    // kept.
                    String types[] = Upay2.upayType.split(",");
                    if(types.length <= 0)
                        Upay2.upayType = AppConfig.enabledTypes;
                } else
                {
                    Upay2.upayType = AppConfig.enabledTypes;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // On any exception, upayType keeps the value that pay read from the parameter map.
            Upay2.isSend = false;
        }
        
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        upay.dismissLoadingDialog();
        // On failure no PayActivity opens, and the user stays on the calling screen with a long
        // toast.
        if(Upay2.isSend)
        {
            Upay2.startAccActivity(Upay2.activity);
        } else
        {
            Toast toast = Toast.makeText(Upay2.activity, "\u8FDE\u63A5\u5931\u8D25,\u8BF7\u91CD\u8BD5\uFF01\uFF01", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        upay.showLoadingDialog();
    }
}
