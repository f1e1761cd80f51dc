/*
 * Robolectric tests that call AppActivity's static entry points and check what the stub SDKs and
 * the view tree record. Each test sets up a fresh activity, then idles the main looper so the
 * callbacks the stub ads post can run. It finds the banner container as the second child of the
 * content frame. Ad events are read back from log lines under AppActivity.TAG. SDK start-up is
 * read from the stubs' public static fields.
 */
package com.galdevia.vivo;

import static com.galdevia.vivo.RunApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private ViewGroup bannerContainer;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        // Index 1 expects the game view as child 0 and the banner container added after it;
        // another layout order breaks every check below.
        bannerContainer = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(1);
    }

    /**
     * Messages must match exactly, so any change of wording or punctuation in AppActivity's log
     * makes these lookups false.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppActivity.TAG)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitsTheSdksPutsTheBannerAtTheBottomLoadsTheInterstitialAndDestroyRemovesTheBanner() {
        // Clearing both ids before calling the Application's onCreate again shows that the ids
        // come from that call and not from the earlier start-up.
        VivoUnionSDK.appId = null;
        VivoAdManager.getInstance().appId = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Constants.APP_ID, VivoUnionSDK.appId);
        assertEquals(Constants.VIVO_ADS_APPID, VivoAdManager.getInstance().appId);

        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity);
        assertEquals(1, bannerContainer.getChildCount());
        // The ready log exists only because setUp idled after setup, which let the interstitial
        // stub's posted load callback run.
        assertTrue(logged("inter onAdReady."));

        // The container is expected to be emptied on destroy; the stub's own destroy only drops
        // its reference to the view.
        controller.destroy();
        assertEquals(0, bannerContainer.getChildCount());
    }

    @Test
    public void setBannerVisibleHidesThenShowsTheBanner() {
        View banner = bannerContainer.getChildAt(0);
        AppActivity.setBannerVisible(false);
        // Idling before each check means a visibility change posted to the main thread is counted.
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AppActivity.setBannerVisible(true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void showIntersAdShowsTheLoadedInterstitial() {
        AppActivity.showIntersAd();
        idle();
        // The stub reports shown only for an ad it has already loaded, so this also depends on the
        // load in setUp having completed.
        assertTrue(logged("inter onAdShow."));
    }

    @Test
    public void exitCancelKeepsTheGameAndConfirmFinishesIt() {
        AppActivity.exitMyGame();
        idle();
        // The latest dialog is the one exitMyGame just opened; its negative button answers
        // onExitCancel, and the activity is expected to keep running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(controller.get().isFinishing());

        AppActivity.exitMyGame();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
    }
}
