// Stand-in for Facebook's FacebookCallback (a sign-in service, not rebuilt here): how a login ends.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
