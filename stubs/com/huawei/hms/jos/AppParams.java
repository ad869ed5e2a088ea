// Stand-in for HMS Core's AppParams: what the game service is started with.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {

    public AppParams(AccountAuthParams authParams) {
    }
}
