/*
 * Turns one optional image config into exactly one image snippet list item. The image is sized in
 * pixels from dp values and carries background and inset layout data taken from the base config.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SimpleImageSnippetData
import com.application.services.uikit.utils.dpToPx
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleImageConfig(
    @Expose @SerializedName("image") private val image: ZMImageConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * Only this config is read; helper, parser, data and curator go unused. If image is null,
     * imageData is also null, but the item is still added without an image.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> {
        // Width and height are converted from dp to pixels and truncated by toInt.
        return buildList {
            // -1 and -2 are the fallback sizes when the config leaves them unset
            val imageData = image?.toImageData()?.copy(
                imageWidth = image.width?.dpToPx?.toInt() ?: -1,
                imageHeight = image.height?.dpToPx?.toInt() ?: -2
            )

            // The id is the data-class hashCode, which covers only the image property. Two configs
            // with equal images therefore get the same id even if their margin or padding differ.
            add(
                SimpleImageSnippetData(
                    id = hashCode().toString(),
                    image = imageData
                ).apply {
                    bgConfigData = buildBgConfig(null)
                    // margin and padding are not declared in this class; they are merged here into
                    // one layout config for the item.
                    layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
                }
            )
        }
    }
}
