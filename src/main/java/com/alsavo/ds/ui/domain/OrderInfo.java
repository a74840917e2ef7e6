/*
 * Summary row for one order, lighter than OrderDetailResult: seven String fields with snake_case
 * accessors that match keys by name, plus head_pic, which the detail record lacks. No accessor
 * checks or converts values, so anything not set stays null.
 */
package com.alsavo.ds.ui.domain;

/**
 * 订单详情
 */

public class OrderInfo {
    private String order_id;
    private String merchant_id;
    private String shop_name;
    private String order_price;
    private String create_time;
    private String delivery_status;
    /**
     * Kept as a raw string; nothing here loads or checks it.
     */
    private String head_pic;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getHead_pic() {
        return head_pic;
    }
}
