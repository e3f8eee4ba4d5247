package com.prilefen.trn.webservice;

/**
 * Status of actions between app and webservice
 */
public enum ApiCallStatus {

    /**
     * SENDING marks a call still in flight; the other values are outcomes.
     */
    SENDING,
    SUCCESSFUL,
    FAILED,
    NO_INTERNET,
    ALREADY_MEMBER,
    NOT_FOUND
}
