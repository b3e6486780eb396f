/*
 * Serializable settings for an indicator type and its auto-scroll timings.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import java.io.Serializable

data class IndicatorConfig(
    val type: Int = 0,
    val autoScrollTime: Long? = null,
    val autoScrollDurationList: List<Long>? = null
) : Serializable
