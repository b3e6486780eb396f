/*
 * Turns a Gson-deserialized snippet config into one card item for a list. The nested generic items
 * are curated through the SnippetCurator callback, and the resulting list items are wrapped in a
 * single CardContainerData. The optional container config supplies the card's background, border
 * and outer layout. Margin, padding, clickAction and searchConfig fill the remaining card fields.
 * Being Parcelable, the config can also be passed through Android bundles.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a payload missing any key still deserializes and
 * leaves that field null.
 */
@Parcelize
data class MultiLineTextSnippetType7Config(
    @Expose
    @SerializedName("items")
    val items: List<GenericSnippetData>? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null,

    @Expose
    @SerializedName("container_config")
    val containerConfig: ContainerConfig? = null
): BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCuratorCallback: SnippetCurator
    ): List<ListItem> {
        val toReturn = ArrayList<ListItem>()
        val snippetId = layoutConfigData?.snippetId
        // The child items are curated before the card is built, so the card receives converted
        // list items rather than raw configs; a null items list is passed on as is.
        val snippetItems = snippetCuratorCallback.curateSnippets(items)
        // The top margin uses getDimensionPixelSize, which rounds and keeps a non-zero size at
        // least one pixel, while the bottom margin uses getDimensionPixelOffset, which truncates.
        toReturn.add(
            CardContainerData(
                id = snippetId,
                items = snippetItems,
                totalMarginBottom = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                totalMarginTop = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                containerBackgroundData = containerConfig?.run {
                    // Missing colours fall back to 0, and border width and corner radius are
                    // looked up by index through SpacingConfig. Without a containerConfig the
                    // whole container background is null.
                    BgConfigData(
                        strokeColor = borderConfig?.borderColor?.resolveColor() ?: 0,
                        bckColor = bgColor?.resolveColor() ?: 0,
                        strokeWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth),
                        cornerRadius = SpacingConfig.getDimenForIndex(borderConfig?.cornerRadius)
                    )
                },
                layoutConfig = (containerConfig?.margin to containerConfig?.insets).run {
                    // Either side of the pair may be null when containerConfig or one of its
                    // fields is absent.
                    ZMInsetConfig.combineLayoutConfigs(this.first, this.second)
                },
                borderPresent = false,
                bgConfigData = buildBgConfigV2(null),
                insetLayoutConfig = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                nitroClickAction = clickAction,
                nitroSearchData = searchConfig?.toSearchData()))
        // The result always holds exactly one card.
        return toReturn
    }
}
