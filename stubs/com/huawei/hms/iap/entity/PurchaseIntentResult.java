// Stand-in for HMS Core's PurchaseIntentResult: its Status holds the cashier page.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {

    private final int returnCode;
    private final String paymentData;
    private final String paymentSignature;
    private final Status status;

    public PurchaseIntentResult(int returnCode, String paymentData, String paymentSignature, Status status) {
        this.returnCode = returnCode;
        this.paymentData = paymentData;
        this.paymentSignature = paymentSignature;
        this.status = status;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }

    public Status getStatus() {
        return status;
    }
}
