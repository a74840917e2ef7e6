package com.alsavo.ds.ui.util;

import com.alibaba.fastjson.JSON;
import com.alsavo.ds.ui.domain.ResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers that read the server envelope parsed as ResultInfo, whose getData() holds a JSON string
 * with the payload.
 */
public class AppJsonUtil {

    /**
     * @Description: 获得ResultInfo的对象
     */
    public static ResultInfo getResultInfo(String result) {
        return JSON.parseObject(result, ResultInfo.class);
    }

    /**
     * @Description: 返回一个对象
     */
    public static <T> T getObject(String result, Class<T> clazz) {
        return JSON.parseObject(AppJsonUtil.getResultInfo(result).getData(), clazz);
    }

    /**
     * @Description: 返回一个集合
     */
    public static <T> List<T> getArrayList(String result, Class<T> clazz) {
        // Parses data as a JSON array; empty or absent data gives an empty list, as callers such as
        // QiangDanOrderFgt call size() on the result without a null check.
        List<T> list = JSON.parseArray(AppJsonUtil.getResultInfo(result).getData(), clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * @Description: 返回一个集合
     */
    public static <T> List<T> getArrayList(String result, String key, Class<T> clazz) {
        // Stays null if data is not a JSON object or lacks key, so callers must check for null.
        List<T> list = null;
        try {
            JSONObject jsonObject = new JSONObject(getResultInfo(result).getData());
            list = JSON.parseArray(jsonObject.getString(key), clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @Description: 返回ResultInfo中Data 部分 key的 String
     */
    public static String getString(String result, String key) {
        // Returns "" when data cannot be parsed as an object or key is absent, because the
        // JSONException is caught.
        String string = "";
        try {
            JSONObject jsonObject = new JSONObject(getResultInfo(result).getData());
            string = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return string;
    }
}
