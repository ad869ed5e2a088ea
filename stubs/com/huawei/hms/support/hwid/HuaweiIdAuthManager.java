// Stand-in for HMS Core's HuaweiIdAuthManager: it signs nobody in by itself; only the sign-in page's result does.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {

    public static final int SIGN_IN_CANCELLED = 2012;

    private static AuthHuaweiId signedIn;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        // The activity argument is ignored here, unlike HMS Core, which binds the service to it.
        return new HuaweiIdAuthService(params);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null) {
            return new Task<AuthHuaweiId>(null, new ApiException(new Status(SIGN_IN_CANCELLED, "sign-in page closed", null)));
        }
        signedIn = new AuthHuaweiId(data.getExtras());
        return new Task<AuthHuaweiId>(signedIn, null);
    }

    public static AuthHuaweiId getAuthResult() {
        return signedIn;
    }

    public static void setAuthResult(AuthHuaweiId account) {
        signedIn = account;
    }
}
