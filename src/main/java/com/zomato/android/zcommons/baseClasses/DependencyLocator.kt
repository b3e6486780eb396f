/*
 * Lookup contract for finding dependencies by class, optionally narrowed by a segment.
 */
package com.zomato.android.zcommons.baseClasses

interface DependencyLocator {
    fun <T> get(clazz: Class<T>): T?
    fun <T> get(clazz: Class<T>, segment: Any?): T?
}
