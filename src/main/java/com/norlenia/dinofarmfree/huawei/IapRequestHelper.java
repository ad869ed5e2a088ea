/*
 * Wraps the HMS IAP client calls the game needs. Each public method builds the request object from
 * its arguments, starts the call on the given client and hands the returned task to call. call
 * then forwards success or failure to the caller's callback. Consuming a purchase takes no
 * callback, and its outcome is only logged to Unity through UnityDebug.Log. The class keeps no
 * state of its own, so every call works only on the client and arguments passed in.
 */
package com.norlenia.dinofarmfree.huawei;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;

import java.util.List;

public class IapRequestHelper {

    public static void isEnvReady(IapClient mClient, IapApiCallback<IsEnvReadyResult> callback) {
        call(mClient.isEnvReady(), callback);
    }

    public static void obtainProductInfo(IapClient mClient, List<String> productIds, int priceType, IapApiCallback<ProductInfoResult> callback) {
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(priceType);
        req.setProductIds(productIds);
        call(mClient.obtainProductInfo(req), callback);
    }

    public static void createPurchaseIntent(IapClient mClient, String productId, int priceType, IapApiCallback<PurchaseIntentResult> callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        call(mClient.createPurchaseIntent(req), callback);
    }

    /**
     * continuationToken is null for the first page, and a result's token is passed back here to
     * fetch the next page.
     */
    public static void obtainOwnedPurchases(IapClient mClient, int priceType, String continuationToken, IapApiCallback<OwnedPurchasesResult> callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        req.setContinuationToken(continuationToken);
        call(mClient.obtainOwnedPurchases(req), callback);
    }

    /**
     * Callers get no result, so a failed consume, such as one with an unknown token, shows up only
     * in the Unity log.
     */
    public static void consumeOwnedPurchase(IapClient mClient, String purchaseToken) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        call(mClient.consumeOwnedPurchase(req), new IapApiCallback<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                UnityDebug.Log("consumeOwnedPurchase success, returnCode : " + result.getReturnCode());
            }

            @Override
            public void onFail(Exception e) {
                UnityDebug.Log("consumeOwnedPurchase fail : " + e.getMessage());
            }
        });
    }

    /**
     * Both listeners are attached to the same task. callback.onSuccess runs with the result if the
     * task succeeds, and callback.onFail runs with its exception if it fails. The callback is
     * final because the anonymous listeners capture it.
     */
    private static <T> void call(Task<T> task, final IapApiCallback<T> callback) {
        task.addOnSuccessListener(new OnSuccessListener<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFail(e);
            }
        });
    }
}
