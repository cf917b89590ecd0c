/*
 * An empty public class; its annotation only suppresses the WeakerAccess inspection.
 */
package com.syvedex.shop;

@SuppressWarnings("WeakerAccess")
public class DataBindingTriggerClass {
}
