/*
 * Hosts the game screen and passes requests from static entry points to the ad and payment SDKs,
 * which keeps SDK work off the caller's thread. Each public static entry point (doPay, exitMyGame,
 * showIntersAd, setBannerVisible, showNativeAd) only posts a Message to mHandler. handleMessage
 * then calls the matching handler method on the handler's thread. onCreate must run first, because
 * it sets the shared static activity, banner and interstitial that every handler uses. Payment
 * takes two steps: handlerDoPay posts a signed order request, then mResponseListener builds a
 * VivoPayInfo from the reply and starts the payment mode saved in mPayType.
 */
package com.galdevia.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements IAdListener {

    /**
     * One tag is shared by the banner, interstitial and payment logs, so filter on the message
     * text to tell them apart.
     */
    static final String TAG = "DoPay";
    /**
     * These are the what codes for mHandler. Each entry point posts one code and handleMessage
     * switches on it, so the values must stay distinct.
     */
    static final private int MSG_DO_PAY = 1001;
    static final private int MSG_EXIT_GAME = 1002;
    static final private int MSG_SHOW_INTERS_AD = 1003;
    static final private int MSG_SHOW_HIDE_BANNER = 1004;
    static final private int MSG_SHOW_NATIVE = 1005;

    /**
     * Set by the latest handlerDoPay call and read only when the order reply arrives, so a second
     * doPay before the first reply changes how the first order is paid.
     */
    private static int mPayType = 0;
    private ViewGroup mBannerContainer;
    /**
     * Set in onCreate and used as the Context by every static handler and SDK callback, so none of
     * them may run before onCreate.
     */
    static Activity activity = null;
    private static VivoPayInfo mVivoPayInfo = null;
    private static VivoInterstialAd mVivoInterstialAd;
    private static VivoBannerAd mVivoBanner;
    private static String nativeAdBgType = "";

    /**
     * Runs the work behind each entry point. The Bundle keys read here must match the ones the
     * posting method writes.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DO_PAY: {
                    int iType = msg.getData().getInt("ITYPE");
                    handlerDoPay(iType);
                }
                break;
                case MSG_EXIT_GAME:
                    handlerExitGame();

                    break;
                case MSG_SHOW_INTERS_AD:
                    handleShowIntersAd();
                    break;
                case MSG_SHOW_HIDE_BANNER:
                    boolean bRet = msg.getData().getBoolean("BRET");
                    handleShowBanner(bRet);
                    break;
                case MSG_SHOW_NATIVE:
                    handlerNativeAd();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // A full-width, wrap-height frame pinned to the bottom centre and added over the engine's
        // content view; it holds only the banner.
        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        super.addContentView(layout, layoutParams);
        mBannerContainer = layout;

        // The activity itself is the banner listener. If getAdView returns null, nothing is added
        // and handleShowBanner later does nothing.
        mVivoBanner = new VivoBannerAd(this, Constants.VIVO_BANNER_ID, this);
        mVivoBanner.setRefresh(30);
        View adView = mVivoBanner.getAdView();
        if (adView != null) {
            mBannerContainer.addView(adView);
        }

        // The interstitial is loaded at once so that showIntersAd can show it later; its events go
        // to intersListener rather than this activity.
        mVivoInterstialAd = new VivoInterstialAd(this, Constants.VIVO_INTERSTIAL_ID, intersListener);
        mVivoInterstialAd.load();
    }

    public static void setBannerVisible(boolean bRet) {

        Message msg = Message.obtain();
        msg.what = MSG_SHOW_HIDE_BANNER;
        Bundle b = new Bundle();
        b.putBoolean("BRET", bRet);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    public static void handleShowBanner(boolean bRet) {

        // Hiding uses INVISIBLE rather than GONE, so the banner keeps its space in the bottom
        // container.
        View myView = mVivoBanner.getAdView();
        if(myView != null) {
            if (bRet == true) {
                myView.setVisibility(View.VISIBLE);
            } else {
                myView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void showIntersAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_INTERS_AD;
        mHandler.sendMessage(msg);
    }

    public static void handleShowIntersAd() {
        mVivoInterstialAd.showAd();
    }


    /**
     * Implemented in native code; it is called only after the exit dialog is confirmed and the
     * activity is finished.
     */
    public static native void myExit();

    public static void showNativeAd() {
        nativeAdBgType = "";
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_NATIVE;
        mHandler.sendMessage(msg);
    }

    public static void handlerNativeAd() {
        Log.i(TAG, "HandlerNativeAd~~~~");

        // Starts the native ad screen with no extras; that screen closes itself if no ad is
        // returned.
        Intent intent = new Intent(activity, NativeAdActivity.class);
        activity.startActivity(intent);
    }

    public static void doPay(int iItem) {
        Message msg = Message.obtain();
        msg.what = MSG_DO_PAY;
        Bundle b = new Bundle();
        b.putInt("ITYPE", iItem);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }
    /**
     * Builds the order fields, signs them with APP_KEY, and posts them as a form body
     * (StringRequest sends getParams form-encoded). signature and signMethod are added after
     * signing, so they are not part of the signed set.
     */
    public static void handlerDoPay(int iType) {
        Log.d(TAG, "Start Pay !!!");
        mPayType = iType;
        final Map<String, String> params = new HashMap<String, String>();
        params.put("orderAmount", "1.00"); // 订单金额
        params.put("orderDesc", "购买提示8个");   // 订单描述
        params.put("orderTitle", "购买提示");   // 订单标题
        // The pattern gives 14 digits, from year down to seconds, in the device's default time
        // zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sDateFormat.format(new Date());
        params.put("orderTime", date);  // 订单时间
        params.put("storeId", Constants.CP_ID);              // cp商编
        params.put("appId", Constants.APP_ID);                // appid
        // A random UUID with its dashes removed is 32 hex characters, giving a new order number on
        // every call.
        params.put("storeOrder", UUID.randomUUID().toString().replaceAll("-", ""));  // cp订单号 不能重复哦
        params.put("version", "1.0.0");        // 版本号

        String signature = VivoSignUtils.getVivoSign(params, Constants.APP_KEY);
        params.put("signature", signature);
        params.put("signMethod", "MD5");
        // A new request queue is created for each payment. The reply goes to mResponseListener,
        // and any network or HTTP error shows a short toast instead.
        RequestQueue mQueue = Volley.newRequestQueue(activity);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                Constants.VIVO_PAY_URL,
                mResponseListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity,"获取参数错误", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        mQueue.add(jsonObjectRequest);
        mQueue.start();
    }

    public static void exitMyGame() {
        Message msg = Message.obtain();
        msg.what = MSG_EXIT_GAME;
        mHandler.sendMessage(msg);
    }

    public static void handlerExitGame() {
        Log.d(TAG, "Exit Game!!!");

        // Shows the SDK exit dialog. Confirm finishes the activity and then calls myExit; cancel
        // leaves the game running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {

                activity.finish();
                myExit();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }
    /**
     * Turns the order reply into a payment. Only respCode "200" continues, and the amount,
     * vivoSignature and vivoOrder are taken from the reply, not from the request params.
     */
    private static Response.Listener<String> mResponseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                //NOOP
            }
            if (JsonParser.getString(jsonObject, "respCode").equals("200")) {
                mVivoPayInfo = new VivoPayInfo("购买提示",
                        "购买提示8个",
                        JsonParser.getString(jsonObject, "orderAmount"),
                        JsonParser.getString(jsonObject, "vivoSignature"),
                        Constants.APP_ID,
                        JsonParser.getString(jsonObject, "vivoOrder"),
                        null);

                // pay is used for mode 1, and payNow for modes 2 and 3 with a last argument of 1
                // or 2. Any other mPayType gets an order but starts no payment.
                if(mPayType == 1) {
                    VivoUnionSDK.pay(activity, mVivoPayInfo, mVivoPayCallback);
                } else if (mPayType == 2) {
                    VivoUnionSDK.payNow(activity, mVivoPayInfo, mVivoPayCallback, 1);
                } else if (mPayType == 3) {
                    VivoUnionSDK.payNow(activity, mVivoPayInfo, mVivoPayCallback, 2);
                }
            } else {
                Toast.makeText(activity,"获取订单错误", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Shows a success or failure toast from isSuccess alone; the two string arguments are ignored.
     */
    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(String string, boolean isSuccess, String msg) {
            if (isSuccess) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    public static void showAdSuccess() {
        if (nativeAdBgType.equals("reward")) {

        }

    }

    /**
     * These IAdListener methods on the activity receive banner events only, since the interstitial
     * was given intersListener.
     */
    @Override
    public void onAdShow() {
        Log.i(TAG, "banner onAdShow");

    }

    @Override
    public void onAdFailed(VivoAdError reason) {
        Log.i(TAG, "banner anAdFailed reason: " + reason);
    }

    @Override
    public void onAdReady() {
        Log.i(TAG, "banner onAdReady");
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "banner onAdClick");
    }

    @Override
    public void onAdClosed() {
        Log.i(TAG, "banner onAdClosed");
    }

    /**
     * An instance field initialised before onCreate runs, so it is ready when passed to
     * VivoInterstialAd. Its onAdShow calls showAdSuccess; the other events are only logged.
     */
    private IAdListener intersListener = new IAdListener() {

        @Override
        public void onAdShow() {
            Log.e(TAG, "inter onAdShow.");
            showAdSuccess();
        }

        @Override
        public void onAdReady() {
            Log.e(TAG, "inter onAdReady.");
        }

        @Override
        public void onAdFailed(VivoAdError reason) {
            Log.e(TAG, "inter onAdFailed: reason--> " + reason);
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "inter onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.e(TAG, "inter onAdClose.");
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bottom container and releases the banner. The interstitial and the static
        // references are left unchanged.
        mBannerContainer.removeAllViews();
        if (mVivoBanner != null) {
            mVivoBanner.destroy();
        }
    }

}
