/*
 * Plain holder for one order's detail record: every scalar is kept as a String, and goods_list
 * carries the item lines as OrderInfomaction objects. The snake_case setter and getter names match
 * keys such as order_id and goods_list, which lets a JSON binder such as fastjson fill the object
 * by name, so renaming a property breaks that mapping. No setter checks or converts its input, so
 * prices, times and status stay as text, and any field absent from the source stays null.
 */
package com.alsavo.ds.ui.domain;

import java.util.List;

/**
 * 订单详情数据接收
 */

public class OrderDetailResult {
    private String order_id;
    private String order_sn;
    private String create_time;
    private String delivery_time;
    /**
     * Status is kept as raw text; nothing in this class maps it to states.
     */
    private String delivery_status;
    private String   merchant_id;
    private String service_telephone;
    private String shop_name;
    private String shop_address;
    private String remark;
    /**
     * The price is a String, so callers parse it before doing arithmetic; nothing here checks its
     * format.
     */
    private String order_price;
    private String consignee;
    private String mobile;
    private String address;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setService_telephone(String service_telephone) {
        this.service_telephone = service_telephone;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getGoods_list.
     */
    public void setGoods_list(List<OrderInfomaction> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Declared after its setter; field order has no effect in Java, and the field stays null until
     * it is set.
     */
    private List<OrderInfomaction>goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getService_telephone() {
        return service_telephone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<OrderInfomaction> getGoods_list() {
        return goods_list;
    }
}
