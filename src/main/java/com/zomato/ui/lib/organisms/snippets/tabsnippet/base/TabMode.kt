package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.SerializedName

/**
 * How a tab layout lays out its tabs: all tabs fitted to the width (FIXED) or scrolling (SCROLLABLE).
 */
enum class TabMode {
    @SerializedName("fixed")
    FIXED,

    @SerializedName("scrollable")
    SCROLLABLE
}
