/*
 * Turns a Gson-parsed histogram payload into an ordered list of snippet models: an optional header
 * from the top container, one HistogramProgressData row per non-null item, then an optional
 * footnote TitleData, after which SnippetCuratorHelper.addSpacing inserts macro spacing. Colours
 * and dimensions come from the shared mContext in AppContextHolder, so it must be set before
 * buildSnippets is called.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ProgressData2
import com.application.services.uikit.snippet.HistogramProgressData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistogramSnippetType1Data(
    @SerializedName("top_container")
    @Expose
    private val topContainerData: TopContainerData?,
    @SerializedName("items")
    @Expose
    private val items: List<HistogramSnippetType1Item?>?,
    @SerializedName("show_bottom_separator")
    @Expose
    private val showBottomSeparator: Boolean?,
    @SerializedName("bottom_container")
    @Expose
    private val bottomContainerData: BottomContainerData?,
) {

    suspend fun buildSnippets(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser
    ): List<Any> {
        val snippets = mutableListOf<ListItem>()

        // The helper's header is copied with its background replaced by the top container's own
        // buildBgConfigV2(null) result.
        topContainerData?.let {
            val headerData = curatorHelper.getTopContainerData(it, markdownParser, false)
            val headerSnippet = headerData.copy(
                bgConfigData = it.buildBgConfigV2(null)
            )
            snippets.add(headerSnippet)
        }

        items?.forEach { item ->
            if (item == null) return@forEach
            // The item's title becomes the row's title and its subtitle becomes rightText; each
            // stays null when its field is absent.
            val labelData = item.title?.toTextData()?.apply { layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(BaseSpacingLayoutConfigApplier) }
            val titleData = item.subtitle?.toTextData()?.apply { layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SpacingLayoutConfigApplier) }
            // The track tint falls back to sushi_merchant_grey_900 from the current theme when
            // bgColor is missing or resolves to null, and progressColors falls back to an empty
            // list.
            val progressData = ProgressData2(
                progress = item.progressBar?.progress,
                progressBgTint = item.progressBar?.bgColor?.resolveColor()
                    ?: mContext.resources.getColor(R.color.sushi_merchant_grey_900, mContext.theme),
                progressColors = item.progressBar?.progressColors?.map { it.resolveColor() }.orEmpty()
            )

            val bgConfig = item.buildBgConfigV2(null)
                .apply {
                    val spacingPicoNeg =
                        -mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    // The second and fourth insets are the negated pico spacing, so a 4px pico
                    // gives [0, -4, 0, -4], while the first and third stay zero.
                    insets = listOf(0, spacingPicoNeg, 0, spacingPicoNeg)
                }
            val layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(LooseSpacingLayoutInitializer.instance)
            val progressItemSnippet = HistogramProgressData(
                title = labelData,
                rightText = titleData,
                progressData = progressData,
                layoutConfigData = layoutConfigData,
                bgConfigData = bgConfig
            )
            snippets.add(progressItemSnippet)
        }

        // A footnote snippet is added only when both the bottom container and its title are
        // present.
        bottomContainerData?.let {footnote->
            footnote.title?.let { footnoteTextConfig ->
                val footnoteData = footnoteTextConfig.toTextData().apply {
                    // The text's own layout config gets base-spacing paddings and is assigned back
                    // before copy adds the click action, so the copy keeps the padding.
                    val layoutConfig = layoutConfigData
                    layoutConfig.setPaddings(R.dimen.sushi_spacing_base)
                    layoutConfigData = layoutConfig
                }.copy(
                    clickAction = footnote.clickAction
                )
                val footnoteBgConfig = footnote.buildBgConfigV2(null)
                    .let { baseBgConfig ->
                        val fivePaddNegative = -mContext.resources
                            .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                        // Unlike the item rows, only the second inset is negative here, giving [0,
                        // -pico, 0, 0].
                        baseBgConfig.copy(insets = listOf(0, fivePaddNegative, 0, 0))
                    }
                val layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(BaseSpacingLayoutInitializer.instance)
                val footnoteSnippet = TitleData(
                    title = footnoteData,
                    bgConfigData = footnoteBgConfig,
                    layoutConfigData = layoutConfigData,
                    clickAction = footnote.clickAction

                )
                snippets.add(footnoteSnippet)
            }
        }

        // Spacing is added after every snippet is in the list, so it applies across the header,
        // rows and footnote.
        SnippetCuratorHelper.addSpacing(snippets, mContext.resources.getDimension(R.dimen.sushi_spacing_macro))
        return snippets
    }

}
