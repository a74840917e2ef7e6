/*
 * Fills one inflated row for each OrderInfomaction with goods name, count and price, all shown as
 * the strings held in the list passed in. The list is kept by reference, so the caller changes it
 * and calls notifyDataSetChanged.
 */
package com.alsavo.ds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.domain.OrderInfomaction;

import java.util.List;

/**
 * 订单商品列表: name, count and price of each goods row.
 */
public class OrderInfomactionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OrderInfomaction> mList;
    private final int mLayoutId;

    public OrderInfomactionAdapter(Context context, List<OrderInfomaction> list, int layoutId) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates mLayoutId only when no recycled view is given, then overwrites all three texts so a
     * reused row shows no stale goods.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        // Count and price are Strings, so setText shows them as given. An int passed to setText
        // would be read as a resource id instead.
        OrderInfomaction goods = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_goods_num)).setText(goods.getGoods_num());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText(goods.getGoods_price());
        return convertView;
    }
}
