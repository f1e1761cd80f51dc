/*
 * Robolectric tests for the native ad screen. showNativeAd is expected to start NativeAdActivity,
 * but Robolectric does not launch started activities, so the helper builds the screen from the
 * captured intent. The stub loader's static ads list is replaced before each opening, which
 * chooses the ad type or no ad. The stub NativeResponse records exposure and clicks, so the tests
 * can check what the screen reported back.
 */
package com.galdevia.vivo;

import static com.galdevia.vivo.RunApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeAdActivityTest {

    private AppActivity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    private NativeAdActivity open(NativeResponse... ads) {
        // The list is static and stays as set for later tests in the same run; calling with no
        // arguments gives an empty list, and the loader then reports no ad.
        VivoNativeAd.ads = Arrays.asList(ads);
        AppActivity.showNativeAd();
        idle();
        // getNextStartedActivity removes the intent it returns; if nothing was started it gives
        // null, and the next line throws.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), started.getComponent().getClassName());
        NativeAdActivity activity = Robolectric.buildActivity(NativeAdActivity.class, started).setup().get();
        idle();
        return activity;
    }

    private static String text(NativeAdActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showNativeAdRendersTheDownloadAdAndReportsItsClick() {
        NativeResponse ad = new NativeResponse(2, "标题", "描述", null, null);
        NativeAdActivity activity = open(ad);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.website_ad_layout).getVisibility());
        assertEquals("标题", text(activity, R.id.app_title_view));
        assertEquals("描述", text(activity, R.id.app_desc_view));
        // assertSame requires the exact download layout to have been passed to onExposured, not
        // merely some view.
        assertSame(activity.findViewById(R.id.app_layout), ad.exposedView);
        activity.findViewById(R.id.install_btn).performClick();
        // One click on the install button must reach onClicked exactly once.
        assertEquals(1, ad.clicks);
    }

    @Test
    public void aWebAdShowsItsLayoutTheCloseControlFinishesAndNoAdFinishes() {
        NativeResponse ad = new NativeResponse(1, "网页", "网页广告", null, null);
        NativeAdActivity activity = open(ad);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.website_ad_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app_layout).getVisibility());
        // This only checks that some drawable was set on the web ad's logo view.
        assertNotNull(((ImageView) activity.findViewById(R.id.website_ad_logo)).getDrawable());
        activity.findViewById(R.id.website_ad_layout).performClick();
        assertEquals(1, ad.clicks);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());

        // With no ads the loader answers onNoAD; the screen must still have been started, and must
        // be finishing right after setup.
        assertTrue(open().isFinishing());
    }
}
