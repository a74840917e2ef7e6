/*
 * Sorts each asynchronous Retrofit answer into one of three outcomes for the caller, tagged with
 * the caller's what code so one handler can serve several requests. doHttp enqueues the call. A
 * non-2xx status or an unreadable body becomes onError, and a readable body is parsed with
 * AppJsonUtil so that its code picks between onSuccess and onFailure.
 */
package com.alsavo.ds.ui.ui;

import com.alsavo.ds.ui.util.AppJsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answers of a request: code 1 of the envelope goes to onSuccess, another code to onFailure,
 * no answer or an HTTP error to onError.
 */
public interface HttpCallBack {

    void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

    void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

    void onError(Call<ResponseBody> call, Throwable t, int what);

    static void doHttp(Call<ResponseBody> call, final int what, final HttpCallBack callBack) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // The status is wrapped in an IOException so HTTP errors share onError with
                    // network failures; a 404, for example, arrives as "HTTP 404".
                    callBack.onError(call, new IOException("HTTP " + response.code()), what);
                    return;
                }
                String result;
                try {
                    // The body can be read only once, so the string is passed on to the callbacks
                    // rather than read again.
                    result = response.body().string();
                } catch (IOException e) {
                    callBack.onError(call, e, what);
                    return;
                }
                // The constant comes first, so a null code goes to onFailure instead of throwing.
                if ("1".equals(AppJsonUtil.getResultInfo(result).getCode())) {
                    callBack.onSuccess(result, call, response, what);
                } else {
                    callBack.onFailure(result, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onError(call, t, what);
            }
        });
    }
}
