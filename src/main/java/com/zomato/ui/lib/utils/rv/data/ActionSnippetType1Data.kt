/*
 * Holds an action snippet's image, title, subtitle, right icon, click action, background color and
 * border color, each read by Gson from its own JSON key. Spacing comes in through the constructor
 * and is handed back by getSpacingData for the SpacingWrapper contract.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * Image, title, subtitle, right icon and border color are private with no getter in this class, so
 * code outside it cannot read them by name.
 */
data class ActionSnippetType1Data(
    @SerializedName("image")
    @Expose
    private val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,
    val spacingConfiguration: Spacing? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    private var borderColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, SpacingWrapper, BackgroundColorProvider, BorderHolder {

    /**
     * Returns exactly the constructor value; null means no spacing was given.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
