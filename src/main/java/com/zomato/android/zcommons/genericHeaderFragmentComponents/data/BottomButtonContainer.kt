/*
 * Gson-mapped payload that pairs an optional background colour with optional button items for a
 * bottom container, and is Serializable.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.lib.utils.rv.data.ButtonItems
import java.io.Serializable

/**
 * Both fields are nullable and default to null; bgColor overrides the BackgroundColorProvider
 * property.
 */
data class BottomButtonContainer(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("button_data")
    @Expose
    val buttonItems: ButtonItems? = null

) : BackgroundColorProvider, Serializable
