/*
 * Turns a Gson-deserialized snippet payload into recycler-view rows, one per non-null entry in
 * items, keeping their order. Each row gets markdown-parsed text, a layout config built from its
 * margin and padding, and a background config built from its border and fill settings.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.V2MultiLineTextSnippetType5RvData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so keys missing from the JSON become null rather than failing.
 */
@Parcelize
data class MultiLineTextSnippetType5Data(
    @SerializedName("items")
    @Expose
    val items: List<MultiLineTextItems?>?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorConfig?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig?,
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData?
) : BaseTrackingData(), Parcelable, SnippetListBuilder {

    /**
     * Returns an empty list when items is null or holds only nulls.
     */
    override suspend fun buildSnippetItems(
        snippetListBuilderHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> =
        buildList {
            // filterNotNull skips null entries without shifting the order of the rest.
            items?.asSequence()?.filterNotNull()?.forEach { item ->
                val rvItem = V2MultiLineTextSnippetType5RvData(
                    title = item.title?.toTextData(markdownParser),
                    subtitle = item.subtitle?.toTextData(markdownParser),
                    leftIconData = item.leftIcon?.toIconData()
                )
                // Margin and padding are merged into the one layout config the row holds.
                rvItem.layoutConfigHolder.layoutConfig =
                    ZMInsetConfig.combineLayoutConfigs(item.margin, item.padding)

                // The nested borderConfig wins over the item-level border fields, one field at a
                // time; for example, a borderConfig with no borderColor still falls back to
                // item.borderColor. A color with neither source becomes 0.
                rvItem.bgConfigHolder.config = BgConfigData(
                    strokeColor = item.borderConfig?.borderColor?.resolveColor()
                        ?: item.borderColor?.resolveColor() ?: 0,
                    bckColor = item.bgColor?.resolveColor() ?: 0,
                    strokeWidth = SpacingConfig.getDimenForIndex(
                        item.borderConfig?.borderWidth
                            ?: item.borderWidth
                    ),
                    cornerRadius = SpacingConfig.getDimenForIndex(
                        item.borderConfig?.cornerRadius ?: item.cornerRadius
                    )
                )
                // Appended in input order, so rows match the order of items.
                add(rvItem)
            }
        }
}
