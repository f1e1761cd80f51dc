/*
 * Stand-in for vivo's banner ad (an ad service, not rebuilt): a plain blue bar with a word on
 * it; it reports ready and shown on the main looper, as a network SDK would.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {

    private View adView;

    public VivoBannerAd(Activity activity, String posId, final IAdListener listener) {
        TextView bar = new TextView(activity);
        bar.setText("广告");
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(0, 24, 0, 24);
        adView = bar;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    /** a plain ad does not rotate */
    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView = null;
    }
}
