package com.tallalia.bhqq;

/**
 * Shown code only ever passes true, once per rewarded view.
 */
public interface VideoCallbackDelegate {
    void callback(boolean result);
}
