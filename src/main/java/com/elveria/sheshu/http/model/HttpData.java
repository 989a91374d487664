package com.elveria.sheshu.http.model;

/**
 * Envelope of every reply of the API server: {"code":0,"message":"","data":...}; list replies also carry
 * the total count and the offset of the next page.
 */
public class HttpData<T> {

    private int code;
    private String message;
    private T data;
    private String offset;
    private int total;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
