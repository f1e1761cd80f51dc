/*
 * Stand-in for vivo's native ad loader (an ad service, not rebuilt): it serves its own plain
 * ads from the list below, which a test or the start may replace (empty: no ad), and answers
 * on the main looper, as a network SDK would.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {

    public static List<NativeResponse> ads = new ArrayList<NativeResponse>();

    static {
        ads.add(new NativeResponse(2, "示例游戏", "一款下载类示例广告", null, null));
    }

    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads.isEmpty()) {
                    listener.onNoAD(new AdError("no ad"));
                } else {
                    listener.onADLoaded(new ArrayList<NativeResponse>(ads));
                }
            }
        });
    }
}
