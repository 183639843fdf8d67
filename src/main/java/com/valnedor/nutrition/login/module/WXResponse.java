package com.valnedor.nutrition.login.module;

import java.io.Serializable;

/**
 * Reply of the WeChat sign-in calls (access_token, openid, refresh_token, unionid, errcode, errmsg)
 * and of the server's registration status (code: 0 registered, 3 must bind a mobile, 4 bind with
 * no mobile). Serializable, as it travels in an Intent.
 */
public class WXResponse implements Serializable {

    private String access_token;
    private String refresh_token;
    private String openid;
    private String unionid;
    private int errcode;
    private String errmsg;
    private int code;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getCode() {
        return code;
    }
}
