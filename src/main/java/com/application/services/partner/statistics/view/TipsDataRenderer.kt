/*
 * Renders new tips data on the details screen by first finding actions that became COMPLETED since
 * the last render, using the actions saved on the horizontal snippet as the baseline. When any are
 * found, it fills and shows the step completion card, with a count-formatted title, an optional
 * okay button and a replayed animation, and sends an impression event. On every call it then
 * rebuilds the snippet's cards from the new actions and saves those actions as the next baseline.
 * Last, it posts a FragmentActionRunnable and reapplies the stored app bar state.
 */
package com.application.services.partner.statistics.view

import android.view.Gravity
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.data.ResGrowthAction
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.viewmodel.StatisticsHomeViewModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

/**
 * Null input is ignored, but a non-null value of any type other than ResGrowthTipsData makes the
 * cast throw.
 */
class TipsDataRenderer(private val fragment: ResGrowthDetailsFragment) :(Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ResGrowthTipsData?)?.let { data ->
            val localViewModel = fragment.detailsViewModel
            // This baseline is saved on the snippet at the end of the previous call. It is null on
            // the first render or when no snippet is listed, and then every COMPLETED action
            // counts as new.
            val oldData = fragment.listAdapter?.currentList?.
            firstOrNull { listItem -> listItem is HorizontalItemsRVData }?.
            let { it as HorizontalItemsRVData }?.
            extraData as? List<ResGrowthAction>

            // actions that have just moved to COMPLETED compared to the list currently shown
            val completeSteps = ArrayList<ResGrowthAction>().apply {
                // Actions are compared by position. Example: old statuses [PENDING, COMPLETED] and
                // new statuses [COMPLETED, COMPLETED] yield only the first action.
                data.actions?.forEachIndexed {idx, element ->

                    val oldAction = oldData?.getOrNull(idx)

                    if (element.status != oldAction?.status) {
                        if (element.status == "COMPLETED") {
                            add(element)
                        }
                    }
                }
            }.takeIf { it.isEmpty() == false }

