/*
 * Launches MainActivity under Robolectric and drives it the way the game does. It calls the
 * activity's methods by name through UnityHostExample.call and reads its answers from the "Unity"
 * log, where UnityPlayer.UnitySendMessage writes each message as object, method and text. Before
 * every launch, setUp clears what earlier tests left in IapClient, HuaweiIdAuthManager and
 * AppUpdateClient. Each test then seeds only the product, owned purchase, account or new version
 * it needs. A page the activity opens for a result is taken from the shadow activity's queue and
 * answered by calling onActivityResult directly, with the outcome carried in the intent's extras.
 */
package com.norlenia.dinofarmfree.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * An owned purchase as JSON, from which InAppPurchaseData reads productId, kind, purchaseState
     * and purchaseToken; the pay and restore tests expect the game to receive this exact text.
     */
    private static final String OWNED = "{\"productId\":\"dino_pack\",\"kind\":1,\"purchaseState\":0,\"purchaseToken\":\"token1\"}";

    /**
     * Built afresh in setUp, so no test sees another test's activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Reset before the activity is built, so nothing a previous test seeded (products, owned
        // purchases, a signed-in account, a new version) is visible at launch.
        IapClient.reset();
        HuaweiIdAuthManager.setAuthResult(null);
        AppUpdateClient.setNewVersion(null, false);
        // The package's launch intent carries CATEGORY_LAUNCHER, which the launch test checks;
        // setup() then takes the activity through create, start and resume.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norlenia.dinofarmfree.huawei");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Works by reflection, so private methods of MainActivity can be called too; an unknown name
     * or argument count throws NoSuchMethodException.
     */
    private void call(String name, Object... args) throws Exception {
        UnityHostExample.call(activity, name, args);
    }

    /**
     * Keeps, in sending order, the text of each message sent to the given method, matched by
     * prefix: with a game object named Game and the method Log, the line "Game.Log: done" matches
     * "Game.Log: ", and the substring skips 4 + 3 + 3 = 10 characters (the dot, colon and space
     * being the 3), leaving "done".
     */
    private List<String> sent(String method) {
        List<String> texts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(UnityDebug.GAME_OBJECT + "." + method + ": ")) {
                texts.add(item.msg.substring(UnityDebug.GAME_OBJECT.length() + method.length() + 3));
            }
        }
        return texts;
    }

    /**
     * Gives the newest text sent to the method, or null when it got none.
     */
    private String last(String method) {
        List<String> texts = sent(method);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /**
     * Takes the next page opened for a result off the queue, so each call consumes one page; it
     * fails on a wrong request code, and with a NullPointerException when no page was opened.
     */
    private Intent page(int requestCode) {
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, page.requestCode);
        return page.intent;
    }

    /**
     * The result code is always RESULT_OK; what the page answered lives in the extras, and null
     * data stands for a page closed without any.
     */
    private void answer(int requestCode, Intent data) throws Exception {
        call("onActivityResult", requestCode, Activity.RESULT_OK, data);
    }

    /**
     * With no account set, HWSignIn opens the sign-in page (request 1002); the extras it is
     * answered with end up as fields of the account JSON sent to the game, such as
     * "openId":"player1".
     */
    private void signInThroughPage() throws Exception {
        call("HWSignIn");
        page(1002);
        answer(1002, new Intent().putExtra("openId", "player1").putExtra("displayName", "Dino"));
    }

    // start

    @Test
    public void launchSendsOncreatAndFinishesWhenBroughtToFront() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(sent("Log").contains("oncreat"));
        assertFalse(activity.isFinishing());
        // Only create() runs here: a launch brought to front is expected to finish the activity
        // inside onCreate, unlike the first launch above.
        Intent front = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(MainActivity.class, front).create().get().isFinishing());
    }

    // game service and update

    @Test
    public void initStartsTheGameService() throws Exception {
        call("Init");
        // JosAppsClient.init completes at once with success, so the success text is already the
        // last Log.
        assertEquals("初始化成功！", last("Log"));
    }

    @Test
    public void checkUpdateShowsTheDialogOnlyForANewVersion() throws Exception {
        // With no new version set in setUp, only a log line is sent and no dialog appears.
        call("checkUpdate");
        assertEquals("checkUpdate : 没有新版本", last("Log"));
        assertNull(ShadowDialog.getLatestDialog());

        // A new version 2.0 is passed with the flag true: checkUpdate keeps it in apkUpgradeInfo
        // and shows a dialog that cannot be cancelled.
        AppUpdateClient.setNewVersion(new ApkUpgradeInfo("2.0"), true);
        call("checkUpdate");
        assertEquals("2.0", activity.apkUpgradeInfo.getVersion_());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void checkUpdatePopShowsTheKeptVersion() throws Exception {
        // checkUpdatePop shows whatever is in apkUpgradeInfo, so the field is set by hand; when
        // passed false, its dialog is cancelable, unlike the one above.
        activity.apkUpgradeInfo = new ApkUpgradeInfo("2.1");
        call("checkUpdatePop", false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    // sign-in

    @Test
    public void signInOpensThePageThenSignsInSilently() throws Exception {
        signInThroughPage();
        assertTrue(last("GetAuthHuaweiId").contains("\"openId\":\"player1\""));
        assertTrue(last("CompleteUserInfo").contains("\"openId\":\"player1\""));

        // The account from the page is now known, so a second HWSignIn opens no page and sends
        // GetAuthHuaweiId again, making two.
        call("HWSignIn");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(2, sent("GetAuthHuaweiId").size());
    }

    @Test
    public void signInPageClosedWithoutDataFails() throws Exception {
        call("HWSignIn");
        page(1002);
        // Null data is how a page closed with nothing looks; no account is sent to the game.
        answer(1002, null);
        assertEquals("signIn failed: " + HuaweiIdAuthManager.SIGN_IN_CANCELLED, last("Log"));
        assertTrue(sent("GetAuthHuaweiId").isEmpty());
    }

    @Test
    public void signInCodeAsksProfileAndAuthorizationCode() throws Exception {
        call("signInCode");
        // signInCode opens its page with request 1003; the intent's scopes extra lists every scope
        // the sign-in asked for.
        ArrayList<String> scopes = page(1003).getStringArrayListExtra("scopes");
        assertTrue(scopes.contains("profile") && scopes.contains("authorizationcode"));
    }

    @Test
    public void signOutForgetsTheAccount() throws Exception {
        signInThroughPage();
        // After signOut the account is gone, so HWSignIn needs the page again, and page(1002)
        // would fail if it opened none.
        call("signOut");
        assertEquals("signOut Success", last("Log"));
        call("HWSignIn");
        page(1002);
    }

    // ID token

    private static KeyPair keyPair() throws Exception {
        // Makes a fresh 2048-bit RSA key pair on each call; the refusal test makes a second one so
        // it can sign with a key the server does not publish.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Builds an RS256 token with key ID key1, the given issuer and an expiry 600000 ms (ten
     * minutes) ahead, so it stays valid while the test runs.
     */
    private static String token(KeyPair keys, String issuer) {
        return JWT.create().withKeyId("key1").withIssuer(issuer).withExpiresAt(new Date(System.currentTimeMillis() + 600000))
                .sign(Algorithm.RSA256((RSAPublicKey) keys.getPublic(), (RSAPrivateKey) keys.getPrivate()));
    }

    /**
     * Serves the public key as a JWKS at /certs on a free loopback port and points CERT_URL in
     * MainActivity.urlMap at it, so the key lookup during validateIdToken reaches this server;
     * callers must stop the server.
     */
    private HttpServer serveKey(KeyPair keys) throws Exception {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // Modulus n and exponent e are base64url without padding, as JWK expects, and kid key1
        // matches the header of tokens from token(), which lets the verifier pick this key.
        final byte[] jwks = ("{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"key1\",\"alg\":\"RS256\",\"use\":\"sig\",\"n\":\""
                + base64.encodeToString(key.getModulus().toByteArray()) + "\",\"e\":\""
                + base64.encodeToString(key.getPublicExponent().toByteArray()) + "\"}]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back below through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Sends the whole JSON with its exact length and closes the exchange to end the response.
        server.createContext("/certs", exchange -> {
            exchange.sendResponseHeaders(200, jwks.length);
            exchange.getResponseBody().write(jwks);
            exchange.close();
        });
        server.start();
        // loadResource runs first, so nothing it puts in urlMap can overwrite the local CERT_URL
        // set next.
        call("loadResource");
        MainActivity.urlMap.put("CERT_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/certs");
        return server;
    }

    @Test
    public void validIdTokenIsAccepted() throws Exception {
        KeyPair keys = keyPair();
        HttpServer server = serveKey(keys);
        try {
            String token = token(keys, "https://accounts.huawei.com");
            call("validateIdToken", token);
            // The success text ends with the token's signature part, taken here from JWT.decode.
            assertEquals("id Token Validate Success, verify signature: " + JWT.decode(token).getSignature(), last("Log"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void wrongSignatureIssuerOrEmptyTokenIsRefused() throws Exception {
        KeyPair keys = keyPair();
        HttpServer server = serveKey(keys);
        try {
            // The first token is signed by a key the server does not publish, and the second is
            // signed correctly but with another issuer; both must fail with the same text, hence
            // the count of 2.
            call("validateIdToken", token(keyPair(), "https://accounts.huawei.com"));
            call("validateIdToken", token(keys, "https://elsewhere.example"));
            assertEquals(2, Collections.frequency(sent("Log"), "validateIdToken : failed"));
            // An empty token gets its own message.
            call("validateIdToken", "");
            assertEquals("ID Token is empty", last("Log"));
        } finally {
            server.stop(0);
        }
    }

    // in-app purchases

    @Test
    public void queryIsReadyWhenSignedIn() throws Exception {
        // An account made from an empty Bundle is enough to count as signed in.
        HuaweiIdAuthManager.setAuthResult(new AuthHuaweiId(new Bundle()));
        call("HWQueryIsReady");
        // Both checks read the same last Log line: the carrier ID comes first and the success flag
        // at the end.
        assertTrue(last("Log").startsWith("getCarrierId : "));
        assertTrue(last("Log").endsWith("isSuccess : true"));
    }

    @Test
    public void queryIsReadyOpensTheSignInPageAndReportsItsResult() throws Exception {
        // Without an account, the readiness check opens the IAP sign-in page (request 1111).
        call("HWQueryIsReady");
        page(1111);
        String[] expected = {"登录成功：", "取消登录：", "登录失败："};
        int[] codes = {0, 60000, 60051};
        for (int i = 0; i < codes.length; i++) {
            // The same page is answered three times, and returnCode and carrierId are read from
            // the extras; 60000, for one, gives "取消登录： 返回码 : 60000  运营商id : 46001".
            answer(1111, new Intent().putExtra("returnCode", codes[i]).putExtra("carrierId", "46001"));
            assertTrue(sent("Log").contains(expected[i] + " 返回码 : " + codes[i] + "  运营商id : 46001"));
        }
    }

    @Test
    public void productInfoSendsThePriceOfTheGamesProduct() throws Exception {
        // The product is registered under the game's own product ID with price type 1, and its
        // price is what InitProductData sends.
        IapClient.addProduct(new ProductInfo(CipherUtil.Product_PayId, 1, "¥12.00"));
        call("InitProductData");
        assertEquals("¥12.00", last("GetPrice"));
    }

    @Test
    public void payOfAnUnknownProductFails() throws Exception {
        // dino_pack is not registered, so the purchase fails before any cashier page opens.
        call("HWPMSPay", "dino_pack");
        assertTrue(last("Log").startsWith("PMS result fail : "));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void payOpensTheCashierAndReportsItsResult() throws Exception {
        IapClient.addProduct(new ProductInfo("dino_pack", 1, "¥6.00"));
        call("HWPMSPay", "dino_pack");
        // The cashier page uses request 6666.
        page(6666);

        // Code 0 comes with purchase data and a signature: both are passed on unchanged, and
        // PaySccess gets "true".
        answer(6666, new Intent().putExtra("returnCode", 0).putExtra("inAppPurchaseData", OWNED).putExtra("inAppDataSignature", "sig"));
        assertEquals(OWNED, last("ReturnParchaseInfo"));
        assertEquals("sig", last("ReturnPurchaseDataSignature"));
        assertEquals("true", last("PaySccess"));

        // Then come 60051, 60000, -1 and null data, where null reads as -1; of these only 60051
        // sends something other than "false", the product ID, as the list below shows in order.
        answer(6666, new Intent().putExtra("returnCode", 60051));
        answer(6666, new Intent().putExtra("returnCode", 60000));
        answer(6666, new Intent().putExtra("returnCode", -1));
        answer(6666, null);
        assertEquals(Arrays.asList("true", "dino_pack", "false", "false", "false"), sent("PaySccess"));
    }

    @Test
    public void subscriptionOpensTheCashier() throws Exception {
        // Price type 2 is used, and the subscription goes through the same cashier request 6666
        // with the product ID in the extras.
        IapClient.addProduct(new ProductInfo("dino_club", 2, "¥3.00"));
        call("HWPMSSubscription", "dino_club");
        assertEquals("dino_club", page(6666).getStringExtra("productId"));
    }

    @Test
    public void restoreReportsOwnedPurchasesOrFalse() throws Exception {
        // With no owned purchase, ReturnRestore gets "false".
        call("HWRestoreAll");
        assertEquals("false", last("ReturnRestore"));

        IapClient.addOwnedPurchase(OWNED);
        call("HWRestoreAll");
        // The owned purchase's data arrives followed by "|", then ReturnRestore gets its product
        // ID.
        assertEquals(OWNED + "|", last("CheckAndCompletePurchaseInfo"));
        assertEquals("dino_pack", last("ReturnRestore"));
    }

    @Test
    public void payResetConsumesEachOwnedPurchase() throws Exception {
        IapClient.addOwnedPurchase(OWNED);
        // PayReset consumes the owned purchase, so HWRestore then finds nothing and sends "false".
        call("PayReset");
        assertTrue(last("Log").startsWith("consumeOwnedPurchase success"));
        call("HWRestore");
        assertEquals("false", last("ReturnRestore"));
    }
}
