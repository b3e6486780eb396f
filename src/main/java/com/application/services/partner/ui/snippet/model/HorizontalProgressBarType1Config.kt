package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalProgressBarRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The horizontal progress bar (mx_horizontal_progress_bar_type_1): [progress] filled in
 * [progressColor] over a track in [trackColor]; the bar's height and corner radius are spacing
 * indices (SpacingConfig.getDimenForIndex), the radius taken from the snippet's corner radius.
 */
@Parcelize
data class HorizontalProgressBarType1Config(
    @Expose
    @SerializedName("progress")
    private val progress: Float? = null,
    @Expose
    @SerializedName("progress_color")
    private val progressColor: ColorConfig? = null,
    @Expose
    @SerializedName("track_color")
    private val trackColor: ColorConfig? = null,
    @Expose
    @SerializedName("height")
    private val height: Int? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        val resources = AppContextHolder.mContext.resources
        return listOf(
            HorizontalProgressBarRVData(
                progress = progress ?: 0f,
                completedProgressColor = progressColor?.resolveColor()
                    ?: resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
                uncompletedProgressColor = trackColor?.resolveColor()
                    ?: resources.getColor(R.color.sushi_merchant_grey_900, AppContextHolder.mContext.theme),
                progressBarCornerRadius = resources.getDimensionPixelSize(SpacingConfig.getDimenForIndex(cornerRadius)),
                progressBarHeight = resources.getDimensionPixelSize(SpacingConfig.getDimenForIndex(height)),
                layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
            ).also { it.bgConfigData = buildBgConfig(null) }
        )
    }
}
