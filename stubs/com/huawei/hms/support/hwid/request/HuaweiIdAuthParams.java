// Stand-in for HMS Core's HuaweiIdAuthParams: the scopes a sign-in asks for.
package com.huawei.hms.support.hwid.request;

import java.util.Collections;
import java.util.Set;

public class HuaweiIdAuthParams {

    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(Collections.singleton("openid"));

    private final Set<String> scopes;

    public HuaweiIdAuthParams(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Set<String> getScopes() {
        return scopes;
    }
}
