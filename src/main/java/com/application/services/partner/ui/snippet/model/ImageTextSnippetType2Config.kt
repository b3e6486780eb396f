/*
 * Turns a parsed snippet config into a flat list of UI list items, working on the default
 * coroutine dispatcher. The optional top container becomes one title-with-right-image row. Each
 * non-null entry of items then adds its own rows, and the helper appends bottom items last.
 * Top-container and item rows take their background from the helper with the bottom-right radius
 * overridden. Both fields default to null, so a missing key simply adds nothing.
 */
package com.application.services.partner.ui.snippet.model

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleSubtitleRightImageData
import com.application.services.uikit.utils.copy
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageTextSnippetType2Config(
    @SerializedName("top_container") @Expose val topContainer: ImageTextSnippetType2TopContainerConfig? = null,
    @SerializedName("items") @Expose val items: List<ImageTextSnippetType2ItemConfig?>? = null
) : BaseSnippetConfig(), SnippetListBuilder {

    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {
        // Captures the config itself, because inside withContext and buildList an unqualified this
        // would mean the coroutine scope or the list being built.
        val context = this@ImageTextSnippetType2Config

        // Building UI
        buildList {
            // Adds at most one row, and it always comes first in the list.
            topContainer?.let {
                buildTopContainerData(
                    topContainer = it,
                    markdownParser = markdownParser,
                    helper
                )?.let { add(it) }
            }

            // Null entries are skipped, and the rows keep the order of the items.
            items?.forEach { item ->
                item?.let {
                    addAll(
                        buildItemData(
                            item = item,
                            markdownParser = markdownParser,
                            helper
                        )
                    )
                }
            }

            helper.addBottomItems(this, context)
        }
    }

    /**
     * The row id is the title's raw value, so a top container without a title gets a null id.
     */
    private suspend fun buildTopContainerData(
        topContainer: ImageTextSnippetType2TopContainerConfig,
        markdownParser: MarkdownParser,
        helper: SnippetCuratorHelper
    ) = TitleSubtitleRightImageData(
        id = topContainer.title?.value,
        title = topContainer.title?.toTextData(markdownParser),
        imageData = topContainer.rightImage
            ?.toImageData()?.let { imageData ->
                imageData.copy(
                    shouldApplyBgConfig = false,
                    scaleType = ImageView.ScaleType.FIT_END
                )
            }
        ,
        layoutConfigData = ZMInsetConfig.combineLayoutConfigs(
            topContainer.margin,
            topContainer.padding
        ),
        bgConfigData = helper.getBgConfigData(
            topContainer,
            this,
            false
        ).copy(
            bottomRightRadiusResId = R.dimen.sushi_spacing_femto
        ),
        trackingData = topContainer.toTrackingData()
    )

    private suspend fun buildItemData(
        item: ImageTextSnippetType2ItemConfig,
        markdownParser: MarkdownParser,
        helper: SnippetCuratorHelper
    ): List<ListItem> = buildList {
        // Computed once per item and shared by that item's separators and snippet, so all its rows
        // show the same background.
        val backgroundConfig = helper.getBgConfigData(
            item,
            this@ImageTextSnippetType2Config,
            false
        ).copy(
            bottomRightRadiusResId = R.dimen.sushi_spacing_femto
        )


        // Each separator gets its own copy of the background rather than the instance passed to
        // the snippet.
        item.snippetItemConfig?.topSeparator?.let {
            add(
                it.toLineSeparatorData().apply {
                    bgConfigData = backgroundConfig.copy()
                }
            )
        }

        // The item's snippet row always sits between its optional top and bottom separators.
        add(
            item.buildSnippetData(
                markdownParser,
                backgroundConfig,
            )
        )

        item.snippetItemConfig?.bottomSeparator?.let {
            add(
                it.toLineSeparatorData().apply {
                    bgConfigData = backgroundConfig.copy()
                }
            )
        }
    }
}
