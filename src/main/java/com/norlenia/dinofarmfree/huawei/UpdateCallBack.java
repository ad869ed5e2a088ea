/*
 * Handles an app update check result. If the intent carries ApkUpgradeInfo, it is stored on the
 * activity and then checkUpdatePop is called with the must-update flag, which is false when
 * absent. Otherwise only a no-new-version line is logged to Unity.
 */
package com.norlenia.dinofarmfree.huawei;

import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

import java.io.Serializable;

public class UpdateCallBack implements CheckUpdateCallBack {

    private final MainActivity activity;

    public UpdateCallBack(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        Serializable info = intent.getSerializableExtra(UpdateKey.INFO);
        if (info instanceof ApkUpgradeInfo) {
            activity.apkUpgradeInfo = (ApkUpgradeInfo) info;
            activity.checkUpdatePop(intent.getBooleanExtra(UpdateKey.MUST_UPDATE, false));
        } else {
            UnityDebug.Log("checkUpdate : 没有新版本");
        }
    }
}
