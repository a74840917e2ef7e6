/*
 * Binds a list of OrderInfo to rows: shop name, price with 元 appended, creation time as yyyy-MM-dd
 * HH:mm, and a state text chosen from delivery_status. The row button passes its position and an
 * action code to the AdapterCallback given at construction, so the owning screen decides what the
 * press does. The list is held by reference, not copied, so removeAll and addAll change the
 * caller's list in place and then refresh the view.
 */
package com.alsavo.ds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.DateTool;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.domain.OrderInfo;

import java.util.List;

/**
 * 订单列表: the row's button reports its position to the callback, what 2 for 抢单 and 1 for 取货.
 */
public class OrderAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OrderInfo> mList;
    private final int mLayoutId;
    private final AdapterCallback mCallback;

    public OrderAdapter(Context context, List<OrderInfo> list, int layoutId, AdapterCallback callback) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
        mCallback = callback;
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
     * Clears the shared list itself, so the caller's list is emptied too.
     */
    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end with no duplicate check, so adding the same page twice shows its rows
     * twice.
     */
    public void addAll(List<OrderInfo> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A recycled convertView is reused and mLayoutId is inflated only when there is none. Every
     * call resets the texts, the button visibility and the listener, so nothing from the row that
     * used the view earlier is left showing.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        OrderInfo orderInfo = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(orderInfo.getShop_name());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(orderInfo.getOrder_price() + "元");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateTool.timestampToStrTime(orderInfo.getCreate_time(), "yyyy-MM-dd HH:mm"));
        TextView tvState = convertView.findViewById(R.id.tv_state);
        TextView tvCommit = convertView.findViewById(R.id.tv_commit);
        final int what;
        // Any status other than "0" or "1" counts as delivered and gets code 0. A null status
        // would throw NullPointerException from the String switch.
        switch (orderInfo.getDelivery_status()) {
            case "0":
                tvState.setText("待抢单");
                tvCommit.setText("抢单");
                what = 2;
                break;
            case "1":
                tvState.setText("已抢到");
                tvCommit.setText("取货");
                what = 1;
                break;
            default:
                tvState.setText("已送货");
                what = 0;
                break;
        }
        // Visibility is set both ways because views are reused; without the VISIBLE branch, a view
        // that once showed a delivered row would keep the button hidden for a later open order.
        tvCommit.setVisibility(what == 0 ? View.GONE : View.VISIBLE);
        // A new listener is made on each bind and captures this row's position and code, replacing
        // the listener left on a reused view.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.adapterInfotoActiity(position, what);
            }
        });
        return convertView;
    }
}
