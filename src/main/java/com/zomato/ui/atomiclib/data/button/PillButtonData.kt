/*
 * Extends ButtonData with one optional JSON flag telling whether the pill button draws a shadow.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PillButtonData : ButtonData() {
    @SerializedName("should_show_shadow")
    @Expose
    var shouldShowShadow: Boolean? = null
}
