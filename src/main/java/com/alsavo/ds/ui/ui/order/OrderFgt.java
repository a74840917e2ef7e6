/*
 * Lists the orders for the current delivery id, with pull-to-refresh, automatic load-more paging
 * and an empty-state view. Each request goes through doHttp with a code. Code 1 reloads page one
 * and replaces the adapter's contents, code 2 appends the page held in p, and code 3 confirms a
 * pickup and then reloads. The refresh, load-more and callback paths all share the page counter p
 * and the isLoadMoreFinish flag. Tapping a row opens OrderDetailAty with that order's id, and the
 * adapter reports pickup taps back through adapterInfotoActiity.
 */
package com.alsavo.ds.ui.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.alsavo.ds.ui.R;
import com.alsavo.ds.ui.adapter.OrderAdapter;
import com.alsavo.ds.ui.config.UserManger;
import com.alsavo.ds.ui.domain.OrderInfo;
import com.alsavo.ds.ui.http.DOrder;
import com.alsavo.ds.ui.ui.BaseFgt;
import com.alsavo.ds.ui.util.AppJsonUtil;
import com.alsavo.ds.ui.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OrderFgt extends BaseFgt implements AdapterCallback {

    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * p is the next page that load-more will request. It becomes 2 after every page-one load,
     * because page one is already on screen.
     */
    private OrderAdapter mAdapter;
    private int p = 1;
    /**
     * This flag keeps load-more requests from overlapping. It is cleared when a request is sent
     * and set again on success, failure or error.
     */
    private boolean isLoadMoreFinish = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoadingContentDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_layout;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getActivity(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets paging and re-enables load-more before fetching page one. The
                // reply lands in the code 1 branch.
                p = 1;
                mLoadMoreListViewContainer.loadMoreFinish(false, true);
                doHttp(RetrofitUtils.createApi(DOrder.class).orderList(UserManger.getDelivery_id(), "1"), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when mLvData itself can no longer scroll up. The check
                // uses mLvData, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });

        mLoadMoreListViewContainer.useDefaultFooter();
        mLoadMoreListViewContainer.setAutoLoadMore(true);
        // loadMoreFinish(false, true) marks the list as non-empty with more pages to load, so auto
        // load-more can trigger when the user scrolls to the end.
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // A scroll-triggered load is skipped while the previous load-more is still in
                // flight.
                if (isLoadMoreFinish) {
                    isLoadMoreFinish = false;
                    // p + "" turns the page number into the string the API takes, for example "2".
                    doHttp(RetrofitUtils.createApi(DOrder.class).orderList(UserManger.getDelivery_id(), p + ""), 2);
                }
            }
        });

        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's OrderInfo supplies the order_id extra that OrderDetailAty reads.
                OrderInfo orderInfo = (OrderInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderInfo.getOrder_id());
                startActivity(OrderDetailAty.class, bundle);
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        isShowToast = false;
        doHttp(RetrofitUtils.createApi(DOrder.class).orderList(UserManger.getDelivery_id(), "1"), 1);
    }

    /**
     * Each time the fragment becomes visible, paging is reset and page one is reloaded, the same
     * steps as a pull refresh.
     */
    @Override
    public void onUserVisible() {
        Logger.v("onUserVisible");
        p = 1;
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        requestData();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:     // 订单列表
                List<OrderInfo> list = AppJsonUtil.getArrayList(result, OrderInfo.class);
                mPtrFrame.refreshComplete();
                // The adapter is created on the first reply and reused afterwards. Later replies
                // replace all its items, so a reload never duplicates rows.
                if (mAdapter == null) {
                    mAdapter = new OrderAdapter(getActivity(), list, R.layout.order_lv_item, this);
                    mLvData.setAdapter(mAdapter);
                } else {
                    mAdapter.removeAll();
                    mAdapter.addAll(list);
                }

                // An empty page one hides the list container and shows ll_empty. It also marks
                // that there is nothing more to load, which stops auto load-more.
                if (list.size() > 0) {
                    mLoadMoreListViewContainer.loadMoreFinish(false, true);
                    mLoadMoreListViewContainer.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                } else {
                    mLoadMoreListViewContainer.loadMoreFinish(false, false);
                    mLoadMoreListViewContainer.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                // After page one, the next load-more asks for page 2.
                p = 2;
                break;
            case 2:     // 加载更多
                List<OrderInfo> infoList = AppJsonUtil.getArrayList(result, OrderInfo.class);
                if (infoList.size() > 0) {
                    mLoadMoreListViewContainer.loadMoreFinish(false, true);
                    // If a load-more reply arrives before any page-one reply has created the
                    // adapter, the adapter is built here from this page.
                    if (mAdapter == null) {
                        mAdapter = new OrderAdapter(getActivity(), infoList, R.layout.order_lv_item, this);
                        mLvData.setAdapter(mAdapter);
                    } else {
                        mAdapter.addAll(infoList);
                    }
                } else {
                    // An empty page means the end of the list: setting hasMore to false stops
                    // further automatic loading.
                    mLoadMoreListViewContainer.loadMoreFinish(false, false);
                }
                // p advances even on an empty page; for example, after an empty page 3 it becomes
                // 4, but automatic loading has already stopped.
                p++;
                isLoadMoreFinish = true;
                break;
            case 3:     // 确认取货
                // After a pickup is confirmed, paging resets and page one reloads through
                // requestData. The server message is then shown.
                p = 1;
                mLoadMoreListViewContainer.loadMoreFinish(false, true);
                requestData();
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            // A failed page-one load shows the empty view and turns off load-more.
            case 1:
                mPtrFrame.refreshComplete();
                mLoadMoreListViewContainer.loadMoreFinish(false, false);
                mLoadMoreListViewContainer.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                break;
            case 2:
                // A failed load-more stops automatic loading and clears the guard, so a later load
                // can still run.
                mLoadMoreListViewContainer.loadMoreFinish(false, false);
                isLoadMoreFinish = true;
                break;
        }
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Whatever the request code, a transport error stops the refresh indicator, leaves
        // load-more enabled with hasMore true, and resets the guard.
        mPtrFrame.refreshComplete();
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        isLoadMoreFinish = true;
        super.onError(call, t, what);
    }

    /**
     * The adapter's navigation callbacks do nothing here; only adapterInfotoActiity is acted on.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // data carries the row position as an Integer, which is unboxed by the int cast.
        final int position = (int) data;
        MaterialDialog materialDialog = new MaterialDialog(getActivity());
        switch (what) {
            case 1: // 确认取货
                materialDialog.setMDMessage("是否确认取货?").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        showLoadingDialog(null);
                        // The order id is read from the adapter by position when the user
                        // confirms. Request code 3 sends the reply to the reload branch of
                        // onSuccess.
                        doHttp(RetrofitUtils.createApi(DOrder.class).deliveryOrder(((OrderInfo) mAdapter.getItem(position)).getOrder_id()), 3);
                    }
                }).show();
                break;
        }
    }
}
