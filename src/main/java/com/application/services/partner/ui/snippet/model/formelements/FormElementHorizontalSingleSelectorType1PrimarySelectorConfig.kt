package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import androidx.annotation.Keep
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.HorizontalSelectorItemData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The selector block of a horizontal single selector form element: an optional title, the options
 * in one row, separators above and below, and an info banner. collectSnippetVR turns it into rows.
 */
@Keep
@Parcelize
data class FormElementHorizontalSingleSelectorType1PrimarySelectorConfig(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("info_banner")
    val infoBanner: ZMTextConfig? = null,
    @Expose
    @SerializedName("snippet_item_config")
    val snippetItemConfig: SnippetItemConfig? = null,
    @Expose
    @SerializedName("items")
    val items: List<FormElementHorizontalSingleSelectorType1ItemConfig?>? = null
) : BaseSnippetConfig(), Parcelable {

    /** The title row, on the block's background; null when there is no title. */
    suspend fun getTitleData(parser: MarkdownParser, bgConfig: BgConfigData, title: ZMTextConfig?): TitleData? {
        val titleText = title?.toTextData(parser) ?: return null
        return TitleData(title = titleText).apply { bgConfigData = bgConfig.copy() }
    }

    /**
     * The options as one horizontal row of selector items, keyed by their identity; null when there
     * are no options.
     */
    suspend fun getSelectorData(parser: MarkdownParser, bgConfig: BgConfigData, baseConfig: BaseSnippetConfig): HorizontalItemsRVData? {
        val options = items?.filterNotNull().orEmpty()
        if (options.isEmpty()) return null
        val selectorItems = options.map { item ->
            HorizontalSelectorItemData(
                id = item.identityConfig?.id,
                text = item.title?.toTextData(parser),
                isSelected = item.isSelected,
                key = item.identityConfig?.key ?: item.identityConfig?.id
            )
        }
        return HorizontalItemsRVData(options.first().identityConfig?.id, selectorItems).apply {
            bgConfigData = bgConfig.copy()
        }
    }
}
