/*
 * Renders a rider rating or feedback row inside an order list item and handles taps on its nested
 * list. setAdapterAndListeners gives the row's RecyclerView an adapter with four item renderers
 * that share one RatingClickListener. It has to run on a binding before bindRiderRow, because the
 * feedback path in bindRiderRow casts that adapter without a null check. bindRiderRow uses
 * RiderRowData and its feedback view model to choose which of the subtitle, title, noContentView
 * and list are shown, and builds the feedback items off the main thread in the holder's scope.
 * RatingClickListener fetches fresh data on each tap, changes the option selection flags in place,
 * then submits the updated models again.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FeedbackInputQuestion
import com.application.services.partner.data.model.order.QuestionOption
import com.application.services.partner.data.model.order.RatingOption
import com.application.services.partner.data.model.order.RiderRateQuestionModel
import com.application.services.partner.data.model.order.RiderRateRatingModel
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.RiderFeedbackBinding
import com.application.services.partner.order.ui.viewholders.AdapterNotifyRunnable
import com.application.services.partner.order.ui.viewholders.ListScrollRunnable
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.application.services.partner.ui.viewinteractions.OrderActionsListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Draws one row for the order of the holder it is given and uses that holder's coroutine scope;
 * when actionsListener is null, order actions are dropped.
 */
