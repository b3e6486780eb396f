/*
 * Turns a title and subtitle row with up to two right-hand icons into exactly one list item. Gson
 * fills the four private configs from JSON. buildSnippetItems converts each config that is present
 * into view data, merges padding and margin into one layout config, and wraps the result in a
 * single SnapshotItem. A missing config is passed on as a null field, and the item is still built.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SnapshotItem
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleSubtitleTwoRightIconConfig(
    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("right_icon1")
    private val rightIcon1: IconConfig? = null,
    @Expose
    @SerializedName("right_icon2")
    private val rightIcon2: IconConfig? = null,
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        currentLayoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator,
    ): List<ListItem> {

        // Both texts go through markdownParser. A null config skips the call through ?. and yields
        // null data.
        val titleData: TextData? = title?.toTextData(markdownParser)
        val subtitleData: TextData? = subtitle?.toTextData(markdownParser)

        // Each icon is converted on its own, so the item may carry both icons, only one or
        // neither.
        val right1IconData = rightIcon1?.toIconData()
        val right2IconData = rightIcon2?.toIconData()

        // SnapshotItem takes a single LayoutConfigData, so padding and margin are merged here.
        val layoutConfigData: LayoutConfigData = ZMInsetConfig.combineLayoutConfigs(
            padding,
            margin
        )


        // Called with null; this class declares no background config of its own to pass.
        val bgConfigData: BgConfigData = buildBgConfig(null)

        // Always returns a list of one item, even when every config is null.
        return listOf(
            SnapshotItem(
                title = titleData,
                subtitle = subtitleData,
                rightIcon1 = right1IconData,
                rightIcon2 = right2IconData,
                layoutConfigData = layoutConfigData,
                bgConfigData = bgConfigData
            )
        )
    }
}
