/*
 * Builds one snapshot list item from three optional title-and-subtitle groups placed left, centre
 * and right. Each group becomes a SnapshotData pair of text data in title, subtitle order. The row
 * also carries background data and a layout config merged from margin and padding.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.data.model.stories.TitleContainer
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SnapshotRvData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnapshotDataConfig(
    @Expose @SerializedName("left_data") val leftData: TitleContainer?,
    @Expose @SerializedName("right_data") val rightData: TitleContainer?,
    @Expose @SerializedName("center_data") val centerData: TitleContainer?,
    @Expose @SerializedName("trigger_delay") val triggerDelay: Long?
): BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    /**
     * Always returns a one-element list, and the helper, parser, data and curator arguments are
     * not read. A null group still yields a SnapshotData whose title and subtitle are both null.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        curator: SnippetCurator,
    ): List<ListItem> {
        val centerSnapshot = SnapshotRvData.SnapshotData(
            centerData?.title?.toTextData()?.apply {
                // This block runs only when the centre title exists, because apply is reached
                // through a safe call. Only the centre title gets these dimension-resource
                // paddings; the side titles keep their defaults.
                layoutConfigData = layoutConfigData {
                    paddingBottom = R.dimen.negative_alone
                    paddingTop = R.dimen.negative_nano_minwidth
                }
            }, centerData?.subtitle?.toTextData()
        )

        val leftSnapshot = SnapshotRvData.SnapshotData(
            leftData?.title?.toTextData(), leftData?.subtitle?.toTextData()
        )

        val rightSnapshot = SnapshotRvData.SnapshotData(
            rightData?.title?.toTextData(), rightData?.subtitle?.toTextData()
        )

        // Background and layout data are built once and set on the outer row, not on the
        // individual snapshots.
        val bgConfig = buildBgConfig(null)
        val layoutConfig = ZMInsetConfig.combineLayoutConfigs(margin, padding)

        return listOf(
            SnapshotRvData(
                centerData = centerSnapshot,
                leftData = leftSnapshot,
                rightData = rightSnapshot,
                bgConfigData = bgConfig,
                layoutConfigData = layoutConfig
            )
        )
    }
}
