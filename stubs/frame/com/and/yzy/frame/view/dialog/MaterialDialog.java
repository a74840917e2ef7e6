package com.and.yzy.frame.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the app framework's confirm dialog (com.and.yzy.frame is served by no registry):
 * a message with 取消 and 确定.
 */
public class MaterialDialog {
    private final AlertDialog.Builder mBuilder;

    public MaterialDialog(Context context) {
        mBuilder = new AlertDialog.Builder(context).setNegativeButton("取消", null);
    }

    public MaterialDialog setMDMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(final DialogBtnCallBack callBack) {
        mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.dialogBtnOnClick();
            }
        });
        return this;
    }

    public void show() {
        mBuilder.show();
    }

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }
}
