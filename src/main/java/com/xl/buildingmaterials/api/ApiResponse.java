package com.xl.buildingmaterials.api;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer. Wire format:
 * {"respCode":1,"msg":"操作成功","time":1554486000,"data":...}
 * respCode is the one result code: CommonInterceptor reads it from the raw body ("401" means not
 * logged in) and getCode()/isSuccess() read the same key, so the server sends no separate "code".
 * 1 is success; time is the server time in seconds (compared with pay_end_time).
 */
public class ApiResponse<T> {

    @SerializedName("respCode")
    private int code;
    private String msg;
    private long time;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public T getData() {
        return data;
    }
}
