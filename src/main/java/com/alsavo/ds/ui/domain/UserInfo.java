/*
 * Profile of the signed-in courier, which UserManger serialises to and from preferences as JSON.
 * delivery_id is the value UserManger.getDelivery_id returns and MainAty uses as the push alias.
 */
package com.alsavo.ds.ui.domain;

public class UserInfo {
    private String delivery_id;
    private String account;
    private String head_pic;
    private String nickname;
    /**
     * Sales totals are kept as strings, so callers parse them before doing sums.
     */
    private String daily_sales;
    private String monthly_sales;

    public String getDaily_sales() {
        return daily_sales;
    }

    public void setDaily_sales(String daily_sales) {
        this.daily_sales = daily_sales;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.monthly_sales = monthly_sales;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }
}
