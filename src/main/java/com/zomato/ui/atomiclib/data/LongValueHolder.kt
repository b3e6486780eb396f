/*
 * Wraps a single Long that subclasses may override, since value is open.
 */
package com.zomato.ui.atomiclib.data

open class LongValueHolder(open val value: Long)
