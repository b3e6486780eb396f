/*
 * Holds one row of a type-14 text snippet parsed from JSON by Gson: a title, an optional icon and
 * padding values for that icon.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import java.io.Serializable

/**
 * All fields are nullable; the view skips the icon or the text when its data is null and uses
 * dimen defaults for missing spacing sides.
 */
data class IconSubtitleData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("icon")
    val iconData: IconData?,

    @Expose
    @SerializedName("icon_spacing")
    val iconSpacing: ItemSpacing?
) : TitleProvider, Serializable
