/*
 * Models the data every snackbar snippet shares. Gson fills the annotated fields from JSON keys
 * such as title, subtitle, button, colours, border, icon and click action. Subclasses add their
 * own fields on top of these. Through the implemented interfaces, any renderer that expects title
 * and subtitle text, a background, a border, a gradient or a measurable item can read one object.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.GradientColorHolder

open class BaseSnackbarData : BaseTrackingData(), TitleSubtitleData, BackgroundColorProvider, SnippetItem,
    BorderHolder,
    GradientColorHolder, BackgroundItem, Measurable {

    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null

    /**
     * bgColor, gradientColorData and border are var, unlike the text and button fields, so code
     * holding a parsed object can replace them afterwards.
     */
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null
    @Expose
    @SerializedName("border")
    override var border: Border? = null
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null

    @Expose
    @SerializedName("menu_dependent_visibility")
    private val menuDependentVisibility: Int? = null

    @Expose
    @SerializedName("click_action")
    override val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null

}
