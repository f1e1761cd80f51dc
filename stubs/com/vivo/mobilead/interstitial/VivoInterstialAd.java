/*
 * Stand-in for vivo's interstitial ad (an ad service, not rebuilt): load() reports ready,
 * showAd() reports shown, or failed when nothing was loaded; on the main looper, as a network
 * SDK would.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstialAd {

    private final IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    listener.onAdShow();
                } else {
                    listener.onAdFailed(new VivoAdError("no ad loaded"));
                }
            }
        });
    }
}
