/*
 * Turns a deserialized list of items into one horizontally scrolling row for a snippet list. Each
 * non-null item becomes a left-image-with-title card whose texts pass through the markdown parser
 * and whose icons, button, insets, background and tracking come from that item. While the cards
 * are built, item titles are gathered into the row's header text. The row then wraps all cards and
 * takes its own insets and background from this config.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageTextSnippetType33Config(
    @SerializedName("items")
    @Expose
    val items: List<ImageTextSnippetType33Item?>? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * The result always holds exactly one row; a null or empty items list yields a row with no
     * cards and an empty header.
     */
    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        val list = mutableListOf<ListItem>()
        val newListItems = mutableListOf<ListItem>()
        val headerTitle = StringBuilder()
        items?.forEach {
            // A null entry is skipped, so it adds neither a card nor header text.
            it ?: return@forEach
            newListItems.add(
                LeftImageWithTitleAndIconData(
                    title = it.title?.toTextData(markdownParser),
                    subtitle1 = it.subtitle1?.toTextData(markdownParser),
                    rightIconData = it.rightIcon?.toIconData(),
                    endText = it.endText?.toTextData(markdownParser),
                    rightButton = it.rightButton?.toButtonData(),
                    leftIconData = it.leftIcon?.toIconData(),
                    clickAction = it.clickActionData,
                    zMInsetConfig = ZMInsetConfig.combineLayoutConfigs(it.margin, it.padding),
                    bgConfig = it.buildBgConfigV2(null),
                    trackingData = it.toTrackingData()
                )
            )
            // Titles are appended in item order with no separator between them.
            headerTitle.append(it.title)
        }
        list.add(
            HorizontalItemsRVData(
                headerTitle = headerTitle.toString(),
                listItems = newListItems,
                isHeaderLeftPadded = true,
                showItemDecoration = true,
                gradientDecoration = true,
                zMInsetConfig = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                bgConfig = buildBgConfigV2(null)
            )
        )
        return list
    }
}
