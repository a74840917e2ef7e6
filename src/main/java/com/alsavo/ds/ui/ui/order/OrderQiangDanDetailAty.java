/*
 * Shows an order-detail screen whose goods list is filled locally instead of fetched. initData
 * sets the toolbar title and gives the adapter four default-constructed OrderInfomaction entries.
 * requestData does nothing. The screen reuses the adapter and row layout that OrderDetailAty uses
 * for its goods list.
 */
package com.alsavo.ds.ui.ui.order;

import butterknife.Bind;

import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.adapter.OrderInfomactionAdapter;
import com.alsavo.ds.ui.domain.OrderInfomaction;
import com.alsavo.ds.ui.ui.BaseToolbarAty;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 订单抢单
 */

public class OrderQiangDanDetailAty extends BaseToolbarAty {

    @Bind(R.id.lv_data)
    ListViewForScrollView mLv;

    @Override
    public int getLayoutId() {
        return R.layout.order_qiangdan_detail_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("订单详情");

        // Each entry is a new OrderInfomaction with default field values, so the list always shows
        // four rows.
        List<OrderInfomaction> list = new ArrayList<>();
        list.add(new OrderInfomaction());
        list.add(new OrderInfomaction());
        list.add(new OrderInfomaction());
        list.add(new OrderInfomaction());

        OrderInfomactionAdapter adapter = new OrderInfomactionAdapter(this, list, R.layout.order_order_detail_lv_item);
        mLv.setAdapter(adapter);
    }

    @Override
    public void requestData() {

    }

}
