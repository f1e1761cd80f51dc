/*
 * Runs the payment path against a local OrderServer. doPay is expected to post a signed order form
 * to Constants.VIVO_PAY_URL, read the JSON answer, hand a VivoPayInfo to the stub SDK and show a
 * toast. The HTTP answer arrives off the main thread, so each payment waits for a toast newer than
 * the one before it. setUp resets the stub's static payment fields and starts a fresh server;
 * tearDown stops it. The last two tests check the signer and the JSON reader directly.
 */
package com.galdevia.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import orderserver.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private OrderServer server;

    @Before
    public void setUp() throws Exception {
        // These statics outlive each test, so every test starts unpaid with no order recorded.
        VivoUnionSDK.paid = false;
        VivoUnionSDK.payInfo = null;
        VivoUnionSDK.payCall = null;
        Robolectric.buildActivity(AppActivity.class).setup();
        startServer(Constants.APP_KEY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void startServer(String appKey) throws Exception {
        server = new OrderServer(appKey);
        // The server binds a random free port, and the mutable pay URL points the app at it for
        // the next payment.
        Constants.VIVO_PAY_URL = server.url();
    }

    private static String pay(int type) throws InterruptedException {
        android.widget.Toast before = ShadowToast.getLatestToast();
        AppActivity.doPay(type);
        // Comparing with the toast from before the call lets a repeated message count as new.
        return RunApp.awaitToast(before);
    }

    @Test
    public void doPayOneGetsTheOrderFromTheServerAndPaysUnpaid() throws Exception {
        // paid is false, so the stub answers unpaid; the order number is the fresh server's first
        // count, 1, formatted as VO plus eight digits.
        assertEquals("支付失败", pay(1));
        assertEquals("pay", VivoUnionSDK.payCall);
        assertEquals("VO00000001", VivoUnionSDK.payInfo.vivoOrder);
        // The server echoes the amount the app posted back into the answer.
        assertEquals("1.00", VivoUnionSDK.payInfo.orderAmount);
    }

    @Test
    public void doPayTwoAndThreePayNowWithTheirTypes() throws Exception {
        // Setting paid makes the stub report success for both payNow calls.
        VivoUnionSDK.paid = true;
        assertEquals("支付成功", pay(2));
        assertEquals("payNow:1", VivoUnionSDK.payCall);
        assertEquals("支付成功", pay(3));
        assertEquals("payNow:2", VivoUnionSDK.payCall);
    }

    @Test
    public void aRefusedOrderAndANetworkErrorShowTheirToasts() throws Exception {
        server.stop();
        // The new server signs with a different key, so the app's signature fails its check and it
        // answers respCode 400.
        startServer("another key");
        assertEquals("获取订单错误", pay(1));
        server.stop();
        // With no server the request itself fails, which is expected to give a different toast,
        // and no order reaches the SDK.
        assertEquals("获取参数错误", pay(1));
        assertNull(VivoUnionSDK.payInfo);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x over a positive BigInteger pads to 32 hex digits, which is the same form
        // VivoSignUtils produces by a separate route.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signSortsByNameSkipsEmptyValuesAndSignatureFieldsAndAppendsTheKeyDigest() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderTitle", "购买提示");
        params.put("appId", "1");
        params.put("orderDesc", "");
        params.put("signature", "old");
        params.put("signMethod", "MD5");
        // The sorted names are appId, orderDesc, orderTitle, signMethod, signature; orderDesc is
        // empty and the last two are excluded, so only two pairs remain before the key digest.
        assertEquals(md5("appId=1&orderTitle=购买提示&" + md5("key")), VivoSignUtils.getVivoSign(params, "key"));
    }

    @Test
    public void jsonParserAnswersEmptyForNoObjectAndNoName() throws Exception {
        assertEquals("", JsonParser.getString(null, "respCode"));
        // The first call has no object, and the second has an object without the field.
        assertEquals("", JsonParser.getString(new JSONObject("{\"respMsg\":\"x\"}"), "respCode"));
    }
}
