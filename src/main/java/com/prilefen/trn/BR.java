/*
 * Integer ids 0 to 3 for the binding names _all, info, transaction and vm.
 */
package com.prilefen.trn;

public class BR {
    public static final int _all = 0;
    public static final int info = 1;
    public static final int transaction = 2;
    public static final int vm = 3;
}
