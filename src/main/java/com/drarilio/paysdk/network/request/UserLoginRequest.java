/*
 * Describes the user_login request. It sends the user name in plain text, and the current password
 * and an optional new password each encrypted with AesCrypto.encryptWithKey under BACKUP_KEY, with
 * method 1, a FileCache built with false and a SessionResult parser.
 */
package com.drarilio.paysdk.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.drarilio.paysdk.network.cache.FileCache;
import com.drarilio.paysdk.network.result.SessionResult;
import com.drarilio.paysdk.util.AesCrypto;

import java.util.Map;
import java.util.TreeMap;

public class UserLoginRequest extends BaseRequest{

    private String userName;
    private String password;
    private String newPassword;

    public UserLoginRequest(String userName, String password, String newPassword) {
        super();
        method = 1;
        cache = new FileCache(false);
        parser = new SessionResult();
        this.userName = userName;
        this.password = password;
        this.newPassword = newPassword;
    }

    @Override
    protected String getAction() {
        return "user_login";
    }

    @Override
    protected Map<String, String> buildParams(Context context) {
        // TreeMap orders the keys alphabetically: new_pwd, pwd, user_name.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("user_name", userName);
        //密码加密
        map.put("pwd", AesCrypto.encryptWithKey(password, AesCrypto.BACKUP_KEY));
        // new_pwd is added only for a non-empty new password, so a null or empty value sends just
        // user_name and pwd.
        if(!TextUtils.isEmpty(newPassword)) {
            map.put("new_pwd", AesCrypto.encryptWithKey(newPassword, AesCrypto.BACKUP_KEY));
        }
        return map;
    }
}
