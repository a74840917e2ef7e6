package com.and.yzy.frame.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the app framework's update check (com.and.yzy.frame is served by no registry): posts
 * the form to the upgrade address and compares data.version of the answer with the app's
 * versionCode. The callback runs on the main thread.
 */
public class AppUpdateUtil {
    private final Context mContext;
    private final String mUrl;
    private final FormBody mFormBody;

    public AppUpdateUtil(Context context, String url, FormBody formBody) {
        mContext = context;
        mUrl = url;
        mFormBody = formBody;
    }

    public void checkUpdate(final UpdateCallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(mUrl).post(mFormBody).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int version = new JSONObject(result).getJSONObject("data").getInt("version");
                            int versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                            if (version > versionCode) {
                                callBack.isUpdate(result);
                            } else {
                                callBack.isNoUpdate();
                            }
                        } catch (Exception e) {
                            callBack.onError();
                        }
                    }
                });
            }
        });
    }
}
