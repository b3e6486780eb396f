/*
 * Extends IconData with nullable flags for showing on scroll, changing color on scroll, hiding,
 * and hiding the background color.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

class NavigationIconData @JvmOverloads constructor(

    @Expose
    @SerializedName("should_show_on_scroll")
    private val shouldShowIconOnScroll: Boolean? = null,

    @Expose
    @SerializedName("should_change_color_on_scroll")
    private val shouldChangeColorOnScroll: Boolean? = null,

    @Expose
    @SerializedName("should_hide")
    private val shouldHideBackButton: Boolean? = null,

    @Expose
    @SerializedName("should_hide_bg_color")
    private val shouldHideBgColor: Boolean? = null

) : IconData()
