/*
 * Maps a server banner description, read by Gson and passed as a Parcelable, into CustomBannerData
 * for rendering. There are two paths. getCustomBannerData builds the data with fixed spacing and a
 * background taken from the background field. buildSnippetItems starts from that result, parses
 * title and subtitle as markdown, and then replaces layout and background with values from the
 * inherited snippet settings. equals and hashCode use the same eleven constructor properties.
 */
package com.application.services.partner.data.model

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.viewrenderers.CustomBannerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomBannerConfig(
    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: ZMButtonConfig?,

    @SerializedName("right_image")
    @Expose
    val rightImage: ZMImageConfig?,

    @SerializedName("background")
    @Expose
    val background: ZMBgConfig?,

    @SerializedName("is_cancellable")
    @Expose
    val isCancellable: Boolean?,

    @SerializedName("entityId")
    @Expose
    val entityId: String?,

    @SerializedName("entityType")
    @Expose
    val entityType: String?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String?,

    @SerializedName("shouldAcknowledge")
    @Expose
    val shouldAcknowledge: Boolean?
) : BaseSnippetConfig(), SnippetListBuilder {

    /**
     * Runs on Dispatchers.Default. Null flags become false and a missing background becomes an
     * empty BgConfigData. The positional null goes into the drawable slot, which buildSnippetItems
     * later reads back as bannerData.drawable.
     */
    suspend fun getCustomBannerData(sourceScreen: String) = withContext(Dispatchers.Default){
        CustomBannerData(
            id, title?.toTextData()?.apply {
                // apply changes the layout config of the text data that was just created, giving
                // title and subtitle a macro bottom margin.
                this.layoutConfigData.marginBottom = R.dimen.sushi_spacing_macro
            }, subtitle?.toTextData()?.apply {
                this.layoutConfigData.marginBottom = R.dimen.sushi_spacing_macro
            }, primaryButton?.toButtonData()?.apply {
                // Replaces the button's layout config rather than editing it, so any layout that
                // toButtonData set is discarded in favour of centred content with base horizontal
                // and mini vertical padding.
                layoutConfigData = LayoutConfigData().apply {
                    paddingStart = R.dimen.sushi_spacing_base
                    paddingEnd = R.dimen.sushi_spacing_base
                    paddingTop = R.dimen.sushi_spacing_mini
                    paddingBottom = R.dimen.sushi_spacing_mini
                    gravity = Gravity.CENTER
                }
            }, rightImage?.imageUrl, null, isCancellable = isCancellable ?: false,
            shouldAcknowledge = shouldAcknowledge ?: false, entityId = entityId,
            entityType = entityType,
            deeplink = deeplink,
            bgConfigData = background?.toBgConfigData() ?: BgConfigData(),
            sourceScreen = sourceScreen
        )
    }

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigDataFromPagination: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {
        // The result always holds exactly one banner item.
        buildList<ListItem> {
            // The snippet path has no source screen, so an empty string is passed and copied into
            // the new item.
            val bannerData = getCustomBannerData("")
            // Same banner data, but with the title and subtitle parsed as markdown
            CustomBannerData(
                bannerData.id,
                title?.toTextData(markdownParser),
                subtitle?.toTextData(markdownParser),
                bannerData.buttonData,
                bannerData.imageUrl,
                bannerData.drawable,
                bannerData.isCancellable,
                bannerData.shouldAcknowledge,
                bannerData.deeplink,
                bannerData.entityType,
                bannerData.entityId,
                bannerData.layoutConfigData,
                bannerData.topTag,
                bannerData.bgConfigData,
                bannerData.sourceScreen,
                LayoutConfigData()
            ).also {
                // Overwrites the item's layout config with the inherited margin and padding
                // combined.
                it.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(this@CustomBannerConfig.margin, this@CustomBannerConfig.padding)
                // borderConfig values take priority over the flat borderWidth, borderColor and
                // cornerRadius properties. Widths and radii are spacing indexes that
                // getDimenForIndex turns into dimensions.
                val borderWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth ?: borderWidth)
                // A missing or unresolved colour becomes 0.
                val borderColor = (borderConfig?.borderColor ?: borderColor)?.resolveColor() ?: 0
                val bgColor = (bgColor?.resolveColor() ?: 0)
                val radius = SpacingConfig.getDimenForIndex(borderConfig?.cornerRadius ?: cornerRadius)
                // This replaces the bgConfigData built from the background field, so in the
                // snippet path background has no visible effect.
                it.bgConfigData = BgConfigData(
                    strokeColor = borderColor, bckColor = bgColor,
                    cornerRadius = radius,
                    strokeWidth = borderWidth
                )
            }.also(this::add)
        }
    }

    /**
     * Compares only the constructor properties. Inherited snippet settings such as margin,
     * padding, border and colours are ignored, so two configs that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomBannerConfig) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (primaryButton != other.primaryButton) return false
        if (rightImage != other.rightImage) return false
        if (background != other.background) return false
        if (isCancellable != other.isCancellable) return false
        if (entityId != other.entityId) return false
        if (entityType != other.entityType) return false
        if (deeplink != other.deeplink) return false
        if (shouldAcknowledge != other.shouldAcknowledge) return false

        return true
    }

    /**
     * Combines the same properties as equals, in the same order, using the usual multiply-by-31
     * step with 0 for null. Configs that are equal therefore hash the same.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (isCancellable?.hashCode() ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (shouldAcknowledge?.hashCode() ?: 0)
        return result
    }
}
