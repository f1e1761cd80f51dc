/*
 * Stand-in for vivo's union SDK (sign-in, billing, exit dialog), a service that is not rebuilt
 * here: no account is signed in and no money moves. Every payment answers unpaid, unless a
 * test's own call sets paid. exit shows a plain dialog whose buttons answer the callback.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class VivoUnionSDK {

    /** the app id that initSdk was given */
    public static String appId;
    /** only a test sets this; payments answer unpaid otherwise */
    public static boolean paid;
    /** the last order handed over, and how: "pay" or "payNow:" and its type */
    public static VivoPayInfo payInfo;
    public static String payCall;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        answer(info, "pay", callback);
    }

    public static void payNow(Activity activity, VivoPayInfo info, VivoPayCallback callback, int type) {
        answer(info, "payNow:" + type, callback);
    }

    private static void answer(VivoPayInfo info, String call, VivoPayCallback callback) {
        payInfo = info;
        payCall = call;
        callback.onVivoPayResult(info.vivoOrder, paid, paid ? "paid" : "unpaid");
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
