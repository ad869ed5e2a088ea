// Stand-in for HMS Core's HuaweiIdAuthParamsHelper: adds the asked scopes to the params.
package com.huawei.hms.support.hwid.request;

import java.util.Set;
import java.util.TreeSet;

public class HuaweiIdAuthParamsHelper {

    private final Set<String> scopes;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        scopes = new TreeSet<String>(params.getScopes());
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        return ask("idtoken");
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        return ask("accesstoken");
    }

    public HuaweiIdAuthParamsHelper setProfile() {
        return ask("profile");
    }

    public HuaweiIdAuthParamsHelper setAuthorizationCode() {
        return ask("authorizationcode");
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(scopes);
    }

    private HuaweiIdAuthParamsHelper ask(String scope) {
        scopes.add(scope);
        return this;
    }
}
