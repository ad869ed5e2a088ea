/*
 * Receives either the result or the exception of one asynchronous request.
 */
package com.norlenia.dinofarmfree.huawei;

public interface IapApiCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
