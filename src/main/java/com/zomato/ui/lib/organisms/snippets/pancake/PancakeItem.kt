/*
 * Gson item holding one circle's optional background color, read from the "bg_color" key.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PancakeItem(@SerializedName("bg_color") @Expose val bgColor: ColorData? = null) :
    Serializable
