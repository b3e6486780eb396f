/*
 * Serializable value holding an optional corner radius, null by default.
 */
package com.zomato.android.zmediakit.viewzoom.zoom.zoomy

data class ZoomyTargetViewProperties(
    val cornerRadius: Int? = null,
) : java.io.Serializable
