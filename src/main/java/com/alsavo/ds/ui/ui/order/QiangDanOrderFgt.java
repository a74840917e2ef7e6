/*
 * Shows a paged list of orders that can be grabbed, with pull-to-refresh, automatic load-more and
 * a confirm dialog for grabbing one order. Each request goes through doHttp with a code that
 * onSuccess, onFailure and onError switch on: 1 loads page 1 and replaces the list, 2 appends the
 * next page, and 3 grabs an order and then reloads page 1. The fields page and isLoadMoreFinish
 * are shared by these callbacks to track paging and block overlapping load-more requests. Tapping
 * a row opens OrderDetailAty with that row's order id.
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

public class QiangDanOrderFgt extends BaseFgt implements AdapterCallback {

    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    private OrderAdapter mAdapter;
    /**
     * Next page number for load-more; a code-1 success sets it to 2, and each code-2 success adds
     * one.
     */
    private int page = 1;
    /**
     * False while a load-more request is in flight; code-2 success, code-2 failure and any error
     * set it back to true.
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
        //下拉刷新
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;

                //当刷新的时候让加载更多重置
                mLoadMoreListViewContainer.loadMoreFinish(false, true);

                doHttp(RetrofitUtils.createApi(DOrder.class).grabOrderList("1"), 1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests mLvData rather than the content view, so a pull only starts refreshing
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
            }
        });
        mLoadMoreListViewContainer.useDefaultFooter();
        mLoadMoreListViewContainer.setAutoLoadMore(true);
        // Starts with load-more enabled; a code-1 response then decides whether it stays on.
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Drops load-more triggers that arrive while one page request is still pending.
                if (isLoadMoreFinish) {
                    isLoadMoreFinish = false;
                    // Page is sent as a string; after the first page loads, page is 2, so this
                    // asks for "2".
                    doHttp(RetrofitUtils.createApi(DOrder.class).grabOrderList("" + page), 2);
                }
            }
        });

        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's OrderInfo comes from the adapter, and only its order id is passed on
                // to the detail screen.
                OrderInfo orderInfo = (OrderInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id",orderInfo.getOrder_id());
                startActivity(OrderDetailAty.class,bundle);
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
        doHttp(RetrofitUtils.createApi(DOrder.class).grabOrderList("1"), 1);
    }

    @Override
    public void onUserVisible() {
        // Resets paging the same way pull-to-refresh does before reloading page 1.
        page = 1;
        //当刷新的时候让加载更多重置
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        requestData();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // getArrayList returns an empty list rather than null, so the size check below is
                // always reached.
                List<OrderInfo> list = AppJsonUtil.getArrayList(result, OrderInfo.class);
                mPtrFrame.refreshComplete();
                // The adapter is built on the first page-1 response; later ones replace its
                // contents instead of creating a new adapter.
                if (mAdapter == null) {
                    mAdapter = new OrderAdapter(getActivity(),list,R.layout.order_lv_item,this);
                    mLvData.setAdapter(mAdapter);
                } else {
                    mAdapter.removeAll();
                    mAdapter.addAll(list);
                }

                // An empty first page hides the list, shows the empty view and turns off
                // load-more.
                if (list.size() > 0){
                    mLoadMoreListViewContainer.loadMoreFinish(false, true);
                    mLoadMoreListViewContainer.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                }else{
                    mLoadMoreListViewContainer.loadMoreFinish(false, false);
                    mLoadMoreListViewContainer.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                // Page 1 has just been loaded, so the next load-more asks for page 2.
                page = 2;
                break;
            case 2:
                List<OrderInfo> infoList = AppJsonUtil.getArrayList(result, OrderInfo.class);
                if (infoList.size() > 0) {
                    mLoadMoreListViewContainer.loadMoreFinish(false, true);
                    // After a failed first load, load-more stays on and fetches page 1, so the
                    // adapter may not exist yet.
                    if (mAdapter == null) {
                        mAdapter = new OrderAdapter(getActivity(), infoList, R.layout.order_lv_item, this);
                        mLvData.setAdapter(mAdapter);
                    } else {
                        mAdapter.addAll(infoList);
                    }
                } else {
                    // An empty page stops further load-more until a refresh re-enables it.
                    mLoadMoreListViewContainer.loadMoreFinish(false, false);
                }
                // Advances even on an empty page, for example from 3 to 4; load-more is already
                // off then, and a refresh resets page to 1.
                page++;
                // Allows the next load-more request only after this response has been handled.
                isLoadMoreFinish = true;
                break;
            case 3:
                // Code 3 means the grab succeeded: the list reloads from page 1 and the server's
                // message is shown.
                page = 1;
                //当刷新的时候让加载更多重置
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
            case 1:
                //刷新失败
                mPtrFrame.refreshComplete();
                // A failed first page leaves the empty view showing and load-more off.
                mLoadMoreListViewContainer.loadMoreFinish(false, false);


                mLoadMoreListViewContainer.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);

                break;
            case 2:
                mLoadMoreListViewContainer.loadMoreFinish(false, false);
                // Releases the guard so a later load-more can retry the same page, since page was
                // not advanced.
                isLoadMoreFinish = true;
                break;
        }
        super.onFailure(result, call, response, what);
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Runs for every request code, so it ends any refresh, releases the load-more guard and
        // re-enables load-more so the user can retry.
        mPtrFrame.refreshComplete();
        isLoadMoreFinish = true;
        mLoadMoreListViewContainer.loadMoreFinish(false, true);
        super.onError(call, t, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // For this callback the adapter passes the row position as data; only code 2 is handled
        // and other codes do nothing.
        final int position = (int) data;
        MaterialDialog materialDialog = new MaterialDialog(getActivity());
        switch (what) {
            case 2:
                materialDialog.setMDMessage("是否立即抢单?")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                showLoadingDialog(null);
                                // The order is read from the adapter by position when Confirm is
                                // tapped, and the grab uses the delivery id from UserManger with
                                // request code 3.
                                doHttp(RetrofitUtils.createApi(DOrder.class).gradOrder(((OrderInfo)mAdapter.getItem(position)).getOrder_id(), UserManger.getDelivery_id()), 3);
                            }
                        }).show();
                break;
        }
    }
}
