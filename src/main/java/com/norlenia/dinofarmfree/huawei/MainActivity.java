/*
 * Connects a Unity player activity to HMS account sign-in, in-app purchase and app update
 * services, and reports outcomes through static UnityDebug calls. Public entry points start
 * asynchronous requests. Their results come back in task or IapApiCallback listeners or, for flows
 * that show a system screen, in onActivityResult, which tells them apart by request code: 1002 for
 * sign-in, 1111 for IAP account resolution and 6666 for checkout. onCreate must run first, because
 * it builds the IAP client and account service that most other methods use. State shared across
 * calls includes that account service, which the sign-in methods replace, the product id stored
 * when a purchase starts and read when its result returns, and a static purchase token written by
 * the owned-purchase queries.
 */
package com.norlenia.dinofarmfree.huawei;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Extends the Unity player activity, so the Unity view keeps running and these public methods can
 * be called on the live activity.
 */
public class MainActivity extends UnityPlayerActivity {

    protected static final String TAG = null;

    /**
     * Built once in onCreate and used by every IapRequestHelper call; it stays null if onCreate
     * returned early.
     */
    private IapClient mClient;
    /**
     * Replaced by signIn and signInCode, so silentSignIn and signOut act on whichever account
     * service was built last.
     */
    private HuaweiIdAuthParams mAuthParam;
    private HuaweiIdAuthService mAuthManager;

    /**
     * Static, so it is shared by every instance of the activity; loadResource writes two entries
     * into it.
     */
    public static Map<String, String> urlMap = new HashMap<String, String>();
    /**
     * Set by HWPMSPay before checkout opens, so that a checkout result of 60051 can report which
     * product was requested.
     */
    private String m_purchaseid = "";

