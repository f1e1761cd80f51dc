/*
 * Sets up the union SDK and the ad manager once, when the process starts, before any activity uses
 * them.
 */
package com.galdevia.vivo;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class AppMainActivity extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        VivoUnionSDK.initSdk(this, Constants.APP_ID, false);
       VivoAdManager.getInstance().init(this, Constants.VIVO_ADS_APPID);
    }
}
