/*
 * Builds the list rows for an image-and-text snippet from a list of item configs that Gson fills
 * from the "items" key. buildSnippetItems runs on the Default dispatcher and calls buildItems.
 * buildItems turns each non-null item config into a TitleSubtitleButtonRightImageData, with
 * markdown-parsed texts, a top tag, a footer, a background and a width in pixels. The layout type
 * then decides whether those rows go into one horizontal carousel row or are added one by one.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.TitleSubtitleButtonRightImageData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageTextSnippetType3Config(
    @Expose
    @SerializedName("items")
    private val items: List<ImageTextSnippetType3ItemConfig?>? = null
) : BaseSnippetConfig(), SnippetListBuilder {

    override suspend fun buildSnippetItems(
        scope: SnippetCuratorHelper,
        parser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> {
        // The list is built on Dispatchers.Default, and withContext returns it to the caller's
        // context once it is done.
        return withContext(Dispatchers.Default) {
            buildList {
                val typeData = this@ImageTextSnippetType3Config.buildItems(parser)
                // For "carousel", every built item goes into one HorizontalItemsRVData row that
                // snaps, shows an indicator and scrolls nested. Its title is the first item's
                // title text. This branch adds that single row even when typeData is null or
                // empty, with a null title in that case.
                if (layoutConfigData?.layoutType == "carousel") {
                    val newListData = HorizontalItemsRVData(
                        typeData?.firstOrNull()?.title?.text?.toString(),
                        typeData?.toMutableList(),
                        shouldSnap = true,
                        showIndicator = true,
                        isNestedScrollEnabled = true,
                        margins = ZMInsetConfig.combineLayoutConfigs(
                            margin = margin,
                            padding = padding
                        )
                    )
                    add(newListData)
                } else if (typeData != null) {
                    addAll(typeData)
                }
            }
        }
    }

    private suspend fun buildItems(parser: MarkdownParser): List<TitleSubtitleButtonRightImageData>? {
        // Null entries are dropped, and a null items list makes the whole result null.
        return items?.mapNotNull { item ->
            if (item == null) return@mapNotNull null
            val title = item.title?.value
            val titleItemRV = item.title?.buildItemTextRV(parser)
            val subtitle1ItemRV = item.subtitle1?.buildItemTextRV(parser)
            val subtitle2ItemRV = item.subtitle2?.buildItemTextRV(parser)
            val buttonItemButton = item.button?.toButtonData()
            val bottomRightItemImage = item.image?.toImageData()
            val tagData = item.topTag?.getTagData(parser)
            // Only the fifth and sixth corner entries get the radius, which comes from the border
            // config's spacing index. The other six stay 0. The tag is changed in place by
            // swapping in a copied bgConfigData.
            if (tagData != null) {
                val radius = AppContextHolder.mContext.resources.getDimension(
                    SpacingConfig.getDimenForIndex(item.borderConfig?.cornerRadius)
                )
                tagData.bgConfigData = tagData.bgConfigData.copy(
                    cornerRadii = listOf(0f, 0f, 0f, 0f, radius, radius, 0f, 0f)
                )
            }
            // The footer keeps its parsed text color unless the bottom container's title resolves
            // its own color.
            val bottomContainerItemTextRV = item.bottomContainerData?.title?.buildItemTextRV(parser)?.let {
                it.copy(textColor = item.bottomContainerData?.title?.textColorConfig?.resolveColor() ?: it.textColor)
            }
            val baseBgConfigDataV2 = item.buildBgConfigV2(null)
            val clickAction = item.clickAction
            val layoutConfigData = ZMInsetConfig.combineLayoutConfigs(
                margin = item.margin,
                padding = item.padding
            )
            // The width is the full screen width minus the four insets in pixels, not the parent's
            // width. For example, a 1080 px screen with 16 px padding on each side and 24 px
            // margins on each side gives 1080 - 32 - 48 = 1000 px.
            layoutConfigData.width = AppContextHolder.mContext.resources.displayMetrics.widthPixels - AppContextHolder.getDimensionPixelSize(layoutConfigData.paddingStart) - AppContextHolder.getDimensionPixelSize(layoutConfigData.paddingEnd) - AppContextHolder.getDimensionPixelSize(layoutConfigData.marginStart) - AppContextHolder.getDimensionPixelSize(layoutConfigData.marginEnd)
            // The row id is the raw title value, so it is null when the item has no title.
            TitleSubtitleButtonRightImageData(
                id = title,
                title = titleItemRV,
                subtitle1 = subtitle1ItemRV,
                subtitle2 = subtitle2ItemRV,
                button = buttonItemButton,
                image = bottomRightItemImage,
                topTag = tagData,
                footerText = bottomContainerItemTextRV,
                bgConfigData = baseBgConfigDataV2,
                layoutConfigData = layoutConfigData,
                clickAction = clickAction,
                trackingData = item.toTrackingData()
            )
        }
    }
}