    /**
     * Builds the IAP client and a default account service that requests an ID token and an access
     * token, unless the activity is a duplicate launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task to the front, this new instance closes and
        // returns before any client is built, so the instance already running keeps its state.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        mClient = Iap.getIapClient(this);
        // These parameters match the ones signIn rebuilds, so silentSignIn works before any
        // interactive sign-in has run.
        mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().setAccessToken().createParams();
        mAuthManager = HuaweiIdAuthManager.getService(MainActivity.this, mAuthParam);
        UnityDebug.Log("oncreat");
    }

    /**
     * Initialises the JOS app service with default account parameters; success and failure are
     * only logged, and no other method here waits for the result.
     */
    public void Init() {

        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
        JosAppsClient appsClient = JosApps.getJosAppsClient(this);
        Task<Void> initTask = appsClient.init(new AppParams(authParams));

        initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                UnityDebug.Log("初始化成功！");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                UnityDebug.Log("初始化失败！");
            }
        });
    }

    //升级
    public ApkUpgradeInfo apkUpgradeInfo;

    /**
     * Starts an update check whose result goes to an UpdateCallBack holding this activity.
     * checkUpdatePop passes the apkUpgradeInfo field as it stands, so that field needs to hold the
     * upgrade info before the dialog is requested.
     */
    public void checkUpdate() {
        UnityDebug.Log("checkUpdate");
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(this);
        appUpdateClient.checkAppUpdate(this, new UpdateCallBack(this));
    }

    /**
     * mustUpdate is passed straight to the dialog call, which decides whether the user may dismiss
     * it.
     */
    public  void checkUpdatePop(boolean mustUpdate){
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(this);
        appUpdateClient.showUpdateDialog(this, this.apkUpgradeInfo, mustUpdate);
        Log.i(TAG, "checkUpdatePop success");
    }


    /**
     * Rebuilds the account service with ID token and access token scopes and opens the interactive
     * sign-in screen. Its result comes back to onActivityResult under request code 1002, which
     * parses the account and forwards its JSON.
     */
    private void signIn(){

        UnityDebug.Log("登录");

        mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().setAccessToken().createParams();
        mAuthManager = HuaweiIdAuthManager.getService(MainActivity.this, mAuthParam);
        this.startActivityForResult(mAuthManager.getSignInIntent(), 1002);
    }

    /**
     * Asks for profile and an authorization code instead of tokens, using request code 1003.
     * onActivityResult has no branch for 1003, so this result only reaches the generic log line
     * there.
     */
    private void signInCode(){
        UnityDebug.Log("signInCode");
        mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setProfile().setAuthorizationCode().createParams();

        mAuthManager = HuaweiIdAuthManager.getService(MainActivity.this, mAuthParam);
        this.startActivityForResult(mAuthManager.getSignInIntent(), 1003);
    }

    //备注 - 加载Url
    private void loadResource() {

        // Stores the certificate endpoint and the token issuer under the keys CERT_URL and
        // ID_TOKEN_ISSUE; repeated calls just overwrite the same two entries.
        UnityDebug.Log("LoadResource");
        urlMap.put("CERT_URL","https://oauth-login.cloud.huawei.com/oauth2/v3/certs");
        urlMap.put("ID_TOKEN_ISSUE","https://accounts.huawei.com");
    }

    /**
     * Signs out through the current account service; the task result is only logged, and no cached
     * account data here is cleared.
     */
    private  void signOut(){
         UnityDebug.Log("登出");
        // 注销帐号，可通过调用退出接口实现注销的功能。
        Task<Void> signOutTask = mAuthManager.signOut();
        signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.i(TAG, "signOut Success");

                UnityDebug.Log("signOut Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "signOut fail");
                UnityDebug.Log("signOut fail");
            }
        });
    }

    /**
     * Returns at once on a null or empty token, because TextUtils.isEmpty covers both. Otherwise
     * it hands the token to IDTokenParser, whose outcome arrives through one of the ICallBack
     * methods below and is only logged.
     */
    private void validateIdToken(String sIdToken) {

        if (TextUtils.isEmpty(sIdToken)) {
            UnityDebug.Log("ID Token is empty");
            Log.i(TAG, "ID Token is empty");
            return;
        }
        IDTokenParser verifyIdToken = new IDTokenParser();
        try {
            verifyIdToken.verify(sIdToken, new ICallBack() {
                @Override
                public void onSuccess() {
                    UnityDebug.Log("validateIdToken : success");
                }
                // A non-empty string is treated as a passed check and logged; an empty one is
                // logged as a failed check.
                @Override
                public void onSuccess(String idToken) {
                    //validate id token success
                    if (!TextUtils.isEmpty(idToken)) {
                        //If validate success, return signature
                        UnityDebug.Log("id Token Validate Success, verify signature: " + idToken);
                        Log.i(TAG, "id Token Validate Success, verify signature: " + idToken);
                    } else {
                        UnityDebug.Log("Id token validate failed.");
                        Log.i(TAG, "Id token validate failed.");
                    }
                }

                @Override
                public void onFailed() {
                    UnityDebug.Log("validateIdToken : failed");
                    Log.i(TAG, "Id token validate failed.");
                }
            });

        } catch (Exception ex) {
            // Exceptions and Errors thrown from verify are caught separately, so neither one
            // reaches the caller.
            Log.i(TAG, "id Token validate failed." + ex);
        } catch (Error error) {
            Log.i(TAG, "id Token validate failed." + error);
            // For an Error, the API level is also logged when it is below Android M (23).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Log.i(TAG, "android SDK Version is not support. Current version is: " + Build.VERSION.SDK_INT);
            }
        }
    }


    /**
     * Public entry point for sign-in; it always tries the silent path first.
     */
    public void HWSignIn() {
        silentSignIn();
    }

    /**
     * Tries to sign in without UI using the current account service. On success the account JSON
     * goes to UnityDebug. On an ApiException it falls back to the interactive signIn, whose result
     * arrives under 1002. Any other exception is only logged.
     */
    private void silentSignIn(){
        UnityDebug.Log("静默登录");
        // 调用静默登陆接口。
        Task<AuthHuaweiId> task = mAuthManager.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                Log.i(TAG, "silentSignIn success");
                UnityDebug.Log("silentSignIn : " + "静默登录成功!" + "详情：" + authHuaweiId);
                try {
                    // toJson is called once for each target; if the first call throws, the second
                    // is skipped and the JSON error is only printed.
                    UnityDebug.GetAuthHuaweiId(authHuaweiId.toJson());
                    UnityDebug.CompleteUserInfo(authHuaweiId.toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                UnityDebug.Log("silentSignIn : " + "静默登录失败");

                if (e instanceof ApiException) {
                    // 如果静默登录失败，需要使用getSignInIntent方法显示登录授权界面。
                    signIn();
                }
            }
        });
    }

    /**
     * Checks whether IAP can be used with the signed-in account. Status 60050, which the code's
     * comment marks as not signed in, triggers the resolution screen when one is offered; its
     * result arrives in the activity's onActivityResult under 1111. Status 60054, the
     * unsupported-region case, is only logged.
     */
    public void HWQueryIsReady() {

        IapRequestHelper.isEnvReady(mClient, new IapApiCallback<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                UnityDebug.Log("HWQueryIsReady " + " 登录成功");
                UnityDebug.Log("getCarrierId : " + result.getCarrierId() + " getCountry : " + result.getCountry() + " getReturnCode : " + result.getReturnCode() + " isSuccess : " + result.getStatus().isSuccess());
            }

            @Override
            public void onFail(Exception e) {
                UnityDebug.Log("HWQueryIsReady,登录失败");
                if (e instanceof IapApiException) {
                    Status status = ((IapApiException) e).getStatus();

                    UnityDebug.Log("登录帐号结果:" + status.getStatusCode());

                    //用户未登录
                    if (status.getStatusCode() == 60050) {
                            UnityDebug.Log("未登录帐号:" + status.getStatusCode());
                        if (status.hasResolution()) {
                            try {
                                // A SendIntentException from launching the resolution is
                                // swallowed, so the caller gets no sign that nothing opened.
                                status.startResolutionForResult(MainActivity.this, 1111);
                                                    }
                            catch (IntentSender.SendIntentException exp) { }
                        }

                    }
                    //用户帐号所在的服务地不在华为IAP支持结算的国家/地区中
                    if (status.getStatusCode() == 60054) {
                            UnityDebug.Log("用户当前登录的华为帐号所在的服务地不在华为IAP支持结算的国家/地区中");
                    }
                }
            }
            protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 1111 && data != null) {
                    int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                    String carrierID = IapClientHelper.parseCarrierIdFromIntent(data);
                    UnityDebug.Log("returnCode : " + returnCode + ",carrierId: " + carrierID);
                }
            }
        });
    }

    /**
     * Wrapper kept as a public entry point; it only starts the product query.
     */
    public void InitProductData()
    {
        HWGetProductInfo();
    }

    /**
     * Queries a single product, CipherUtil.Product_PayId, with type 1, the same type value that
     * HWPMSPay, HWRestore and PayReset pass. The price of the matching product is sent to
     * UnityDebug.GetPrice.
     */
    public void HWGetProductInfo() {
        UnityDebug.Log("获取产品信息");
        List<String> productIds = new ArrayList<String>();
        productIds.add(CipherUtil.Product_PayId);

        int priceType = 1;
        IapRequestHelper.obtainProductInfo(mClient, productIds, priceType, new IapApiCallback<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult productInfoResult) {
                // Neither branch returns, so the product list below is processed whatever the
                // return code is.
                if (productInfoResult.getReturnCode() == 60000)
                {
                    UnityDebug.Log("关闭" );
                } else {
                    UnityDebug.Log("其他 ： " + productInfoResult.getReturnCode());
                }
                    UnityDebug.Log("result : " + productInfoResult.toString());

                    List<ProductInfo> productInfoList = productInfoResult.getProductInfoList();

                    // Each product is logged, but only the entry whose id equals Product_PayId
                    // sends its price; with that id listed once, GetPrice runs once.
                    for (int i = 0; i < productInfoList.size(); i++) {
                        UnityDebug.Log("proudctInfo : " + productInfoList.get(i).toString() );

                        String price = productInfoList.get(i).getPrice();
                        String payid = productInfoList.get(i).getProductId();
                        if (CipherUtil.Product_PayId.equals(payid)) {
                            UnityDebug.GetPrice(price);
                        }
                    }



                Log.i(TAG, "obtainProductInfo, success" + productInfoResult.toString());
            }

            @Override
            public void onFail(Exception e) {
                // An IapApiException logs its status code; any other exception logs its message.
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    UnityDebug.Log("GetProductInfo fail returnCode : " + iapApiException.getStatusCode());
                } else {
                    UnityDebug.Log("GetProductInfo fail : " + e.getMessage());
                }

            }
        });
    }


    /**
     *  华为消耗品
     * */
    public void HWPMSPay(String purchaseid) {
        // Creates a type-1 purchase intent for purchaseid. When the returned status offers a
        // resolution, checkout opens under request code 6666, and the outcome is handled in
        // onActivityResult's 6666 switch. Without a resolution nothing further happens and
        // PaySccess is not called.
        UnityDebug.Log("PMS PAY START");

        UnityDebug.SendLog("开始支付");

        // Stored before the async request so the 60051 result branch can still name the product
        // after checkout returns.
        m_purchaseid = purchaseid;

        IapRequestHelper.createPurchaseIntent(mClient, purchaseid, 1, new IapApiCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Log.i(TAG, "pms pay success: returnCode : " + result.getReturnCode() + " \n data: " +result.getPaymentData());
                Status status = result.getStatus();

                UnityDebug.Log("PMS PAY result getReturnCode : " + result.getReturnCode() + " getPaymentData : " + result.getPaymentData()
                        + "  getPaymentSignature : " + result.getPaymentSignature() + " StatusCode : " + status.getStatusCode());

                UnityDebug.SendLog("创建订单成功");


                if (status.hasResolution()) {
                    try {
                        UnityDebug.Log("PMS PAY result : "+ result.getStatus().getStatusMessage() );

                        UnityDebug.SendLog("创建订单成功，拉起华为收银台");
                        // Checkout result comes back to onActivityResult, not to this callback.
                        status.startResolutionForResult(MainActivity.this, 6666);
                    } catch (IntentSender.SendIntentException exp) {

                        UnityDebug.Log("sendIntentException : " + exp.getMessage());
                        UnityDebug.SendLog("创建订单成功，拉起华为收银台异常，"+ exp.getMessage());
                    }
                }
            }


            @Override
            public void onFail(Exception e) {

                UnityDebug.Log("PMS result fail : " + e.getMessage());
                UnityDebug.SendLog("支付回调失败，无法创建订单，拉取华为收银台，"+ e.getMessage());
                Log.e(TAG, "pms pay fail" + e.getMessage());
            }
        });
    }

    /**
     * 华为 - 订阅支付
     * */
    public void HWPMSSubscription(String purchaseid) {
        // Same flow as HWPMSPay but with type 2. It shares request code 6666, so its result goes
        // through the same switch; m_purchaseid is not updated here, so a 60051 result reports
        // whatever HWPMSPay stored last.
        UnityDebug.Log("PMS subscription  START ");
        IapRequestHelper.createPurchaseIntent(mClient, purchaseid, 2, new IapApiCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Log.i(TAG, "pms subscription success" + result.toString());
                Status status = result.getStatus();

                UnityDebug.Log("PMS subscription result getReturnCode : " + result.getPaymentData().toString() + "  getPaymentData : " + result.getPaymentData().toString()
                        + " getPaymentSignature : " + result.getPaymentSignature().toString());

                if (status.hasResolution()) {
                    try {
                        UnityDebug.Log("PMS subscription result : " + result.getStatus().getStatusMessage());
                        // A failure to launch the resolution is swallowed without any report.
                        status.startResolutionForResult(MainActivity.this, 6666);
                    } catch (IntentSender.SendIntentException exp) { }
                }
            }

            @Override
            public void onFail(Exception e) {
                UnityDebug.Log("PMS subscription result fail : " + e.getMessage());
                Log.e(TAG, "pms subscription fail" + e.getMessage());
            }
        });
    }

    /**
     * Starts both owned-purchase queries back to back. They run independently, so their callbacks
     * may arrive in either order.
     */
    public void HWRestoreAll() {
        HWRestore();
        HWSubRestore();
    }


    /**
     * Lists owned type-1 purchases starting from an empty continuation token. Results are
     * processed only when the result and its continuation token are both non-null. Each entry is
     * parsed; ReturnRestore then runs once per entry, and an empty list reports "false" once.
     */
    public void HWRestore() {
       IapRequestHelper.obtainOwnedPurchases(mClient, 1,  "",new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.i(TAG, "pms pay success" + result.toString());

                if (result != null && result.getContinuationToken() != null) {
                    UnityDebug.Log("Restore：result : " + result.toString());

                    int total =  result.getInAppPurchaseDataList().size();

                    if(total > 0) {
                        for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {

                            String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                            // The data and signature lists are read at the same index, so entry
                            // i's data is paired with signature i.
                            String inAppSignature = result.getInAppSignature().get(i);

                            try {
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);

                                int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                                int purchaseKind = inAppPurchaseDataBean.getKind();
                                // Overwrites the static token on every parsed entry, so it ends up
                                // holding the last entry's token.
                                purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                                // 判断商品是否已经购买，若已经购买，则进行核实商品，并提供对应商品到游戏中完成充值。
                                if (purchaseState == 0 && purchaseKind == 1) {
                                    UnityDebug.SendLog("查询华为订单结果：已购买");
                                    UnityDebug.CheckAndCompletePurchaseInfo(inAppPurchaseData, inAppSignature);
                                    UnityDebug.ReturnRestore(inAppPurchaseDataBean.getProductId());
                                }
                                else
                                {
                                    UnityDebug.ReturnRestore("false");
                                    UnityDebug.SendLog("查询华为订单结果：未购买");
                                }
                            } catch (JSONException e) {
                                UnityDebug.SendLog("查询华为订单结果：查询结果异常："+e.getMessage());
                                UnityDebug.ReturnRestore("false");
                            }

                        }
                    }
                    else
                    {
                        UnityDebug.ReturnRestore("false");
                        UnityDebug.Log("付费列表为空");
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Both failure kinds report "false"; they differ only in the log text.
                if (e instanceof IapApiException) {
                    UnityDebug.ReturnRestore("false");
                    UnityDebug.SendLog("查询华为订单结果：查询华为订单失败："+e.getMessage());

                } else {
                    UnityDebug.ReturnRestore("false");
                    UnityDebug.SendLog("查询华为订单结果：查询华为订单失败：其他外部错误！");
                }
                Log.e(TAG, "pms pay fail" + e.getMessage());
            }
        });
    }

    /**
     * 查询华为订阅订单
     * */
    public void HWSubRestore() {

        // Queries owned type-2 purchases from the first page; success and failure are only logged,
        // and nothing is passed on to ReturnRestore.
        UnityDebug.Log("HWSubRestore start : ");
        IapRequestHelper.obtainOwnedPurchases(mClient, 2, "", new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.i(TAG, "pms pay success" + result.toString());
                if (result != null ) {
                    result.getContinuationToken();
                }
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof IapApiException) {
                    UnityDebug.Log("HWSubRestore fail : " + e.getMessage());
                }
                Log.e(TAG, "pms pay fail" + e.getMessage());
            }
        });
    }
    /**
     * Static, so it is shared across activity instances. It holds the last token parsed by
     * HWRestore or PayReset and starts as the empty string.
     */
    private static String purchaseToken = "";
    /**
     * 消耗掉华为的订单
     * */
    public void PayReset()
    {
        // Lists owned type-1 purchases and starts a consume request for each parsed token. The
        // consume results are not observed here, and entries that fail to parse are only logged.
        IapRequestHelper.obtainOwnedPurchases(mClient, 1,  "",new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.i(TAG, "pms pay success" + result.toString());

                if (result != null && result.getContinuationToken() != null) {

                    int total =  result.getInAppPurchaseDataList().size();

                    if(total > 0) {
                        for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {

                            String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);

                            try {
                                InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                                // The token is stored before being consumed, so after the loop it
                                // holds the last entry's token.
                                purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                                UnityDebug.Log("重置付费 ： purchaseToken: "+ purchaseToken);
                                IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
                            } catch (JSONException e) {
                                UnityDebug.Log(e.getMessage());
                            }

                        }
                    }
                    else
                    {
                        UnityDebug.Log("付费列表为空" );
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                UnityDebug.Log(e.getMessage());
            }
        });
        if(purchaseToken == "")
            UnityDebug.Log("PayReset Fail purchaseToken is null");
    }


    //登录华为回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Single return point for the system screens opened here. Each arrival is logged first,
        // and data may be null, which the log line checks for.
        UnityDebug.Log("onActivityResult : requestCode : " + requestCode + "  resultCode : " + resultCode + "  data : " + (data != null ? data.getDataString() : null));

        // The if blocks below are independent. Every request code other than 1002 goes to the else
        // branch and is logged as "login fail", including 1111 and 6666, which the later checks
        // then handle.
        if (requestCode == 1002)
        {
            // On failure, the task's exception is cast to ApiException to read its status code.
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                UnityDebug.Log("login success");
                AuthHuaweiId huaweiAccount = authHuaweiIdTask.getResult();
                try {
                    UnityDebug.GetAuthHuaweiId(huaweiAccount.toJson());
                    UnityDebug.CompleteUserInfo(huaweiAccount.toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                UnityDebug.Log("signIn failed: " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
                Log.i(TAG, "signIn failed: " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }
        }
        else
        {
            UnityDebug.Log("login fail : " + requestCode);
        }


        //login
        if (requestCode == 1111) {
            // Return code 0 is logged as signed in and 60000 as cancelled; anything else is logged
            // as failed. The result is only logged and not forwarded.
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
            String msg = "";

            if(returnCode == 0)
                msg += "登录成功：";
            else if(returnCode == 60000)
                msg += "取消登录：";
            else
                msg += "登录失败：";

            msg += " 返回码 : " + returnCode + "  运营商id : " + carrierId;

            UnityDebug.Log(msg);

            UnityDebug.Log("登录返回结果：" + " 返回码 : " + returnCode + "  运营商id : " + carrierId);
        }

        //pay
        if (requestCode == 6666) {
            // With no data there is nothing to parse, so failure is reported and the method
            // returns before the switch.
            if(data == null)
            {
                UnityDebug.PaySccess("false");

                UnityDebug.SendLog("支付结果，数据为空");
                return;
            }

            UnityDebug.SendLog("支付结果，正在解析支付结果数据");

            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);

            UnityDebug.Log("purchaseResultInfo : " + purchaseResultInfo.getInAppPurchaseData());
            // PaySccess receives "true", "false" or a product id, so its receiver has to handle
            // all three. Example: HWPMSPay("x") stores x; if checkout returns 60051, which the
            // code treats as already bought, PaySccess gets "x".
            switch (purchaseResultInfo.getReturnCode()) {
                case 60000:
                    //用户取消支付
                    UnityDebug.Log("parchase result : " + "用户取消");

                    UnityDebug.SendLog("支付结果，用户取消支付,结果返回码："+purchaseResultInfo.getReturnCode());

                    UnityDebug.PaySccess("false");
                    break;
                case -1:
                    UnityDebug.Log("支付失败");
                    UnityDebug.SendLog("支付结果，支付失败,结果返回码："+purchaseResultInfo.getReturnCode());
                    UnityDebug.PaySccess("false");

                    break;
                case 60051:

                    UnityDebug.Log("用户已购买 ,productId:" + m_purchaseid);
                    UnityDebug.SendLog("支付结果，用户已购买 ,productId:" + m_purchaseid);

                    UnityDebug.PaySccess(m_purchaseid);

                    break;
                case 0:

                    UnityDebug.Log("支付成功");
                    UnityDebug.SendLog("支付结果，支付成功");
                    // The purchase data and its signature are sent before PaySccess("true"), so
                    // they are in place by the time success is reported.
                    String originalJson = purchaseResultInfo.getInAppPurchaseData();
                    String signature = purchaseResultInfo.getInAppDataSignature();

                    UnityDebug.ReturnParchaseInfo(originalJson);
                    UnityDebug.ReturnPurchaseDataSignature(signature);

                    UnityDebug.PaySccess("true");

                    break;
                default:

                    // Any unlisted return code is reported as "false" and logged with the code.
                    UnityDebug.PaySccess("false");

                    UnityDebug.Log("parchase result : " + "其他："  + purchaseResultInfo.getReturnCode());

                    UnityDebug.SendLog("支付结果，其他情况，,结果返回码：" + purchaseResultInfo.getReturnCode());

                    break;
            }
        }
    }
}
