/*
 * A Gson-mapped model for a checkbox snippet with a title, a subtitle and a background color, plus
 * layout settings and a change flag that carry no Gson annotations. It is exposed through the
 * title and background-color provider interfaces and the base snippet type.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An instance built
 * through it starts with these defaults, including the nano top margin for the title.
 */
data class CheckBoxSnippetType4Data(
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    val id: String? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var isCheckChanged: Boolean? = null,
    val checkboxLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    val titleLayoutConfigData: LayoutConfigData =
        LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_nano
        )
) : BaseSnippetData(),
    AnimatableItem,
    TitleProvider,
    BackgroundColorProvider,
    SnippetItem {

    /** Set once the user changed the box: the same flag as [isCheckChanged]. */
    var touched: Boolean
        get() = isCheckChanged == true
        set(value) {
            // Writing false stores false rather than null, and both read back as untouched.
            isCheckChanged = value
        }
}
