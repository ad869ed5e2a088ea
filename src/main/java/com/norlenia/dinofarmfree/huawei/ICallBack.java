package com.norlenia.dinofarmfree.huawei;

public interface ICallBack {
    void onSuccess();

    void onSuccess(String idToken);

    void onFailed();
}
