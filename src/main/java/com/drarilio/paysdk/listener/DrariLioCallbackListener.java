/*
 * Callback that receives an integer status code and a result of type T.
 */
package com.drarilio.paysdk.listener;

public interface DrariLioCallbackListener<T> {
    void onGameCallback(int code, T result);
}
