/*
 * Turns a stepper configuration into an ordered list of list items: a leading spacer, an info
 * banner, title rows for the container and the selected step, a horizontal stepper, the selected
 * step's nested snippets, then a trailing spacer. The mutable selectedStepId decides which step
 * counts as selected, compared with step ids ignoring case. setSelectedStepId changes it, and the
 * next build shows the new step. Each private builder returns a list that may be empty, and
 * buildSnippetItems joins them in a fixed order before the curator helper applies snippet and
 * container config to the whole list.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.snippet.StepItemData
import android.graphics.Color
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.HorizontalStepperRvData
import com.application.services.uikit.snippet.ImageTextSnippetType34Data
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.application.services.uikit.utils.copyWith

@Parcelize
data class StepperType1Config(
    @Expose @SerializedName("top_container") val topContainer: TopContainerData? = null,
    @Expose @SerializedName("steps") val steps: List<StepItemConfig?>? = null,
    @Expose @SerializedName("step_size") val stepSize: Int? = null,
    @Expose @SerializedName("selected_step_id") private var selectedStepId: String? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ZMImageConfig? = null,
    @Expose @SerializedName("dummy_id") private val dummyId: String? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Yields at most one item, the top container's info banner as ImageTextSnippetType34Data. It
     * returns an empty list when topContainer or its infoBanner is null, or when buildSnippetData
     * gives null, since the nullable cast lets a null result pass through unadded.
     */
    private suspend fun buildTopContainerItems(
        markdownParser: MarkdownParser
    ): List<ListItem> = buildList {
        val borderColor = borderConfig?.borderColor?.resolveColor() ?: Color.TRANSPARENT
        val borderWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth)
        val container = topContainer ?: return@buildList
        val infoBanner = container.infoBanner ?: return@buildList
        // The background colour falls back from the banner's colour to the container's, then to
        // transparent. The last margin entry is the negative pixel size of the border-width
        // dimension.
        val bgDataForInnerSnippet =
            container.buildBgConfigV2(null).copyWith(
                borderColor = borderColor,
                bgColor = infoBanner.bgColor?.resolveColor() ?: container.bgColor?.resolveColor() ?: Color.TRANSPARENT,
                borderWidth = borderWidth,
                margins = listOf(0, 0, 0, -AppContextHolder.mContext.resources.getDimensionPixelSize(borderWidth))
            )
        val snippetData = infoBanner.buildSnippetData(
            markdownParser, bgDataForInnerSnippet
        ) as ImageTextSnippetType34Data?
        if (snippetData != null) {
            // Start margin and start padding are left as buildSnippetData set them, and so is top
            // padding. Only the top, end and bottom margins and the end and bottom padding come
            // from this config's spacing indices.
            snippetData.layoutConfigData = snippetData.layoutConfigData.copy(
                marginTop = SpacingConfig.getDimenForIndex(margin?.top),
                marginEnd = SpacingConfig.getDimenForIndex(margin?.right),
                marginBottom = SpacingConfig.getDimenForIndex(margin?.bottom),
                paddingEnd = SpacingConfig.getDimenForIndex(padding?.right),
                paddingBottom = SpacingConfig.getDimenForIndex(padding?.bottom)
            )
            add(snippetData)
        }
    }

    /**
     * Adds one two-text row when the title or the subtitle config is present, then the top
     * container's bottom separator if it has one. The separator is added even when no row was, and
     * it always comes from topContainer, including for a step header. isFirst picks configured top
     * margin and padding over femto spacing, and picks zero over negative border width for the
     * second background margin.
     */
    private suspend fun buildTextItems(
        markdownParser: MarkdownParser,
        titleConfig: ZMTextConfig?,
        subtitleConfig: ZMTextConfig?,
        isFirst: Boolean
    ): List<ListItem> = buildList {
        val borderColor = borderConfig?.borderColor?.resolveColor() ?: Color.TRANSPARENT
        val borderWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth)
        if ((titleConfig != null || subtitleConfig != null)) {
            val title = titleConfig?.toTextData(markdownParser)
            // The subtitle is marked alpha-touch only when its config has a click action.
            val subtitle = subtitleConfig?.let { config ->
                config.toTextData(markdownParser)?.copy(isAlphaTouch = config.clickAction != null)
            }
            // A missing alignment counts as "left" and gives bias 0.0. An alignment other than
            // left, right or center gives a null bias.
            val snippetHorizontal = TwoTextHorizontalData(
                leftText = title,
                rightText = subtitle,
                // Horizontal bias always follows the top container title alignment
                leftTextHorizontalBias = when (topContainer?.title?.alignment ?: "left") {
                    "left" -> 0.0f
                    "right" -> 1.0f
                    "center" -> 0.5f
                    else -> null
                }
            ).also {
                it.layoutConfigData = LayoutConfigData(
                    marginTop = if (isFirst) SpacingConfig.getDimenForIndex(margin?.top) else R.dimen.sushi_spacing_femto,
                    marginEnd = SpacingConfig.getDimenForIndex(margin?.right),
                    marginBottom = SpacingConfig.getDimenForIndex(margin?.bottom),
                    paddingTop = if (isFirst) SpacingConfig.getDimenForIndex(padding?.top) else R.dimen.sushi_spacing_femto,
                    paddingEnd = SpacingConfig.getDimenForIndex(padding?.right),
                    paddingBottom = SpacingConfig.getDimenForIndex(padding?.bottom)
                )
                // Without a top container the row gets the default background. With one, it shares
                // the banner's border settings but uses only the container's own colour.
                it.bgConfigData = if (topContainer != null) {
                    topContainer.buildBgConfigV2(null).copyWith(
                        borderColor = borderColor,
                        bgColor = topContainer.bgColor?.resolveColor() ?: Color.TRANSPARENT,
                        borderWidth = borderWidth,
                        margins = listOf(
                            0,
                            if (isFirst) 0 else -(AppContextHolder.mContext.resources.getDimensionPixelSize(borderWidth)),
                            0,
                            -(AppContextHolder.mContext.resources.getDimensionPixelSize(borderWidth))
                        )
                    )
                } else {
                    BgConfigData.createDefault()
                }
            }
            add(snippetHorizontal)
        }
        topContainer?.bottomSeparator?.let { add(it.toSpaceVRModel()) }
    }

    /**
     * Converts each non-null step into StepItemData and flags a step as selected when its id, null
     * read as empty, equals selectedStepId ignoring case. For example, "Step2" matches "step2".
     * Every step is checked on its own, so two ids that differ only in case would both be flagged.
     */
    private suspend fun buildStepItems(markdownParser: MarkdownParser): List<ListItem> = buildList {
        val stepDataList = ArrayList<StepItemData>()
        steps?.asSequence()?.filterNotNull()?.forEach {
            val isSelected = it.id.nullToEmpty().equals(selectedStepId, ignoreCase = true)
            stepDataList.add(
                it.getStepItemData(
                    isSelected,
                    markdownParser,
                    bottomImage,
                    stepSize
                )
            )
        }
        // No stepper item is added when steps is null, empty or holds only nulls.
        if (stepDataList.isNotEmpty()) {
            // The background copies this config's base background with corner radius set to femto
            // spacing and per-corner radii cleared. This config instance and its tracking data are
            // passed along with the step list.
            val initialData = HorizontalStepperRvData(
                stepDataList,
                selectedStepId,
                LayoutConfigData(
                    marginEnd = SpacingConfig.getDimenForIndex(margin?.right),
                    marginBottom = SpacingConfig.getDimenForIndex(margin?.bottom),
                    paddingEnd = SpacingConfig.getDimenForIndex(padding?.right),
                    paddingBottom = SpacingConfig.getDimenForIndex(padding?.bottom)
                ),
                buildBgConfigV2(null).copyWith(
                    cornerRadius = R.dimen.sushi_spacing_femto,
                    cornerRadii = null
                ),
                dummyId,
                this@StepperType1Config,
                toTrackingData()
            )
            add(initialData)
        }
    }

    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        gridData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        val parsedList = buildList<ListItem> {
            // A spacer carrying dummyId, or an empty string when it is null, is inserted first.
            // Because of it, every later isEmpty() call in this block returns false.
            add(index = 0, DummyViewData2(dummyId.nullToEmpty()))
            addAll(buildTopContainerItems(markdownParser))
            // With isEmpty() false, the container title row always gets femto top spacing and a
            // negative second background margin.
            addAll(
                buildTextItems(
                    markdownParser,
                    topContainer?.title,
                    topContainer?.subtitle,
                    isEmpty()
                )
            )
            // A null step, or a step with a null id, is compared as an empty id. A step header row
            // is added only when some step matches.
            val selected = steps?.firstOrNull {
                it?.id.nullToEmpty().equals(selectedStepId, ignoreCase = true)
            }
            if (selected != null) {
                addAll(
                    buildTextItems(
                        markdownParser,
                        selected.header?.title,
                        selected.header?.subTitle,
                        isEmpty()
                    )
                )
            }
            addAll(buildStepItems(markdownParser))
            // Looks up the same selected step again, skipping nulls, and takes its nested items.
            // When nothing matches, null goes to parseSnippets.
            val selectedItems = steps?.asSequence()?.filterNotNull()?.firstOrNull {
                it.id.nullToEmpty().equals(selectedStepId, ignoreCase = true)
            }?.items
            addAll(
                snippetCurator.parseSnippets(
                    selectedItems,
                    this@StepperType1Config,
                    markdownParser,
                    curatorHelper
                )
            )
            // A closing spacer with the same id as the leading one brackets the stepper's items.
            add(DummyViewData2(dummyId.nullToEmpty()))
            // Both helper calls work on the list being built and come after every item is added.
            // Snippet config is applied before container config.
            curatorHelper.applySnippetConfig(
                this,
                this@StepperType1Config
            )
            curatorHelper.applyContainerConfig(
                this,
                this@StepperType1Config
            )
        }
        return parsedList
    }

    /**
     * Changes which step the next buildSnippetItems call treats as selected. Because the value is
     * compared ignoring case, ids that differ only in case select the same step.
     */
    fun setSelectedStepId(id: String?) {
        selectedStepId = id
    }

}
