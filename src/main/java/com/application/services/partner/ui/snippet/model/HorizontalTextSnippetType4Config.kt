/*
 * Turns a config read from JSON (Gson, exposed fields only) into exactly one list row: a
 * TitleSubtitleRightSeparatorData built from the optional title, subtitle, end title and start
 * icon. Each text part goes through the supplied MarkdownParser, and the icon goes through
 * IconConfig.toIconData. Margin, padding and background come from the inherited BaseSnippetConfig
 * state. The helper, dataConfig and separator curator arguments are not read.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleSubtitleRightSeparatorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HorizontalTextSnippetType4Config(
    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig?,
    @Expose
    @SerializedName("icon")
    private val icon: IconConfig?,
    @Expose
    @SerializedName("end_title")
    private val endTitle: ZMTextConfig?,
    @Expose
    @SerializedName("subtitle")
    private val subtitle: ZMTextConfig?
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Always returns a one-element list; a null config field gives a null field in the row rather
     * than dropping the row.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        dataConfig: SnippetLayoutConfigData,
        sep: SnippetCurator
    ): List<ListItem> {
        return buildList {
            val titleData = title?.toTextData(markdownParser)
            val endTitleData = endTitle?.toTextData(markdownParser)
            val iconData = icon?.toIconData()
            val subtitleData = subtitle?.toTextData(markdownParser)
            // Margin and padding are inherited from BaseSnippetConfig and merged into the single
            // layout config the row receives.
            val layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
            val bgConfigData = buildBgConfig(null)
            add(
                    TitleSubtitleRightSeparatorData(
                    title = titleData,
                    subTitle = subtitleData,
                    endTitle = endTitleData,
                    startIconData = iconData,
                    layoutConfigData = layoutConfigData,
                    bgConfigData =  bgConfigData
                )
            )
        }
    }
}