            // This block runs only when at least one action newly completed, so the card and the
            // impression event appear on a transition, not on every render.
            completeSteps?.let { steps ->
                fragment.binding?.run {
                    // The card is hidden first, so it stays hidden when stepsCompletionData is
                    // null, while the impression event below is still sent.
                    clStepCompletion.visibility = View.GONE
                    data.stepsCompletionData?.let { stepsData ->
                        clStepCompletion.apply {
                            // The padding values are dimension resource ids layered on the base
                            // margin preset and shared by the button below.
                            val layoutData = LayoutConfigData.Presets.createBaseMargins().apply {
                                paddingStart = R.dimen.sushi_spacing_base
                                paddingEnd = R.dimen.sushi_spacing_base
                                gravity = Gravity.CENTER
                            }

                            // The title is a format pattern whose first placeholder gets the count
                            // of newly completed steps. For example, with two steps "%s steps
                            // done" becomes "2 steps done", which is then passed to highlightFirst
                            // with the configured highlight text.
                            val titleSequence = stepsData.title?.message?.let { title ->
                                String.format(title, steps.size.toString()).let { formattedTitle ->
                                    OrderingStateAndCurlRecorder.highlightFirst(formattedTitle, stepsData.title?.highlightText, null)
                                }
                            }
                            tvStepText.setTextOrHide(titleSequence)

                            // render positive button data
                            btnPositive.run {
                                // The button is bound only when its text is not blank. The chain
                                // yields the button or null, and the also block hides it on null.
                                stepsData.positiveBtnData?.takeIf { !it.text.isNullOrBlank() }?.let { btnData ->
                                    btnData.text?.let {
                                        // Button text gets the same step-count formatting as the
                                        // title.
                                        String.format(it, steps.size.toString())
                                    }.orEmpty().let {  txt ->
                                        ButtonData(
                                            text = txt,
                                            buttonColor = mContext.resources.getColor(R.color.sushi_blue_500,
                                                mContext.theme),
                                            buttonDimension = 1
                                        ).apply {
                                            layoutConfigData = layoutData
                                        }.let {
                                            bindButton(it)
                                        }
                                    }
                                    // Tapping hides the card and reports the source screen, resId,
                                    // the unformatted title pattern and the completed actions'
                                    // titles joined with ", ".
                                    setOnDebouncedClickListener { _ ->
                                        fragment.binding?.clStepCompletion?.visibility = View.GONE
                                        AnalyticsEvent(
                                            eventName = "res_growth_step_completion_okay_tap",
                                            arrayOf(
                                                fragment.sourceScreen,
                                                AppPreferences2.resId,
                                                stepsData.title?.message,
                                                steps.joinToString(transform = OkayTapActionTextMapper)
                                            )
                                        ).send()
                                    }
                                    visibility = View.VISIBLE
                                    // Returning the button makes the chain non-null, so the also
                                    // block leaves it visible.
                                    this
                                }
                            }.also {
                                if (it == null) btnPositive.visibility = View.GONE // i.e hide it if 'text' not provided
                            }
                            // Rewinding to frame 0 before playing makes each completion replay the
                            // animation from the start.
                            lottieView.run {
                                visibility = View.VISIBLE
                                frame = 0
                                playAnimation()
                            }
                            visibility = View.VISIBLE
                        }
                    }
                }
                // Unlike the tap event, this event's title is formatted with the step count. It is
                // sent even when the card could not be shown.
                AnalyticsEvent(
                    eventName = "res_growth_step_completion_impression",
                    arrayOf(
                        fragment.sourceScreen,
                        AppPreferences2.resId,
                        data.stepsCompletionData?.title?.message?.let {
                            String.format(it, steps.size.toString())
                        },
                        steps.joinToString(transform = ImpressionActionTextMapper)
                    )
                ).send()
            }
            // The snippet rebuild runs on every render, including renders where no step completed.
            fragment.let {
                it.bindHeader()
                val context = it.requireContext()

                // The same HorizontalItemsRVData is looked up again and changed in place rather
                // than replaced in the adapter list.
                val snippetLItem = it.listAdapter?.currentList?.
                firstOrNull { listItem -> listItem is HorizontalItemsRVData }?.
                let { it as HorizontalItemsRVData }

                val updatedListItems = ArrayList<ListItem>().apply {
                    // Cards are paired with new actions by index, and items that are not
                    // CardContainerData are dropped.
                    snippetLItem?.horizontalListItems?.forEachIndexed{ idx, item ->
                        val action = data.actions?.let {
                            it.getOrNull(idx)
                        }
                        // only cards carrying a "get started" action are kept, rebuilt from the new action when present
                        (item as? CardContainerData)?.childDataList?.
                        firstOrNull {
                            // The marker is a Pair in a SimpleStringModel's extraData, and the
                            // takeIf also needs its second element to be a non-null
                            // ResGrowthAction. A non-null second element of another type throws on
                            // the cast.
                            it is SimpleStringModel && (it.extraData as? Pair<*, *>)?.first == "action_get_started"
                        }?.let { it as SimpleStringModel }?.extraData?.let { it as? Pair<*, *> }?.takeIf{
                            it.first == "action_get_started" &&
                                    (it.second as ResGrowthAction?) != null
                        }?.also {
                            // Example: for actions [A, B, C] only A gets the start margin and only
                            // C the end margin, while a single action gets both.
                            if (action != null) {
                                // The first action gets the base start margin and the last the
                                // base end margin, judged by equality with the list ends.
                                add(
                                    StatisticsHomeViewModel.buildResGrowthSnippet(
                                        context = context ,
                                        action ,
                                        useBaseMarginStart = data.actions?.first() == action ,
                                        useBaseMarginEnd = data.actions?.last() == action
                                    )
                                )
                            } else {
                                // When the new actions list is shorter, or null, the existing
                                // marked card is kept unchanged.
                                add(item)
                            }
                        }
                    }
                }

                // Without a snippet the rebuilt list is discarded and no baseline is saved, so the
                // next call again treats every COMPLETED action as new.
                snippetLItem?.let { horizontalItemsRVData ->
                    horizontalItemsRVData.horizontalListItems = updatedListItems
                    horizontalItemsRVData.defaultSnapToPosition = null
                    // The saved actions become the baseline that the next call compares against.
                    horizontalItemsRVData.extraData = data.actions
                }
                // The runnable is posted to the root view's queue, so it runs on the UI thread
                // after this call returns.
                it.binding?.root?.post(FragmentActionRunnable(it, 1))
                // This reapplies the state that AppBarOffsetListener last stored, so the freshly
                // bound header matches it.
                it.onAppBarStateChanged(localViewModel.appBarState)
            }
        }
    }
}
