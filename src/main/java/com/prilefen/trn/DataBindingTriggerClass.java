/*
 * An empty public class with no fields or methods.
 */
package com.prilefen.trn;

public class DataBindingTriggerClass {
}
