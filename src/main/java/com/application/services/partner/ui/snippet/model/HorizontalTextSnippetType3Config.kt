package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The horizontal text snippet (mx_horizontal_text_snippet_type_3 and _5): a title on the left and
 * an end text on the right of one row, followed by its optional bottom separator.
 */
@Parcelize
data class HorizontalTextSnippetType3Config(
    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("end_title")
    private val endTitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SeparatorConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = buildList {
        add(
            TwoTextHorizontalData(
                leftText = title?.toTextData(markdownParser),
                rightText = endTitle?.toTextData(markdownParser),
                id = (title?.value ?: "") + (endTitle?.value ?: ""),
                searchData = getSearchConfig()?.toSearchData()
            ).also {
                it.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
                it.bgConfigData = buildBgConfig(null)
            }
        )
        bottomSeparator?.toLineSeparatorData()?.let { add(it) }
    }
}
