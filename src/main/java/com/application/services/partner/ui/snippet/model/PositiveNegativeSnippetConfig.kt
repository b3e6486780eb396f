/*
 * Turns a JSON snippet with a title, subtitle, leading icon, positive and negative two-state
 * icons, identity and a mandatory flag into one renderable list item. Its fields are private, so
 * the data reaches the UI through buildSnippetItems, which renders texts through the markdown
 * parser, converts icons to render data, and adds background and spacing settings.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.viewrenderers.PositiveNegativeSnippetData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositiveNegativeSnippetConfig (
    @SerializedName("title")
    @Expose
    private val title : ZMTextConfig? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle : ZMTextConfig? = null,

    @SerializedName("prefix_icon")
    @Expose
    private val leftIcon : IconConfig? = null,

    @SerializedName("negative_icon")
    @Expose
    private val negativeIcon : TwoStateIconConfig? = null,

    @SerializedName("positive_icon")
    @Expose
    private val positiveIcon : TwoStateIconConfig? = null,

    @SerializedName("identity")
    @Expose
    private val identity : IdentityConfig? = null,

    @SerializedName("is_mandatory")
    @Expose
    private val isMandatory : Boolean? = null

) : BaseSnippetConfig(),Parcelable,SnippetListBuilder{
    /**
     * Yields exactly one item even when every field is null; missing texts and icons stay null
     * inside the item instead of removing it.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData : SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> = buildList {
        // positive_icon becomes rightIcon and negative_icon becomes crossIcon; margin and padding
        // merge into one inset, and a null isMandatory turns to false, so an absent key means not
        // mandatory.
        this.add(PositiveNegativeSnippetData(
            title = title?.toTextData(markdownParser),
            subtitle = subtitle?.toTextData(markdownParser),
            prefixIcon = leftIcon?.toIconData(),
            rightIcon = positiveIcon?.toRenderData(),
            crossIcon = negativeIcon?.toRenderData(),
            bgColorData = buildBgConfig(null),
            insetSpacing = ZMInsetConfig.combineLayoutConfigs(
                margin,padding
            ),
            identity = identity,
            isMandatory = isMandatory ?: false
        ))
    }
}
