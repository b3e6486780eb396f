/*
 * Groups the background colour, border and icon used to style a pill in one selection state.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Every field is optional and fixed once built. It implements Serializable, as does the
 * SelectionConfigData that holds it.
 */
data class SelectionConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null
) : Serializable
