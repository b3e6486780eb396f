/*
 * Builds list items for a horizontal text snippet from a config that Gson can fill from JSON. The
 * snippet's title, tag and right icon are converted with the markdown parser into one row item.
 * The row also carries the click action, combined margin and padding insets, and a background. An
 * optional separator item follows the row and takes the snippet's background colour.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.Color
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalTextSnippetType2RvData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so missing JSON keys leave it null. margin,
 * padding and bgColor are used here but not declared in this class.
 */
@Parcelize
data class HorizontalTextSnippetType2Config(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,
    @SerializedName("tag")
    @Expose
    private val tag: ZMTagConfig? = null,
    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconConfig? = null,
    @SerializedName("bottom_separator")
    @Expose
    private val bottomSeparator: SeparatorConfig? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        // The result always holds the row first, then at most one separator, so it has one or two
        // items.
        return buildList<ListItem> {
            // Missing parts become empty strings, so title "Offers" with tag "New" gives
            // "OffersNew", and a snippet with neither gives "".
            val snippetItemId = (title?.value ?: "") + (tag?.label?.value ?: "")
            // The unsafe cast throws ClassCastException if toTextData returns a non-null value
            // that is not a TextData.
            val titleData = title?.toTextData(markdownParser) as TextData?
            val tagData = tag?.getTagData(markdownParser)
            val rightIconData = rightIcon?.toIconData()
            add(
                HorizontalTextSnippetType2RvData(
                    snippetItemId,
                    titleData,
                    tagData,
                    rightIconData,
                    clickAction,
                    ZMInsetConfig.combineLayoutConfigs(margin, padding),
                    buildBgConfig(null)
                )
            )
            // The separator is added only when bottom_separator is present and its conversion
            // returns non-null.
            val bottomSeparatorData = bottomSeparator?.toLineSeparatorData()
            bottomSeparatorData?.let {
                // The copy keeps the separator's other fields and replaces only its background.
                // The colour falls back to transparent when bgColor is null or resolves to null.
                add(
                    bottomSeparatorData.copy(
                        bgConfigData = BgConfigData(
                            0,
                            bgColor?.resolveColor() ?: Color.TRANSPARENT,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                    )
                )
            }
        }
    }
}
