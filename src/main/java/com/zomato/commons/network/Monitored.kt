/*
 * Runtime-retained marker annotation for functions, with no parameters.
 */
package com.zomato.commons.network

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Monitored()
