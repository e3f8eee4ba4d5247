package com.vanstone.appsdk.client;

/**
 * Stand-in for the Vanstone (A75 device) SDK's init listener, not in the repository.
 */
public interface ISdkStatue {
    void sdkInitSuccessed();

    void sdkInitFailed();
}
