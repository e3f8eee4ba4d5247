package com.prilefen.trn.webservice;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation adds custom retry mechanism to the Calls
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@SuppressWarnings("WeakerAccess")
public @interface Retry {
    /**
     * total number of tries
     *
     * @return number
     */
    int max() default 3;
}
