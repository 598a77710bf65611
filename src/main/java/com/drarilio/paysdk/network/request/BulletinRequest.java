/*
 * Describes the bulletin request, sent with method 1 and parsed by BulletinResult; it adds no
 * parameters of its own.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;

import com.drarilio.paysdk.network.result.BulletinResult;

import java.util.Map;

public class BulletinRequest extends BaseRequest {

private static final String ACTION = "bulletin";

    public BulletinRequest(){
        parser = new BulletinResult();
        method = 1;
    }


    @Override
    protected String getAction() {
        return ACTION;
    }

    @Override
    protected Map<String, String> buildParams(Context context) {
        // Callers get null here, not an empty map.
        return null;
    }
}
