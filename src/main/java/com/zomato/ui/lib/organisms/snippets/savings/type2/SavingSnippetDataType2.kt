/*
 * Gson-mapped data for a type-2 savings snippet, with texts, a right and a bottom button, a
 * bottom-right image, a middle separator, a corner radius and a background color. Each field takes
 * its value from the JSON key named in its annotation; subtitleData, for example, comes from
 * "subtitle1". Overridden properties and getInteger serve the provider interfaces, so shared code
 * can read the texts, the background and the radius without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import java.io.Serializable

data class SavingSnippetDataType2(
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData2? = null,
    @Expose @SerializedName("middle_separator") val middleSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
) : BaseSnippetData(), Subtitle2DataProvider, Serializable, IntegerProvider, SnippetItem, Highlightable, BackgroundColorProvider {

    /**
     * Returns the corner radius read from "corner_radius", or null when the JSON omits that key.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
