// Stand-in for HMS Core's IsEnvReadyResult.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class IsEnvReadyResult {

    private final int returnCode;
    private final String carrierId;
    private final String country;
    private final Status status;

    public IsEnvReadyResult(int returnCode, String carrierId, String country, Status status) {
        this.returnCode = returnCode;
        this.carrierId = carrierId;
        this.country = country;
        this.status = status;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getCountry() {
        return country;
    }

    public Status getStatus() {
        return status;
    }
}
