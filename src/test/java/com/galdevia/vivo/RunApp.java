/*
 * Scripted run of the app that prints a trace instead of asserting; it also provides the idle and
 * awaitToast helpers the other tests use. For each call it snapshots the latest toast and dialog
 * and invokes the matching AppActivity entry point, then idles the main looper. It then prints
 * banner visibility, any new toast and the outcome of any native ad screen started. Any new exit
 * dialog is answered with the call's argument.
 */
package com.galdevia.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

/**
 * The start: runs the app as Android does, under Robolectric (the manifest's Application, then
 * the launcher AppActivity), against the local order server, and plays the game's part: the
 * calls in -Dcalls, in order, on AppActivity's static entry points. It prints what the app shows.
 * mvn -q test -Dtest=RunApp -Dcalls=setBannerVisible:false,showIntersAd,showNativeAd,doPay:1,exitMyGame:confirm
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Sending Robolectric's log to stdout puts the app's own log lines into the trace.
        ShadowLog.stream = System.out;
        OrderServer server = new OrderServer(Constants.APP_KEY);
        Constants.VIVO_PAY_URL = server.url();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        // With no property the list holds one empty call, which prints unknown call; a call with
        // no colon has a single part, so setBannerVisible, doPay, or a dialog answer for
        // exitMyGame then throws on part[1].
        for (String call : System.getProperty("calls", "").split(",")) {
            String[] part = call.split(":");
            System.out.println("> " + call);
            // These snapshots let the checks below tell a new toast or dialog from one left by an
            // earlier call.
            Toast toast = ShadowToast.getLatestToast();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            switch (part[0]) {
                case "setBannerVisible":
                    AppActivity.setBannerVisible(Boolean.parseBoolean(part[1]));
                    break;
                case "showIntersAd":
                    AppActivity.showIntersAd();
                    break;
                case "showNativeAd":
                    AppActivity.showNativeAd();
                    break;
                case "doPay":
                    AppActivity.doPay(Integer.parseInt(part[1]));
                    // Only doPay waits, up to ten seconds; the other calls rely on the single idle
                    // below.
                    awaitToast(toast);
                    break;
                case "exitMyGame":
                    AppActivity.exitMyGame();
                    break;
                default:
                    System.out.println("unknown call");
            }
            idle();
            ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
            // Shown means the container holds a view and that view is VISIBLE; an empty container
            // prints false.
            System.out.println("banner shown: " + (banner.getChildCount() > 0 && banner.getChildAt(0).getVisibility() == View.VISIBLE));
            if (ShadowToast.getLatestToast() != toast) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // AppActivity's started activity is not launched by Robolectric, so the native ad
            // screen is built here from the captured intent to report its outcome.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("started: " + started.getComponent().getClassName());
                NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class, started).setup().get();
                idle();
                boolean download = ad.findViewById(R.id.app_layout).getVisibility() == View.VISIBLE;
                // A screen already finishing after setup means no ad was served; otherwise a
                // visible download layout tells a download ad from a web page ad.
                System.out.println("native ad screen: " + (ad.isFinishing() ? "no ad, finished" : download
                        ? "download ad \"" + ((TextView) ad.findViewById(R.id.app_title_view)).getText() + "\"" : "web page ad"));
            }
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            // A dialog counts only if it is newer than the snapshot and still showing, so a dialog
            // answered earlier is not pressed again.
            if (shown != dialog && shown.isShowing()) {
                System.out.println("dialog: " + shadowOf(shown).getMessage() + ", pressing " + part[1]);
                // Any argument other than confirm presses the negative button.
                shown.getButton(part[1].equals("confirm") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                idle();
                System.out.println("game finishing: " + activity.isFinishing());
            }
        }
        server.stop();
    }

    static void idle() {
        // Runs every task now due on the paused main looper, including the stub ads' posted
        // callbacks and tasks those callbacks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until a toast newer than the given one shows (Volley answers from its own threads). */
    static String awaitToast(Toast before) throws InterruptedException {
        // The ten-second deadline bounds the wait; on timeout the latest toast's text, possibly
        // the old one's, is returned for the caller to judge.
        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == before && System.currentTimeMillis() < deadline) {
            idle();
            // Sleeping between idles gives the response thread time to deliver without a busy
            // spin.
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
