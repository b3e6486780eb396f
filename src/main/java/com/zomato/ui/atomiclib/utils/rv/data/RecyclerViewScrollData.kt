/*
 * Serializable scroll settings: target position, save-state flag, saved state and reset flag.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import android.os.Parcelable
import java.io.Serializable

data class RecyclerViewScrollData(
    val scrollToPos:Int? = null,
    val shouldSaveScrollState:Boolean = true,
    var scrollState:Parcelable? = null,
    var shouldResetScroll:Boolean = false):Serializable{
    /**
     * These are body properties, so equals, hashCode, copy and toString ignore them.
     */
    var isScrolling: Boolean = false
    var isScrollEnabled: Boolean = true
}
