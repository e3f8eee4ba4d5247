/*
 * Pairs the status of an API call with the Customer the call returned. The one-argument
 * constructor leaves customer null, which fits results that carry only a status. Both fields can
 * be changed later through their setters.
 */
package com.prilefen.trn.dto;

import com.prilefen.trn.webservice.ApiCallStatus;
import com.prilefen.trn.webservice.serializer.request.loyalty.Customer;

public class CustomerApiStatus {
    private ApiCallStatus apiCallStatus;
    private Customer customer;

    public CustomerApiStatus(ApiCallStatus apiCallStatus) {
        this.apiCallStatus = apiCallStatus;
    }

    /**
     * Use this form when the call produced a customer.
     */
    public CustomerApiStatus(ApiCallStatus apiCallStatus, Customer customer) {
        this.apiCallStatus = apiCallStatus;
        this.customer = customer;
    }

    public ApiCallStatus getApiCallStatus() {
        return apiCallStatus;
    }

    public void setApiCallStatus(ApiCallStatus apiCallStatus) {
        this.apiCallStatus = apiCallStatus;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
