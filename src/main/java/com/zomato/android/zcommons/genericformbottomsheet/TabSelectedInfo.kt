/*
 * A serializable pair of an optional tab id and an optional selected element id.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

data class TabSelectedInfo(
    val tabId: String? = null,
    val selectedElementId: String? = null
) : Serializable
