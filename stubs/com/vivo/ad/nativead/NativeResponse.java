/*
 * Stand-in for vivo's native ad (an ad service, not rebuilt): a plain ad, type 1 (web page) or
 * type 2 (download), that remembers where it was shown and how often it was clicked.
 */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class NativeResponse {

    private final int adType;
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imgUrl;
    /** the view that the ad was reported shown in, and its reported clicks */
    public View exposedView;
    public int clicks;

    public NativeResponse(int adType, String title, String desc, String iconUrl, String imgUrl) {
        this.adType = adType;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /** the ad mark: a small solid grey bitmap */
    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    /** the advertised app is never installed here */
    public int getAPPStatus() {
        return 0;
    }

    public void onExposured(View view) {
        exposedView = view;
    }

    public void onClicked(View view) {
        clicks++;
    }
}
