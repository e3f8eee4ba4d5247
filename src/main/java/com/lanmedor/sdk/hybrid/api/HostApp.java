package com.lanmedor.sdk.hybrid.api;

/**
 * The POS host app (payment app) the SDK talks to; SDKManager.init answers the one installed.
 */
public enum HostApp {
    IKC,
    SEP,
    PEC_MEHRANA,
    SEP_IKCC
}
