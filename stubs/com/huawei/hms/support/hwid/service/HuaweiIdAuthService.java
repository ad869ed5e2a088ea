// Stand-in for HMS Core's HuaweiIdAuthService: the sign-in page, silent sign-in of the signed-in account, sign-out.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;

public class HuaweiIdAuthService {

    public static final int SIGN_IN_REQUIRED = 2002;

    private final HuaweiIdAuthParams params;

    /**
     * HMS Core gives this service from HuaweiIdAuthManager.getService with a context; this stub
     * takes the params alone.
     */
    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN").putStringArrayListExtra("scopes", new ArrayList<String>(params.getScopes()));
    }

    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = HuaweiIdAuthManager.getAuthResult();
        if (account == null) {
            return new Task<AuthHuaweiId>(null, new ApiException(new Status(SIGN_IN_REQUIRED, "sign-in required", getSignInIntent())));
        }
        return new Task<AuthHuaweiId>(account, null);
    }

    public Task<Void> signOut() {
        HuaweiIdAuthManager.setAuthResult(null);
        return new Task<Void>(null, null);
    }
}
