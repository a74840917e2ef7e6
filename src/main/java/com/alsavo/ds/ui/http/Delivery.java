package com.alsavo.ds.ui.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 配送员账号模块
 */

public interface Delivery {
    /**
     * Prefix for each path below, resolved against the Retrofit base URL, e.g. "Delivery/" +
     * "deliveryLogin" gives Delivery/deliveryLogin.
     */
    String MODULE = "Delivery/";

    /**
     * 发送验证码
     *
     * @param account
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "sendVerify")
    Call<ResponseBody> sendVerify(@Field("account") String account, @Field("type") String type);

    /**
     * 修改配送员信息
     *
     * @param map
     * @return
     */
    @Multipart
    @POST(MODULE + "modifyInfo")
    Call<ResponseBody> modifyInfo(@PartMap() Map<String,RequestBody> map);

    /**
     * 修改登录密码
     *
     * @param delivery_id
     * @param password
     * @param new_password
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "modifyPassword")
    Call<ResponseBody> modifyPassword(@Field("delivery_id") String delivery_id, @Field("password") String password, @Field("new_password") String new_password);

    /**
     * 修改绑定手机
     *
     * @param delivery_id
     * @param account
     * @param verify
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "modifyBindPhone")
    Call<ResponseBody> modifyBindPhone(@Field("delivery_id") String delivery_id, @Field("account") String account, @Field("verify") String verify);

    /**
     * 忘记密码
     *
     * @param account
     * @param password
     * @param verify
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "forgetPassword")
    Call<ResponseBody> resetPassword(@Field("account") String account, @Field("password") String password, @Field("verify") String verify);

    /**
     * 配送员登录
     *
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "deliveryLogin")
    Call<ResponseBody> deliveryLogin(@Field("account") String account, @Field("password") String password);


    /**
     * 服务热线
     *
     * @return
     */
    @POST(MODULE + "serviceLine")
    Call<ResponseBody> serviceLine();


    /**
     * 关于我们
     *
     * @return
     */
    @POST(MODULE + "aboutUs")
    Call<ResponseBody> aboutUs();

    /**
     * 个人信息
     *
     * @param delivery_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "personalInfo")
    Call<ResponseBody> personalInfo(@Field("delivery_id") String delivery_id);

    /**
     * 配送员信息
     *
     * @param delivery_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "deliveryInfo")
    Call<ResponseBody> deliveryInfo(@Field("delivery_id") String delivery_id);

    /**
     * 资金信息
     *
     * @param delivery_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "financialInfo")
    Call<ResponseBody> financialInfo(@Field("delivery_id") String delivery_id);


    /**
     * 余额明细
     *
     * @param delivery_id
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "balance")
    Call<ResponseBody> balance(@Field("delivery_id") String delivery_id);


    /**
     * 提现
     *
     * @param delivery_id
     * @param money
     * @param alipay_number
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "withdraw")
    Call<ResponseBody> withdraw(@Field("delivery_id") String delivery_id, @Field("money") String money, @Field("alipay_number") String alipay_number);

    /**
     * 查看营业额
     *
     * @param delivery_id
     * @param start_time
     * @param end_time
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "sumOfBusiness")
    Call<ResponseBody> sumOfBusiness(@Field("delivery_id") String delivery_id, @Field("start_time") String start_time, @Field("end_time") String end_time);

    /**
     * 验证手机号码
     *
     * @param delivery_id
     * @param password
     * @param verify
     * @return
     */
    @FormUrlEncoded
    @POST(MODULE + "verifyPhone")
    Call<ResponseBody> verifyPhone(@Field("delivery_id") String delivery_id, @Field("password") String password, @Field("verify") String verify);


}
