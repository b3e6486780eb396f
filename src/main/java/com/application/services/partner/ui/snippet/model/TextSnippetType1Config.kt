package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The text snippet (mx_text_snippet_type_1): a title and subtitle with their tags and icons, shown
 * as one TextSnippetType1RvData row.
 */
@Parcelize
data class TextSnippetType1Config(
    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("top_tag")
    private val topTag: ZMTagConfig? = null,
    @Expose
    @SerializedName("tag")
    private val tag: ZMTagConfig? = null,
    @Expose
    @SerializedName("left_icon")
    private val leftIcon: IconConfig? = null,
    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconConfig? = null,
    @Expose
    @SerializedName("bottom_tags")
    private val bottomTags: List<ZMTagConfig?>? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = listOf(
        TextSnippetType1RvData(
            id = title?.value,
            title = title?.toTextData(markdownParser),
            subtitle = subtitle?.toTextData(markdownParser),
            topTag = topTag?.getTagData(markdownParser),
            tag = tag?.getTagData(markdownParser),
            rightIcon = rightIcon?.toIconData(),
            leftIcon = leftIcon?.toIconData(),
            bottomTags = bottomTags?.filterNotNull()?.map { it.getTagData(markdownParser) },
            clickAction = clickAction,
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
            bgConfigData = buildBgConfig(null),
            trackingData = toTrackingData()
        )
    )
}
