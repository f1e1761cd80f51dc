/*
 * Shows one native ad on a screen of its own. onCreate inflates a layout looked up by name, wires
 * the close control to finish, and starts the load. When onADLoaded supplies responses, the first
 * is stored in adItem and showAD fills either the web-page layout (type 1) or the download layout
 * (type 2), reports exposure, and sends clicks back to the SDK. An empty result or onNoAD closes
 * the screen at once. Most views are found by name through getResourceId; two click targets use R
 * ids directly.
 */
package com.galdevia.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.androidquery.AQuery;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class NativeAdActivity extends Activity implements NativeAdListener {

    private static final String TAG = "VivoSdk";

    /**
     * 跳转至此Activity时传递的参数
     */
    public static final String ARG_INFO = "com.yibihua.vivo.NativeAdActivity.info";

    private VivoNativeAd mVivoNativeAd;

    private ViewGroup mAppDownloadAdView;// 下载类广告容器父控件
    private ViewGroup mWebSiteAdView;//网页类广告容器父控件


    /**
     * An AQuery helper that selects views by id and sets their images, text and click listeners in
     * chained calls.
     */
    protected AQuery mAQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 按名称查找布局资源
        setContentView(getResourceId("activity_native_ad", "layout"));

        getIntent().getStringExtra(ARG_INFO);

        mAppDownloadAdView = this.findViewById(getResourceId("app_layout", "id"));

        mWebSiteAdView = this.findViewById(getResourceId("website_ad_layout", "id"));

        mAQuery = new AQuery(this);

        // Starts the load; nothing is drawn until onADLoaded supplies a response.
        loadAD();
        mAQuery.id(getResourceId("close", "id")).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The download layout starts hidden. showAD makes it or the web layout visible once the ad
        // type is known.
        mAppDownloadAdView.setVisibility(View.INVISIBLE);
    }

    /**
     * getIdentifier returns 0 when no resource with that name and type exists in this package.
     */
    private int getResourceId(String name, String type){
        return getResources().getIdentifier(name, type, getPackageName());
    }

    public void loadAD() {
        // The activity is the listener, so the outcome arrives in onADLoaded or onNoAD. Each call
        // replaces the previous VivoNativeAd.
        mVivoNativeAd = new VivoNativeAd(this, Constants.NATIVE_POSITION_ID, this);
        mVivoNativeAd.loadAd();
    }

    /**
     * Holds the first ad from the latest onADLoaded. showAD and every click listener read it, so
     * clicks report against the current item.
     */
    private NativeResponse adItem;

    /***
     * 广告展现时调用sdk提供的onExposured()方法进行上报。
     */
    private void showAD() {
        // Does nothing until an ad has been stored.
        if (adItem != null) {
            Log.d(TAG, "showAD:" + adItem.getAdType() + " " + adItem.getDesc());
            // Any ad type other than 1 or 2 leaves both layouts as they were, with nothing exposed
            // or clickable.
            if (adItem.getAdType() == 1) { // 网页类广告
                mWebSiteAdView.setVisibility(View.VISIBLE);
                mAppDownloadAdView.setVisibility(View.GONE);
                // The arguments false and true skip AQuery's memory cache but keep its file cache.
                mAQuery.id(getResourceId("img_poster", "id")).image(adItem.getImgUrl(), false , true);
                //可以在view创建之后通知sdk曝光上报数据
                adItem.onExposured(mWebSiteAdView);

                //添加点击事件
                mAQuery.id(getResourceId("website_ad_layout", "id")).clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        //通知sdk上报点击数据
                        adItem.onClicked(view);
                    }
                });
                mAQuery.id(getResourceId("website_ad_logo", "id")).image(adItem.getAdLogo());
            } else if (adItem.getAdType() == 2) { // 下载类广告

                // Only one layout is shown at a time; the other is set to GONE so it takes no
                // space.
                mAppDownloadAdView.setVisibility(View.VISIBLE);
                mWebSiteAdView.setVisibility(View.GONE);
                //使用自定义布局渲染或使用模板渲染
                if (TextUtils.isEmpty(adItem.getImgUrl())) {
                    Log.e(TAG, "使用icon渲染");
                    //使用模板渲染

                    //模板渲染方式无需显示背景，直接隐藏
                    mAQuery.id(getResourceId("app_bg", "id")).getView().setVisibility(View.GONE);
                    //设置icon
                    mAQuery.id(getResourceId("app_icon_view", "id")).image(adItem.getIconUrl(),false, true).getView().setVisibility(View.VISIBLE);//不使用内存缓存
                    //标题
                    mAQuery.id(getResourceId("app_title_view", "id")).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
                    //描述
                    mAQuery.id(getResourceId("app_desc_view", "id")).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
                } else {
                    //使用自定义素材渲染
                    Log.e(TAG, "使用自定义素材渲染");
                    // With an image URL, the background shows that image, and the icon, title and
                    // description are drawn over it.
                    mAQuery.id(getResourceId("app_bg", "id")).image(adItem.getImgUrl(), false, true).getView().setVisibility(View.VISIBLE);
                    //设置icon
                    mAQuery.id(getResourceId("app_icon_view", "id")).image(adItem.getIconUrl(),false, true).getView().setVisibility(View.VISIBLE);//不使用内存缓存
                    //标题
                    mAQuery.id(getResourceId("app_title_view", "id")).text(adItem.getTitle()).getView().setVisibility(View.VISIBLE);
                    //描述
                    mAQuery.id(getResourceId("app_desc_view", "id")).text(adItem.getDesc()).getView().setVisibility(View.VISIBLE);
                }

                //可以在view创建之后通知sdk曝光上报数据
                adItem.onExposured(mAppDownloadAdView);

                Button button = this.findViewById(getResourceId("install_btn", "id"));

                adItem.getAPPStatus();

                //获取logo
                try {
                    // Any exception from getAdLogo is logged and does not stop the click wiring
                    // below.
                    adItem.getAdLogo();
                    Log.e(TAG, "getAdLogo");
                } catch (Exception ex) {
                    Log.e(TAG, "getAdLogo出错了，信息为：" + ex.getMessage());
                }
                //添加点击事件
                mAppDownloadAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //通知sdk进行点击上报数据
                        adItem.onClicked(view);

                    }
                });
                // These two targets are resolved through the R class rather than getResourceId.
                mAQuery.id(R.id.app_bg).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //通知sdk进行点击上报数据
                        adItem.onClicked(view);
                    }
                });

                mAQuery.id(R.id.install_btn).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //通知sdk进行点击上报数据
                        adItem.onClicked(view);
                    }
                });

            }
        }
    }

    //回调
    @Override
    public void onADLoaded(List<NativeResponse> list) {

        // A null or empty list closes the screen. Otherwise only the first item is shown, and then
        // AppActivity.showAdSuccess is called.
        if (list != null && list.size() > 0) {
            adItem = list.get(0);
            showAD();
            AppActivity.showAdSuccess();
        } else {
            Log.i(TAG, "NOADReturn");
            this.finish();
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        // No ad means nothing to show, so the screen closes right away.
        Log.i(TAG, "onNoAD:" + adError);
        this.finish();
    }

}
