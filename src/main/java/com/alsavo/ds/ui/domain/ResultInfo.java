/*
 * Holds the server's outer answer as three strings. HttpCallBack treats code "1" as success, and
 * on failure the base screens toast message.
 */
package com.alsavo.ds.ui.domain;

/**
 * 服务器返回的外层数据, data 为 JSON 字符串
 */

public class ResultInfo {
    private String code;
    private String message;
    private String data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
