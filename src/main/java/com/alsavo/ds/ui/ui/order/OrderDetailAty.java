/*
 * Shows one order's details and lets the user act on it. requestData fetches the order named by
 * the "order_id" extra with request code 1. onSuccess parses that reply, fills the goods list and
 * the text fields, and uses delivery_status to decide which action button appears. Confirming the
 * grab or pickup dialog sends a request with code 2; when that succeeds, the screen shows the
 * server message and closes. Every reply is passed on to super after the switch has handled it.
 */
package com.alsavo.ds.ui.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.adapter.OrderInfomactionAdapter;
import com.alsavo.ds.ui.config.UserManger;
import com.alsavo.ds.ui.domain.OrderDetailResult;
import com.alsavo.ds.ui.http.DOrder;
import com.alsavo.ds.ui.ui.BaseToolbarAty;
import com.alsavo.ds.ui.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description : 订单详情
 */

public class OrderDetailAty extends BaseToolbarAty {

    /**
     * These field names must match the ones the view binder assigns. Each field is filled when the
     * layout is bound and set to null on unbind.
     */
    @Bind(R.id.lv_data)
    ListViewForScrollView mLv;
    @Bind(R.id.tv_order_code)
    TextView mTvOrderCode;
    @Bind(R.id.tv_create_time)
    TextView mTvCreateTime;
    @Bind(R.id.tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.tv_take_time)
    TextView mTvTakeTime;
    @Bind(R.id.tv_order_state)
    TextView tv_state;
    @Bind(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.tv_user_address)
    TextView mTvUserAddress;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    @Bind(R.id.tv_beizhu)
    TextView mTvBeizhu;

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("订单详情");
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // The order id comes from the launching intent's extras under "order_id", which is what
        // OrderFgt's row click puts there. Request code 1 selects the detail branch in onSuccess.
        doHttp(RetrofitUtils.createApi(DOrder.class).orderInfo(getIntent().getExtras().getString("order_id")), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1: // 订单详情
                // detailResult is final so that the click listeners below can capture it and read
                // the order id when the user confirms.
                final OrderDetailResult detailResult = AppJsonUtil.getObject(result, OrderDetailResult.class);
                OrderInfomactionAdapter adapter = new OrderInfomactionAdapter(this, detailResult.getGoods_list(), R.layout.order_order_detail_lv_item);
                mLv.setAdapter(adapter);

                mTvOrderCode.setText(detailResult.getOrder_sn());
                mTvCreateTime.setText(DateTool.timestampToStrTime(detailResult.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                // A delivery time of "0" means no scheduled time, so the label shows the
                // immediate-delivery text instead of a formatted date. Any other value is
                // formatted the same way as the creation time.
                if (detailResult.getDelivery_time().equals("0")) {
                    mTvTakeTime.setText("立即配送");
                } else {
                    mTvTakeTime.setText(DateTool.timestampToStrTime(detailResult.getDelivery_time(), "yyyy-MM-dd HH:mm:ss"));
                }
                mTvUserName.setText(detailResult.getConsignee());
                mTvUserPhone.setText(detailResult.getMobile());
                mTvUserAddress.setText(detailResult.getAddress());
                // An empty remark shows the no-remark text instead of leaving the field blank.
                if (detailResult.getRemark().equals("")) {
                    mTvBeizhu.setText("无备注");
                } else {
                    mTvBeizhu.setText(detailResult.getRemark());
                }
                // The price is shown as returned, with the yuan sign appended; for example, 12.5
                // becomes "12.5元".
                mTvPrice.setText(detailResult.getOrder_price() + "元");

                // delivery_status drives the button: "0" offers grabbing the order, "1" offers
                // confirming pickup, and "2" hides the button. Any other value leaves the state
                // label and the button as the layout defines them.
                switch (detailResult.getDelivery_status()) {
                    case "0":
                        tv_state.setText("待抢单");
                        tv_commit.setVisibility(View.VISIBLE);
                        tv_commit.setText("抢单");
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MaterialDialog(OrderDetailAty.this).setMDMessage("是否立即抢单?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog(null);
                                        // Grabbing sends the order id together with this user's
                                        // delivery id from UserManger. It shares request code 2
                                        // with pickup, so both end in the same toast-and-finish
                                        // branch.
                                        doHttp(RetrofitUtils.createApi(DOrder.class).gradOrder(detailResult.getOrder_id(), UserManger.getDelivery_id()), 2);
                                    }
                                }).show();
                            }
                        });
                        break;
                    case "1":
                        tv_state.setText("已抢到");
                        tv_commit.setVisibility(View.VISIBLE);
                        tv_commit.setText("取货");
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MaterialDialog(OrderDetailAty.this).setMDMessage("是否确认取货?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        showLoadingDialog(null);
                                        // Pickup needs only the order id.
                                        doHttp(RetrofitUtils.createApi(DOrder.class).deliveryOrder(detailResult.getOrder_id()), 2);
                                    }
                                }).show();
                            }
                        });
                        break;
                    case "2":
                        tv_state.setText("已送货");
                        tv_commit.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2: // 抢单、取货结果
                // The server message is shown before finish closes the screen. This happens for
                // both grabbing and pickup.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        // super is called after the switch for every request code, including codes this switch
        // does not handle.
        super.onSuccess(result, call, response, what);
    }

}
