/*
 * Holds the data a checkbox snippet is bound from, as read by ZCheckboxSnippet.setData. Fields
 * with a serialized name and Expose are filled from JSON keys such as title, checkbox and
 * snippet_bg_color. border, snippetCornerRadiusData, layoutConfigData and spacingConfigData carry
 * neither annotation. They get their values from the constructor or, for corner radii and spacing,
 * from the two listener callbacks below. Both callbacks change the instance in place, so the next
 * setData call picks up the new values.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * When the view builds its background, per-corner radii in snippetCornerRadiusData override
 * cornerRadius corner by corner. spacingConfigData starts as a fresh SpacingConfigData and is used
 * for padding only when layoutConfigData is null.
 */
data class ZCheckboxSnippetData(
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData2? = null,
    @SerializedName("checkbox") @Expose val checkbox: CheckBoxData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBGColor: ColorData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    override var border: Border? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    var spacingConfigData: SpacingConfigData? = SpacingConfigData()
) : BaseSnippetData(),
    Serializable,
    Identifiable,
    SnippetItem,
    SpacingConfigListener,
    BackgroundColorProvider,
    CornerRadiusListener {


    /**
     * New radii take effect only on the next setData. A null argument makes every corner fall back
     * to cornerRadius, or to 0 when that is also null.
     */
    override fun onCornerRadiusChanged(cornerRadiusData: SnippetCornerRadiusData?) {
        this.snippetCornerRadiusData = cornerRadiusData
    }

    /**
     * May store null, in which case the view passes null spacing to setPaddingFromSpacing.
     */
    override fun setSpacingConfig(spacingConfig: SpacingConfigData?) {
        this.spacingConfigData = spacingConfig
    }
}
