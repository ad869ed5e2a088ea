// Stand-in for HMS Core's AuthHuaweiId: the account made from the sign-in page's result extras.
package com.huawei.hms.support.hwid.result;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthHuaweiId {

    private final Bundle extras;

    public AuthHuaweiId(Bundle extras) {
        this.extras = extras;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : extras.keySet()) {
            json.put(key, extras.get(key));
        }
        return json.toString();
    }
}
