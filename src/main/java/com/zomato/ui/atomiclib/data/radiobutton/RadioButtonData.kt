/*
 * Models one radio button read by Gson. It adds an id, title, subtitle, click actions, colours,
 * selection and disabled flags, error text and child ids to BaseTrackingData. Every field starts
 * as null, so a key missing from the JSON leaves its property null. Most fields are vals, while
 * iconColor, defaultSelected, the radii and bgColor stay writable after parsing.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

open class RadioButtonData : BaseTrackingData(),
    AnimatableItem,
    SnippetItem,
    TitleSubtitleData,
    Identifiable,
    BackgroundColorProvider,
    Measurable,
    SecondaryActionsProvider {

    @Expose
    @SerializedName("id", alternate = ["identifier"])
    override val id: String? = null

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

    @Expose
    @SerializedName("icon_color")
    var iconColor: ColorData? = null

    /**
     * Fills from either "default_selected" or "is_checked". As a var, it can be changed after
     * parsing.
     */
    @Expose
    @SerializedName("default_selected", alternate = ["is_checked"])
    var defaultSelected: Boolean? = null

    @Expose
    @SerializedName("disabled")
    val isDisabled: Boolean? = null

    @Expose
    @SerializedName("error_text")
    val errorText: TextData? = null

    @Expose
    @SerializedName("children")
    val children: List<String>? = null

    override var topRadius: Float? = null

    override var bottomRadius: Float? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
}
