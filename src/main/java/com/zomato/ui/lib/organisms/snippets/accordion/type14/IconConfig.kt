/*
 * Holds the pair of icons for the two accordion states, one for expanded and one for collapsed.
 * Both are nullable and mutable.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class IconConfig(
    @Expose @SerializedName("expanded_icon") var expandedIcon: IconData? = null,
    @Expose @SerializedName("collapsed_icon") var collapsedIcon: IconData? = null,
) : Serializable
