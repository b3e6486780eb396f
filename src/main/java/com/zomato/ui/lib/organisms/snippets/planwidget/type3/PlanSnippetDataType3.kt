/*
 * Gson-mapped content for one plan card: an optional header, a title, three subtitle texts,
 * background and border colors and a click action. It also serves as title and subtitle data and
 * as a background color provider for shared UI code.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PlanSnippetDataType3(
    @Expose
    @SerializedName(value = "header")
    val header: PlanSnippetDataType3HeaderData? = null,

    @Expose
    @SerializedName(value = "title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName(value = "subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName(value = "subtitle2")
    private val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName(value = "subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName(value = "bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName(value = "border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName(value = "click_action")
    val clickAction: ActionItemData?,

    ) : Serializable, TitleSubtitleData, BackgroundColorProvider {

    val secondSubtitleData: TextData?
        get() = subtitle2Data
}
