package com.alsavo.ds.ui.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 配送员订单流程
 */

public interface DOrder {
    /**
     * Prefix for each path below, resolved against the Retrofit base URL, so orderList posts to
     * DOrder/orderList. All calls are form posts with String fields. grabOrderList is the only one
     * sending neither delivery_id nor order_id.
     */
    String MODULE = "DOrder/";


    /**
     * 全部订单列表
     *
     * @param delivery_id
     * @param p
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "orderList")
    Call<ResponseBody> orderList(@Field("delivery_id") String delivery_id, @Field("p") String p);

    /**
     * 抢单列表
     *
     * @param p
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "grabOrderList")
    Call<ResponseBody> grabOrderList(@Field("p") String p);

    /**
     * 抢单
     *
     * @param order_id
     * @param delivery_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "gradOrder")
    Call<ResponseBody> gradOrder(@Field("order_id") String order_id, @Field("delivery_id") String delivery_id);

    /**
     * 订单详情
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "orderInfo")
    Call<ResponseBody> orderInfo(@Field("order_id") String order_id);

    /**
     * 送货完成
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "deliveryOrder")
    Call<ResponseBody> deliveryOrder(@Field("order_id") String order_id);

}