@Suppress("MagicNumber")
class RiderRowViewRenderer(
    val debouncedOnClickListener: DebouncedOnClickListener,
    val holder: OrderItemViewHolder4,
    val actionsListener: OrderActionsListener?,
    ) {
    /** The row's click listener under the name the extra rider row reads. */
    val listener: DebouncedOnClickListener
        get() = debouncedOnClickListener

    /**
     * With null data or no feedback view model, the subtitle, title, noContentView and list all
     * end up hidden, and so does the divider.
     */
    fun bindRiderRow(riderRowBinding: RiderFeedbackBinding, data: RiderRowData?) {
        val order = holder.order
        val vm = `data`?.riderDetails?.riderFeedbackVM

        // The corner radius is the macro spacing dimension in whole pixels, because
        // getDimensionPixelOffset truncates, then converted to a float.
        val radii = AppContextHolder.mContext.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
        val radiiArray = floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            radii,
            radii,
            radii,
            radii
        )

        riderRowBinding.feedbackLayout?.run {
            setRoundedBackground(
                AppContextHolder.mContext.getResources().getColor(R.color.color_rider_feedback_bck, AppContextHolder.mContext.getTheme()),
                radiiArray,
                null,
                null
            )
        }

        // Wrapping the header logic in run lets return@run skip the rest of the header while the
        // extra-rider click and the list binding below still run.
        run {
            // The early hide applies only when no rating UI is shown, the question set is not of
            // type "LIST", and the root question is an unsubmitted input widget.
            if (`data`?.shouldShowRiderRating != true && vm != null) {
                val feedbackData = vm.feedbackData
                val questions = feedbackData?.questions
                if (questions != null && feedbackData.questionsType != "LIST") {
                    // The root type comes from the question whose id matches rootQuestionId; if
                    // none matches, rcqType is null and normal header binding follows.
                    val rcqType = questions.firstOrNull {
                        it.questionId == feedbackData.rootQuestionId
                    }?.questionType

                    // An unsubmitted input-widget question hides the title, subtitle and submit button.
                    if ((
                            rcqType == "INPUT_WIDGET_RBT" ||
                                rcqType == "INPUT_WIDGET"
                            ) &&
                        feedbackData.isSubmitted.not()
                    ) {
                        riderRowBinding.subtitleText.isVisible = false
                        riderRowBinding.titleText.isVisible = false
                        riderRowBinding.noContentView.isVisible = false
                        return@run
                    }
                }
            }

            // The subtitle shows the view model's title; it turns red only for a submitted
            // feedback whose submittedType is one of the two listed values.
            if (!vm?.title.isNullOrBlank()) {
                riderRowBinding.subtitleText.text = vm?.title
                val context = riderRowBinding.rootLayout.context
                val color =
                    if (vm?.feedbackData?.isSubmitted == true &&
                        (
                            vm.feedbackData?.submittedType == "HIGHTEMP" ||
                                vm.feedbackData?.submittedType == "HIGHTEMPNL"
                        )
                    ) {
                        AppContextHolder.mContext.getResources().getColor(
                            R.color.sushi_red_700,
                            AppContextHolder.mContext.getTheme()
                        )
                    } else {
                        val typedValue = TypedValue()
                        // With resolveRefs true, an attribute that points to a resource gives a
                        // non-zero resourceId and the colour is loaded from resources; a literal
                        // colour leaves resourceId at 0 and its ARGB value in data.
                        context.theme.resolveAttribute(
                            android.R.attr.textColorSecondary,
                            typedValue, true
                        )
                        val colorRes = typedValue.resourceId
                        if (colorRes != 0) {
                            AppContextHolder.mContext.getResources().getColor(
                                colorRes,
                                AppContextHolder.mContext.getTheme()
                            )
                        } else {
                            typedValue.data
                        }
                    }
                riderRowBinding.subtitleText.setTextColor(color)
                val paddingLeft: Int = riderRowBinding.subtitleText.paddingLeft
                val paddingTop = riderRowBinding.subtitleText.paddingTop
                val paddingRight: Int = riderRowBinding.subtitleText.paddingRight
                // The bottom padding copies the top padding when the row is closed for now or has
                // no subtitle, and is 0 otherwise; for example, top 12 gives bottom 12, while a
                // non-blank subtitle that is not closed gives bottom 0.
                riderRowBinding.subtitleText.setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    (if (vm?.showClosedForNow == true ||
                            vm?.subtitle.isNullOrBlank()
                        ) {
                            riderRowBinding.subtitleText.paddingTop
                        } else {
                            null
                        }) ?: 0
                )
                // The weight is 600 when closed for now or high temperature, and 500 otherwise.
                riderRowBinding.subtitleText.setTextFontWeight(
                    (if (vm?.showClosedForNow == true ||
                        vm?.isHighTemp == true
                    ) {
                        600
                    } else {
                        null
                    }) ?: 500
                )
            }
            // Visibility is set outside the title check, so a blank title hides the subtitle view
            // rather than leaving old text visible.
            riderRowBinding.subtitleText.isVisible = !vm?.title.isNullOrBlank()

            // isSet records whether the subtitle branch drew anything; if it did not, both the
            // title and noContentView are hidden.
            var isSet = false
            if (vm != null && !vm.subtitle.isNullOrBlank()) {
                val isDone = vm.showThanksForUpdate
                // Once the thanks flag is set, the subtitle is plain title text; otherwise it
                // appears on noContentView with the view model's colour, type and start icon.
                if (isDone) {
                    riderRowBinding.titleText.isVisible = true
                    riderRowBinding.noContentView.isVisible = false
                    riderRowBinding.titleText.text = vm.subtitle
                } else {
                    riderRowBinding.titleText.isVisible = false

                    riderRowBinding.noContentView.isVisible = true
                    riderRowBinding.noContentView.text = vm.subtitle
                    riderRowBinding.noContentView.setButtonColor(vm.colorId)
                    riderRowBinding.noContentView.setButtonType(vm.feedbackType)
                    riderRowBinding.noContentView.layoutParams?.apply {
                        // For high temperature the button wraps its content and is enabled;
                        // otherwise it fills the width and is disabled. The feedback list build
                        // below can change isEnabled again.
                        width = if (vm.isHighTemp) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                    riderRowBinding.noContentView.isEnabled = vm.isHighTemp
                    riderRowBinding.noContentView.setCompoundDrawablesRelativeWithIntrinsicBounds(vm.iconResId, 0, 0, 0)
                }
                isSet = true
            }
            if (isSet.not()) {
                riderRowBinding.titleText.isVisible = false
                riderRowBinding.noContentView.isVisible = false
            }
        }

        // A tap reports action 40 with the order, and does nothing when the order or the listener
        // is null.
        riderRowBinding.extraRiderRequestView?.setOnDebouncedClickListener {
            order?.let {
                actionsListener?.onOrderAction(40, orderItem = it)
            }
        }

        val view = riderRowBinding.ratingList as RecyclerView
        // The rating branch takes precedence over the feedback branch, and empty rating models
        // hide the list.
        if (`data`?.shouldShowRiderRating == true) {
            val ratingModels = `data`.ratingModels
            if (ratingModels.isNotEmpty()) {
                view.isVisible = true
                // The safe cast means that with no adapter set the list is still made visible but
                // nothing is submitted.
                val adapter = view.getAdapter() as? UniversalListAdapter
                adapter?.submitList(ratingModels)
            } else {
                view.isVisible = false
            }
        } else if (vm != null) {
            val fb = vm.feedbackData
            // The feedback list is shown only while the feedback is unsubmitted.
            if (fb != null && !fb.isSubmitted) {
                view.isVisible = true
                // buildListItems runs on Dispatchers.Default and the views are updated after
                // withContext returns; the second value of the pair decides whether noContentView
                // is enabled.
                holder.scope.launch {
                    val pair =
                        withContext(Dispatchers.Default) { vm.buildListItems() }
                    val adapter = view.getAdapter() as UniversalListAdapter
                    riderRowBinding.noContentView.isEnabled = pair.second
                    adapter.submitList(pair.first)
                    // The scroll runnable is posted to the view's queue instead of running inline,
                    // so it runs after the current submit call has returned.
                    view.post(ListScrollRunnable(adapter, 1))
                }
            } else {
                view.isVisible = false
            }
        } else {
            view.isVisible = false
        }
        // The divider shows if the list, subtitle or title is visible; noContentView alone does
        // not count.
        riderRowBinding.dividerView.isVisible = view.isVisible || riderRowBinding.subtitleText.isVisible || riderRowBinding.titleText.isVisible
    }

    /**
     * Sends noContentView clicks to the debounced listener and builds the list adapter that
     * bindRiderRow and the tap handler later submit to.
     */
    fun setAdapterAndListeners(riderRowBinding: RiderFeedbackBinding, dataProvider: (() -> RiderRowData)?) {
        riderRowBinding.noContentView.setOnClickListener(debouncedOnClickListener)
        val view = riderRowBinding.ratingList as RecyclerView
        val listener = RatingClickListener(dataProvider, this, view, riderRowBinding)
        view.setAdapter(
            UniversalListAdapter(
                listOf(
                    RiderRateQuestionViewRenderer(listener),
                    RiderRateRatingAdapterDelegate(listener),
                    FeedbackQuestionRenderer(listener),
                    FeedbackInputQuestionDelegate(listener)
                )
            )
        )
        val layoutManager = view.getLayoutManager() as LinearLayoutManager
        // With no item animator, the list is redrawn without change animations each time it is
        // submitted again after a tap.
        view.itemAnimator = null
        view.isNestedScrollingEnabled = false
    }

    /**
     * Calls dataProvider on every tap, so it works on the current RiderRowData rather than a copy
     * taken at setup; a null provider makes data null.
     */
    class RatingClickListener(private val dataProvider: (() -> RiderRowData)?, private val viewHolder: RiderRowViewRenderer, private val view: RecyclerView, private val riderRowBinding: RiderFeedbackBinding) : ItemActionListener {
        override fun onItemClicked(item: ListItem?, position: Int) {
            val data = dataProvider?.invoke()
            // For a question option it needs an order, copies the tapped selected flag onto the
            // matching option found by parentQuestionId and optionId, and submits the list again
            // only when that question is the root rating question.
            if (item is RiderRateQuestionOptionModel) {
                viewHolder.holder.order ?: return
                val optionId = item.optionId
                val selected = item.selected
                val childQuestionId = item.parentQuestionId
                var optionTyped: RatingOption? = null
                if (data != null) {
                    optionTyped = data.riderDetails?.riderRatingData?.questions
                        ?.firstOrNull { it.questionId == childQuestionId }
                        ?.optionsList?.firstOrNull { it.optionId == optionId }
                }
                optionTyped?.isSelected = selected
                if (data != null) {
                    if (data.riderRatingRootQuestion?.questionId == childQuestionId) {
                        val adapter = view.getAdapter() as UniversalListAdapter
                        adapter.submitList(data.ratingModels)
                    }
                }
            } else if (item is RiderRateRatingModel) {
                viewHolder.holder.order ?: return
                val question = item.question
                // The selected option of the tapped question is marked in the rating question of
                // data and all others are cleared; every option of each linked child question is
                // also deselected. If nothing is selected, selectedOptId is null.
                val selectedOptId = question?.optionsList?.firstOrNull { it.isSelected }?.optionId
                val ratingQuestions = data?.riderDetails?.riderRatingData?.questions
                data?.riderRatingRatingQuestion?.optionsList?.forEach {
                    it.isSelected = it.optionId == selectedOptId
                    val openEnded = ratingQuestions?.firstOrNull { q -> q.questionId == it.childQuestionId }
                    openEnded?.optionsList?.forEach { op -> op.isSelected = false }
                }
                view.adapter.let { adapter ->
                    (adapter as UniversalListAdapter).submitList(data?.ratingModels)
                }
            } else if (item is RiderRateQuestionModel) {
                // Reports action 17 with the holder's adapter position and its order.
                viewHolder.holder.order?.let {
                    viewHolder.actionsListener?.onOrderAction(
                        17,
                        viewHolder.holder.adapterPosition,
                        it
                    )
                }
            } else if (item is QuestionOption) {
                // Rebuilds the feedback items in the background, as the bind path does, but posts
                // AdapterNotifyRunnable instead of a scroll; it does nothing when data or its
                // feedback view model is null.
                viewHolder.holder.scope.launch {
                    val pair = withContext(Dispatchers.Default) {
                        data?.riderDetails?.riderFeedbackVM?.buildListItems()
                    }
                    if (pair != null) {
                        val adapter = view.getAdapter() as UniversalListAdapter
                        riderRowBinding.noContentView.isEnabled = pair.second
                        adapter.submitList(pair.first)
                        view.post(AdapterNotifyRunnable(adapter, 1))
                    }
                }

            } else if (item is FeedbackInputQuestion) {
                // Reports action 19 with the holder's adapter position and its order.
                viewHolder.holder.order?.let {
                    viewHolder.actionsListener?.onOrderAction(
                        19,
                        viewHolder.holder.adapterPosition,
                        it
                    )
                }
            }
        }

        /**
         * Item changes are ignored; only clicks are handled.
         */
        override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        }
    }
}
