package com.prilefen.trn.webservice.serializer.response;

/**
 * This class is for retrofit response of an order payment confirmation; nothing reads it.
 */
public class FactorConfirmResponseSerializer {
}
