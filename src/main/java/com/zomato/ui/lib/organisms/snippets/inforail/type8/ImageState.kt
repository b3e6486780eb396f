/*
 * Gson-mapped, serializable image state pairing a type string with an optional border colour and
 * icon; a key missing from the JSON leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class ImageState(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null) : Serializable
