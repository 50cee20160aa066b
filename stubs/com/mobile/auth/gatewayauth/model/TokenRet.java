// Stand-in for the carrier one-tap sign-in SDK's TokenRet (com.mobile.auth.gatewayauth.model),
// written for this project: an SDK answer (code, msg, token) read from its JSON text.
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return JSON.parseObject(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TokenRet{code='" + code + "', msg='" + msg + "', token='" + token + "'}";
    }
}
