/*
 * Describes a type-2 view pager snippet with a title, a subtitle, a list of tabs, the identifier
 * of the tab to open first and a colour configuration, plus two mutable fields that hold the
 * current selection.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ViewPagerSnippetType2Data(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null,
    @SerializedName("tabs") @Expose val tabs: List<ViewPagerSnippetType2TabData>? = null,
    @SerializedName("default_tab") @Expose val defaultTabId: String? = null,
    @SerializedName("color_configuration") @Expose val colorConfigurationData: ViewPagerSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), SnippetItem {

    @JvmField
    var selectedTabId: String? = null

    /**
     * Like selectedTabId, this field is unannotated and stays null until assigned.
     */
    @JvmField
    var selectedItemId: String? = null
}
