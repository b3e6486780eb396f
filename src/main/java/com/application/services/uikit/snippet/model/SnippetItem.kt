package com.application.services.uikit.snippet.model

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SnippetItem(
    val name: String?,
    val text: TextData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
        /**
         * The default layout keeps the base margins but swaps in a small bottom margin.
         */
        marginBottom = R.dimen.sushi_spacing_femto
    },
    var label: String? = null,
    val id: String? = null,
    val bgConfig: BgConfigData? = null,
    val iconData: IconData? = null,
    val extra: String? = null,
) : ListItem, LayoutConfigurable {

    /**
     * A search bar row: [placeHolder] is its name (hint), [searchText] the query (label),
     * [searchVR] the renderer key (extra) and [searchId] the id; [placeHolderTextData] the styled
     * hint when there is one.
     */
    constructor(
        placeHolder: String?,
        margin: LayoutConfigData,
        searchText: String,
        searchVR: String,
        searchBgConfig: BgConfigData?,
        leadingIcon: IconData?,
        searchId: String?,
        placeHolderTextData: TextData? = null,
    ) : this(
        name = placeHolder,
        text = placeHolderTextData,
        layoutConfigData = margin,
        label = searchText,
        id = searchId,
        bgConfig = searchBgConfig,
        iconData = leadingIcon,
        extra = searchVR,
    )
    // The created holder is discarded right away.
    init {
        ConfigHolder()
    }

    fun getLayoutConfig(): LayoutConfigData {
        return layoutConfigData
    }

    // With no id, falls back to the hash code, which by default differs for each instance, so
    // equal-looking items get different ids.
    override fun getItemId() = id ?: hashCode().toString()

    /** The query typed in the search bar bound to this item. */
    var query: String? = null

    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        this.layoutConfigData = layoutConfig
    }
}
