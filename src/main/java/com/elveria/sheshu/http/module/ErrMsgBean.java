package com.elveria.sheshu.http.module;

/** Body of an error reply of the API server: {"code":403013,"message":"..."}. */
public class ErrMsgBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
