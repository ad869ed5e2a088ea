// Stand-in for HMS Core's AppUpdateClient: it knows no new version unless setNewVersion was called.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

public class AppUpdateClient {

    private static ApkUpgradeInfo newVersion;
    private static boolean mustUpdate;

    public static void setNewVersion(ApkUpgradeInfo info, boolean must) {
        newVersion = info;
        mustUpdate = must;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (newVersion != null) {
            intent.putExtra(UpdateKey.INFO, newVersion).putExtra(UpdateKey.MUST_UPDATE, mustUpdate);
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustUpdate) {
        if (info == null) {
            return;
        }
        // The Update button has a null listener, so it only closes the dialog, unlike the HMS Core
        // update dialog, which leads to the new version.
        new AlertDialog.Builder(context)
                .setTitle("New version")
                .setMessage(info.getVersion_())
                .setPositiveButton("Update", null)
                .setCancelable(!mustUpdate)
                .show();
    }
}
