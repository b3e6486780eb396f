/*
 * Builds the flat list of UI items for a scheduled-off warning screen from a nullable response and
 * emits it once into a LiveData scope. It takes the markdown parser from the view model and makes
 * the head of the list from the optional top image and title. A details block follows: an optional
 * padded title with a thin spacer under it, then one title/subtitle snippet per slot.
 * SnippetCuratorHelper adds spacing to the details block alone before that block is appended after
 * the head items.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.model.ScheduledOffWarningResponse
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleSubtitleSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ScheduleOffWarningCurator(
    private val response: ScheduledOffWarningResponse?,
    private val viewModel: MarkdownViewModel
) {

    suspend fun curateData(emitter: LiveDataScope<List<Any>>) {
        // A null response returns before emit, so the LiveData gets no value at all, not even an
        // empty list.
        val data = response ?: return
        val markdownParser = viewModel.markdownParser

        val topDataList = mutableListOf<Any>()
        data.topImage?.let { topDataList.add(it.toImageData()) }
        data.title?.toTextData(markdownParser)?.let { textData ->
            val titleData = TitleData(null, textData)
            titleData.layoutConfigData = layoutConfigData {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
            topDataList.add(titleData)
        }

        val detailsSnippetsList = mutableListOf<ListItem>()

        val detailsData = data.offlineSlotDetails
        // The details header and its spacer appear only when the details, their title and the
        // parsed text are all non-null. Slots are handled separately below, so slots can be shown
        // without a header.
        if (detailsData != null && detailsData.title != null) {

            detailsData.title.toTextData(markdownParser)?.let { textData ->
                val titleData = TitleData(null, textData)
                titleData.layoutConfigData = layoutConfigData {
                    paddingStart = R.dimen.sushi_spacing_base
                    paddingEnd = R.dimen.sushi_spacing_base
                    paddingTop = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_mini
                    marginTop = R.dimen.sushi_spacing_base
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                }
                detailsData.background?.let {
                    titleData.bgConfigData = it.toBgConfigData()
                }
                detailsSnippetsList.add(titleData)
                // A spacer of pico height, converted to pixels through the application context,
                // goes between the details title and the first slot. It uses the same start and
                // end margins as the title.
                detailsSnippetsList.add(
                    SpaceView(
                        height = AppContextHolder
                            .mContext
                            .resources
                            .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    ).apply {
                        setLayoutConfig(
                            layoutConfigData {
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                            }
                        )
                    }
                )
            }
        }

        detailsData?.slots?.let { slotsList ->
            for (index in slotsList.indices) {
                // Null entries are skipped, but they still count for the first and last checks
                // below. If the first entry is null, no snippet gets the larger top padding.
                slotsList.getOrNull(index)?.let { offlineSlotList ->
                    val snippetData = TitleSubtitleSnippetData(
                        title = offlineSlotList.title?.toTextData(markdownParser)?.apply {
                            layoutConfigData = layoutConfigData {
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                            }
                        },
                        subTitle = offlineSlotList.slot?.toTextData(markdownParser)?.apply {
                            layoutConfigData = layoutConfigData {
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                            }
                        }
                    )
                    // With three slots, index 0 gets base top and micro bottom padding, index 1
                    // gets micro on both sides, and index 2 gets micro top and base bottom. A
                    // single slot gets base padding on both sides.
                    val topPadding = if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
                    val bottomPadding = if (index == slotsList.lastIndex) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro

                    snippetData.layoutConfigData = layoutConfigData {
                        paddingTop =  topPadding
                        paddingBottom = bottomPadding
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                    // Each slot snippet gets the same details background as the details title.
                    response.offlineSlotDetails?.background?.let {
                        snippetData.bgConfigData = it.toBgConfigData()
                    }
                    detailsSnippetsList.add(snippetData)
                }
            }
        }

        // The spacing pass runs only on the details items, before they are merged, so the head
        // items are untouched. The macro spacing is passed as float pixels from getDimension.
        SnippetCuratorHelper.addSpacing(
            detailsSnippetsList,
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
        )

        // Head items come first, followed by the details items in the order they were built.
        topDataList.addAll(detailsSnippetsList)

        emitter.emit(topDataList)
    }
}
