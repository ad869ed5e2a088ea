// Stand-in for HMS Core's IapClient. Its store starts empty, with no products and nothing owned, so
// everything answers unpaid; only a test's own call to addProduct or addOwnedPurchase fills it.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IapClient {

    public static final int ACCOUNT_NOT_LOGGED_IN = 60050;
    public static final int PRODUCT_NOT_IN_STORE = 60001;
    public static final int PRODUCT_NOT_OWNED = 60052;

    private static final List<ProductInfo> products = new ArrayList<ProductInfo>();
    private static final Map<String, InAppPurchaseData> owned = new LinkedHashMap<String, InAppPurchaseData>();

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    public static void addProduct(ProductInfo product) {
        products.add(product);
    }

    public static void addOwnedPurchase(String inAppPurchaseData) throws JSONException {
        owned.put(inAppPurchaseData, new InAppPurchaseData(inAppPurchaseData));
    }

    public static void reset() {
        products.clear();
        owned.clear();
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (HuaweiIdAuthManager.getAuthResult() == null) {
            Intent signIn = HuaweiIdAuthManager.getService(activity, HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).getSignInIntent();
            return new Task<IsEnvReadyResult>(null, new IapApiException(new Status(ACCOUNT_NOT_LOGGED_IN, "account not signed in", signIn)));
        }
        return new Task<IsEnvReadyResult>(new IsEnvReadyResult(0, "", Locale.getDefault().getCountry(), new Status(0, "ready", null)), null);
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> found = new ArrayList<ProductInfo>();
        for (String productId : req.getProductIds()) {
            ProductInfo product = find(productId, req.getPriceType());
            if (product != null) {
                found.add(product);
            }
        }
        return new Task<ProductInfoResult>(new ProductInfoResult(0, found), null);
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        ProductInfo product = find(req.getProductId(), req.getPriceType());
        if (product == null) {
            return new Task<PurchaseIntentResult>(null, new IapApiException(new Status(PRODUCT_NOT_IN_STORE, "product not in the store", null)));
        }
        Intent cashier = new Intent("com.huawei.hms.iap.CASHIER").putExtra("productId", product.getProductId());
        String paymentData = "{\"productId\":\"" + product.getProductId() + "\",\"priceType\":" + product.getPriceType() + "}";
        // The payment signature is empty here, while HMS Core signs the payment data it returns.
        return new Task<PurchaseIntentResult>(new PurchaseIntentResult(0, paymentData, "", new Status(0, "cashier", cashier)), null);
    }

    /**
     * The continuation token in the request is ignored, and every match comes back in one page
     * with an empty token, whereas HMS Core pages results through that token.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<String>();
        List<String> signatures = new ArrayList<String>();
        for (Map.Entry<String, InAppPurchaseData> purchase : owned.entrySet()) {
            if (purchase.getValue().getKind() == req.getPriceType()) {
                data.add(purchase.getKey());
                // Each signature here is an empty string, unlike HMS Core, which returns a
                // signature for each purchase's data.
                signatures.add("");
            }
        }
        return new Task<OwnedPurchasesResult>(new OwnedPurchasesResult(data, signatures, ""), null);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (Iterator<InAppPurchaseData> it = owned.values().iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(req.getPurchaseToken())) {
                it.remove();
                return new Task<ConsumeOwnedPurchaseResult>(new ConsumeOwnedPurchaseResult(0), null);
            }
        }
        return new Task<ConsumeOwnedPurchaseResult>(null, new IapApiException(new Status(PRODUCT_NOT_OWNED, "purchase not owned", null)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(IapClientHelper.parseRespCodeFromIntent(data), data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    private static ProductInfo find(String productId, int priceType) {
        for (ProductInfo product : products) {
            if (product.getProductId().equals(productId) && product.getPriceType() == priceType) {
                return product;
            }
        }
        return null;
    }
}
