/*
 * Serializable data class pairing a span count with an optional delay that defaults to null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class UpdateGridSpanCount(val spanCount: Int, val delay: Long? = null) : Serializable
