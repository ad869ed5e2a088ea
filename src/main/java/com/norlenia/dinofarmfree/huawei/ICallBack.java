/*
 * Reports an outcome: success, success carrying a signature string, or failure.
 */
package com.norlenia.dinofarmfree.huawei;

public interface ICallBack {
    void onSuccess();

    void onSuccess(String signature);

    void onFailed();
}
