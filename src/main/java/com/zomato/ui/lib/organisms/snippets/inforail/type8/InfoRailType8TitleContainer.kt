/*
 * Title strip used inside the bottom container, with text, background colour and separate top and
 * bottom corner radii. The radii are nullable Floats, so a missing key gives null, not zero.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class InfoRailType8TitleContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("top_radius") @Expose val topRadius: Float? = null,
        @SerializedName("bottom_radius") @Expose val bottomRadius: Float? = null
) : Serializable
