// Stand-in for the HMS update SDK's UpdateKey: the extras of the update intent.
package com.huawei.updatesdk.service.otaupdate;

public class UpdateKey {

    public static final String INFO = "info";
    public static final String MUST_UPDATE = "mustUpdate";
}
