package com.tallalia.bhqq;

/**
 * This library only ever passes true, once per rewarded view.
 */
public interface VideoCallbackDelegate {
    void callback(boolean result);
}
