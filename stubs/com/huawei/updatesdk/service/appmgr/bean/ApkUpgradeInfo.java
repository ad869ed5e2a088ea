// Stand-in for the HMS update SDK's ApkUpgradeInfo: the new version.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {

    /**
     * The update SDK's bean carries many more fields; this stub keeps only the version.
     */
    private final String version_;

    public ApkUpgradeInfo(String version) {
        version_ = version;
    }

    public String getVersion_() {
        return version_;
    }
}
