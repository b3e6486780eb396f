/*
 * Gson model for a navigation header with a title, right-side buttons that carry badge counts, a
 * left icon and a background colour. Each part is optional and stays null when its key is absent.
 * The title is exposed through TitleProvider by overriding titleData.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class NavigationHeaderData(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ZButtonFontWithBadgeCountData>? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null
) : Serializable, TitleProvider {

    /**
     * Written out by hand, but it prints the same four fields in constructor order, using their
     * Kotlin names rather than the JSON keys.
     */
    override fun toString(): String {
        return "NavigationHeaderData(titleData=$titleData, rightButtons=$rightButtons, leftIconData=$leftIconData, bgColorData=$bgColorData)"
    }
}
