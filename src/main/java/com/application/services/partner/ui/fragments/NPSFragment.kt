/*
 * Runs a short NPS survey inside a stub fragment: the user picks a score from a row of buttons,
 * then picks tags for that score's question, then sees a success screen. Survey data comes from
 * the activity's TabbedActivityViewModel, either cached or fetched, and is passed both to
 * populateViews, which fills text and wires the buttons, and to NPSViewModel.loadSurvey. From then
 * on the view model's LiveData drives the UI: the rating list rebuilds the score row, the step
 * value swaps screen groups under a transition, and the close signal leaves the screen. Selection
 * state lives in the selected flags of the NpsRating and tag objects themselves, which the buttons
 * keep in their tag field and the view model reads. Leaving early goes through a confirm popup
 * when the survey defines one, otherwise straight to dismissNps, which notifies dismissListener,
 * logs and updates the stored view count.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.utils.AppUtils2
import android.animation.Animator
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.TransitionValues
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.NPSData
import com.application.services.partner.data.PopupData
import com.application.services.partner.databinding.NpsFragmentBinding
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewmodels.NPSViewModel
import com.application.services.partner.ui.viewmodels.NpsRating
import com.application.services.partner.ui.viewmodels.Question
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewmodels.Tag
import com.application.services.partner.ui.viewmodels.Tag2
import com.application.services.partner.ui.viewrenderers.TagSelectionHandler
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ContextUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast

/**
 * Implements EditableChecker so the host can ask isEditable before leaving. That call may step
 * back or open the confirm popup instead of letting the screen close.
 */
class NPSFragment : LazyStubFragment(), EditableChecker {
    companion object {
        /**
         * The source string is read back only in populateViews for the display event. If the
         * argument is missing, Kotlin's toString on a null String? sends the text "null".
         */
        fun newInstance(source: String): NPSFragment {
            val fragment = NPSFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until onStubViewCreated, and every use goes through a safe call, so UI updates
     * made before then do nothing.
     */
    var binding: NpsFragmentBinding? = null
    /**
     * Bound to the same root view as binding, and supplies the sheet's close text and title.
     */
    var statusBinding: BottomSheetBinding? = null
    /**
     * Late-initialised in onStubViewCreated, which is why isEditable checks isInitialized before
     * touching it.
     */
    lateinit var viewModel: NPSViewModel
    var adapter: ListAdapter? = null
    /**
     * Notified only from dismissNps; closing from the success step or through closeScreenLiveData
     * does not call it.
     */
    var dismissListener: RatingSheetCallbacks? = null

    override fun getStubLayoutId(): Int = R.layout.nps_fragment

    override fun isAddUserScreen(): Boolean = true

    /**
     * Binding and view-model setup must come before the survey is loaded, because populateViews
     * and every observer read binding and viewModel.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = NpsFragmentBinding.bind(view)
        statusBinding = BottomSheetBinding.bind(view)
        // Scoped to this fragment, so rating and step state last only as long as the fragment's
        // view-model store.
        viewModel = ViewModelProvider(this)[NPSViewModel::class]
        val tabbedViewModel = TabbedActivityViewModel.forActivity(activity)
        // With no activity view model, nothing is populated and the score row stays empty.
        if (tabbedViewModel != null) {
            val surveyData = tabbedViewModel.surveyData
            // A cached survey is shown at once. Otherwise the fetch result is observed, and a null
            // emission is ignored, so the screen waits for the next value.
            if (surveyData != null) {
                populateViews(surveyData)
                viewModel.loadSurvey(requireContext(), surveyData)
            } else {
                tabbedViewModel.fetchSurveyData().observe(viewLifecycleOwner) { npsData ->
                    npsData?.let {
                        populateViews(it)
                        viewModel.loadSurvey(requireContext(), it)
                    }
                }
            }
        }

        // Every emission clears and rebuilds the whole score row. Each button keeps its NpsRating
        // in its tag field, which RatingOptionClickListener reads back to find the previously
        // selected score.
        viewModel.ratingItemsLiveData.observe(viewLifecycleOwner) { ratings ->
            binding?.rvRating?.let { rvRating ->
                rvRating.removeAllViews()
                ratings?.forEach { rating ->
                    val btn = ZButton(requireContext()).apply {
                        tag = rating
                        text = rating.rating.toString()
                        setOnDebouncedClickListener(RatingOptionClickListener(rating, this@NPSFragment, rvRating))
                    }
                    updateRatingButtonStyle(btn, rating)
                    rvRating.addView(btn)
                }
            }
        }

        // A null value counts as false, so Continue stays disabled until the view model says
        // otherwise.
        viewModel.canSubmitLiveData.observe(viewLifecycleOwner) { canSubmit ->
            binding?.btnContinue?.isEnabled = canSubmit == true
        }

        // beginDelayedTransition has to run before the visibility changes below, so the transition
        // can record the layout before and after them. TransitionEndListener captures this step
        // value, not whatever the step is when the transition ends.
        viewModel.stepLiveData.observe(viewLifecycleOwner) { step ->
            binding?.mainCL?.let { mainCL ->
                TransitionManager.beginDelayedTransition(
                    mainCL,
                    TransitionSet()
                        .addTransition(SlideInNoAnimation(Gravity.END))
                        .addTransition(SlideOutNoAnimation(Gravity.START))
                        .addListener(TransitionEndListener(step, this@NPSFragment))
                )
            }
            // Step 1 is the score screen, 2 the tag screen and 3 the success screen; any other
            // value, such as 4, leaves the views unchanged. Step 3 does not hide grpScreen0
            // because step 2 has already hidden it.
            when (step) {
                1 -> {
                    binding?.grpScreen0?.visibility = View.VISIBLE
                    binding?.grpScreen1?.visibility = View.GONE
                    binding?.btnContinue?.visibility = View.VISIBLE
                    binding?.btnSubmit?.visibility = View.GONE
                }

                2 -> {
                    binding?.grpScreen0?.visibility = View.GONE
                    binding?.grpScreen1?.visibility = View.VISIBLE
                    binding?.btnContinue?.visibility = View.GONE
                    binding?.btnSubmit?.visibility = View.VISIBLE
                }

                3 -> {
                    binding?.grpScreen1?.visibility = View.GONE
                    binding?.grpSucessScreen?.visibility = View.VISIBLE
                    binding?.btnSubmit?.visibility = View.GONE
                    binding?.btnClose?.visibility = View.VISIBLE
                }
            }
        }

        // Hides the keyboard and marks the survey submitted before leaving, the same order the
        // other exit paths use.
        viewModel.closeScreenLiveData.observe(viewLifecycleOwner) {
            activity?.let { AppUtils2.hideKeyboard(it, null) }
            viewModel.submitted = true
            activity?.onBackPressed()
        }
    }

    /**
     * Example: with a stored count of 2, the confirm event carries "2" and the count is then saved
     * as 3. The fifth field is "1" only while the tag step (2) is showing. The "yes" label
     * separates this confirmation from the "no" one sent by the popup's positive button.
     */
    fun dismissNps() {
        viewModel.submitted = true
        dismissListener?.onNpsDismissed()
        activity?.onBackPressed()
        AnalyticsEvent(
            "mx_nps_dismiss_confirm", arrayOf<String?>(
                AppPreferences.getResId(),
                AppPreferences.getUserId(),
                AppPreferences.getNpsViewCount().toString(),
                viewModel.surveyData?.formId,
                if (viewModel.stepLiveData.value == 2) "1" else "0",
                ContextUtils.mContext.getString(R.string.jumbo_yes),
                viewModel.response?.rating?.toString(),
                viewModel.selectedTagLabels(),
                viewModel.selectedTagsText(),
            )
        ).send()
        // The increment happens after the event is sent, so the event reports the count as it
        // stood while the survey was showing.
        AppPreferences.putInt(AppPreferences.getNpsViewCount() + 1, "nps_view_count")
        AppPreferences.putLong(System.currentTimeMillis(), "nps_dismiss_ts")
    }

    /**
     * Views that are not ZButton are ignored.
     */
    fun updateRatingButtonStyle(view: View, rating: NpsRating) {
        val button = view as? ZButton
        if (button != null) {
            // A selected score takes its own color with dimension 0, is scaled to 1.2 and raised
            // to z and elevation 4 so it draws above its neighbours. Every other score returns to
            // dimension 2 in the tertiary text color at normal scale.
            if (rating.selected) {
                button.configure(dimension = 0, buttonColor = rating.ratingColor)
                button.scaleX = 1.2f
                button.scaleY = 1.2f
                button.z = 4.0f
                button.elevation = 4.0f
            } else {
                button.configure(
                    dimension = 2,
                    buttonColor = ContextUtils.mContext.resources.getColor(
                        R.color.textColorTertiary,
                        ContextUtils.mContext.theme
                    )
                )
                button.scaleX = 1.0f
                button.scaleY = 1.0f
                button.z = 0.0f
                button.elevation = 0.0f
            }
        }
    }

    /**
     * Puts the views into the step-1 layout, hides the loader, copies the survey's texts and
     * attaches all click handlers. The display event sent at the end fires once per call.
     */
    fun populateViews(npsData: NPSData) {
        npsData.also {
            // The free-text field appears only when the remote flag is set. When it does, every
            // edit is copied to viewModel.feedbackText, and a null Editable is stored as "".
            binding?.etFeedback?.visibility = if (RemoteConfigHelper.getRemoteFlag("should_show_nps_free_text_input")) View.VISIBLE else View.GONE
            binding?.btnContinue?.visibility = View.VISIBLE
            binding?.btnSubmit?.visibility = View.GONE
            binding?.btnClose?.visibility = View.GONE
            binding?.grpScreen0?.visibility = View.VISIBLE
            binding?.imgNPS?.visibility = View.VISIBLE
            binding?.pbLoading?.visibility = View.GONE
            binding?.tvHeader?.text = npsData.npsHomeScreenData?.title
            binding?.tvSubHeader?.text = npsData.npsHomeScreenData?.subtitle
            binding?.tvBadRating?.text = npsData.npsHomeScreenData?.textNegative
            binding?.tvGoodRating?.text = npsData.npsHomeScreenData?.textPositive
            binding?.etFeedback?.hint = npsData.npsHomeScreenData?.freeInputHint
            binding?.etFeedback?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.feedbackText = s?.toString() ?: ""
                }
            })
            binding?.tvSuccessHeader?.text = npsData.successScreenData?.title
            binding?.tvSuccessSubHeader?.text = npsData.successScreenData?.subtitle
            binding?.btnContinue?.text = npsData.npsHomeScreenData?.cta
            binding?.btnSubmit?.text = npsData.npsChildScreenData?.cta
            binding?.btnClose?.text = npsData.successScreenData?.cta

            // Each button advances only when the step matches its own screen, so a late click
            // after the step has already changed is ignored. Continue first hides the keyboard and
            // drops focus from the feedback field.
            binding?.btnContinue?.setOnDebouncedClickListener {
                activity?.let {
                    AppUtils2.hideKeyboard(it, null)
                    binding?.etFeedback?.clearFocus()
                }
                if (viewModel.stepLiveData.value == 1) viewModel.advanceStep()
            }

            binding?.btnSubmit?.setOnDebouncedClickListener {
                if (viewModel.stepLiveData.value == 2) {
                    viewModel.advanceStep()
                }
            }

            binding?.btnClose?.setOnDebouncedClickListener {
                if (viewModel.stepLiveData.value == 3) {
                    viewModel.advanceStep()
                }
            }

            binding?.etFeedback?.setOnFocusChangeListener { _, _ -> }

            // From step 3 or 4 the sheet closes directly and sends no event. From earlier steps it
            // shows the popup, or dismisses at once when there is none, and then sends the click
            // event.
            statusBinding?.tvClose?.setOnDebouncedClickListener {
                if (viewModel.stepLiveData.value == 3 || viewModel.stepLiveData.value == 4) {
                    viewModel.submitted = true
                    activity?.onBackPressed()
                } else {
                    val popup = viewModel.surveyData?.popupData
                    if (popup != null) {
                        showConfirmPopup(popup)
                    } else {
                        dismissNps()
                    }

                    // When there is no popup, dismissNps has already raised the stored count.
                    // Example: count 2 gives "2" in the confirm event and "3" in this click event.
                    AnalyticsEvent(
                        "mx_nps_dismiss_click", arrayOf<String?>(
                            AppPreferences.getResId(),
                            AppPreferences.getUserId(),
                            AppPreferences.getNpsViewCount().toString(),
                            viewModel.surveyData?.formId,
                            if (viewModel.stepLiveData.value == 2) "1" else "0",
                            viewModel.response?.rating?.toString(),
                            viewModel.selectedTagLabels(),
                            viewModel.selectedTagsText(),
                        )
                    ).send()
                }
            }
            statusBinding?.tvTitle?.text = npsData.npsHomeScreenData?.pageTitle

            // Within this file the count rises only in dismissNps, so every display before the
            // first dismissal overwrites this timestamp.
            if (AppPreferences.getNpsViewCount() == 0) {
                AppPreferences.putLong(System.currentTimeMillis(), "nps_first_view_ts")
            }

            // The stage field is fixed at "0" because the screen always opens on the score step.
            AnalyticsEvent(
                "mx_nps_screen_display", arrayOf<String?>(
                    AppPreferences.getResId(),
                    AppPreferences.getUserId(),
                    AppPreferences.getNpsViewCount().toString(),
                    npsData.formId,
                    "0",
                    arguments?.getString("source").toString(),
                )
            ).send()
        }
    }

    /**
     * The negative button (cta1) dismisses the survey. The positive button (cta2) only logs a "no"
     * confirmation, and the survey stays on screen.
     */
    fun showConfirmPopup(popup: PopupData) {
        MaterialDialog(
            requireContext(),
            popup.title,
            popup.subtitle).apply {
            icon = ContextUtils.getDrawable(R.drawable.ic_alert)
            setNegativeButtonWithLambda(
                popup.cta1,
                ContextUtils.getColor(R.color.textColorTertiary)
            ) {
                dismissNps()
            }
            setPositiveButtonWithLambda(
                popup.cta2,
                ContextUtils.getColor(R.color.sushi_blue_500)
            ) {
                AnalyticsEvent(
                    "mx_nps_dismiss_confirm", arrayOf<String?>(
                        AppPreferences.getResId(),
                        AppPreferences.getUserId(),
                        AppPreferences.getNpsViewCount().toString(),
                        viewModel.surveyData?.formId,
                        if (viewModel.stepLiveData.value == 2) "1" else "0",
                        ContextUtils.mContext.getString(R.string.jumbo_no),
                        viewModel.response?.rating?.toString(),
                        viewModel.selectedTagLabels(),
                        viewModel.selectedTagsText(),
                    )
                ).send()
            }
            // The dialog is shown only while the fragment is at least RESUMED and its activity is
            // not finishing. Otherwise no dialog appears, and isEditable still reports the back
            // press as handled.
            if (this@NPSFragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                val hostActivity = this@NPSFragment.activity
                if (hostActivity != null && !hostActivity.isFinishing) {
                    show()
                }
            }
        }
    }

    /**
     * A two-view function type so it can be passed straight to setOnDebouncedClickListener. Only
     * the second view is styled, so it must be the score button that was tapped.
     */
    class RatingOptionClickListener(
        private val rating: NpsRating,
        private val fragment: NPSFragment,
        private val rvRating: LinearLayout
    ) : ((View, View) -> Unit) {
        override fun invoke(
            view: View,
            clickedView: View,
        ) {
            // Tapping the score that is already selected changes nothing except hiding the
            // keyboard at the end.
            if (!rating.selected) {
                rating.selected = true
                fragment.updateRatingButtonStyle(clickedView, rating)

                // Deselects whichever other button holds a selected score and clears that score's
                // tags, so only one score is ever selected and tags from an earlier score are not
                // left selected.
                rvRating.children.filterIsInstance<ZButton>().forEach { child ->
                    if (child != clickedView) {
                        val otherRating = child.tag as? NpsRating
                        if (otherRating?.selected == true) {
                            val childRating = child.tag as? NpsRating
                            childRating?.let {
                                it.selected = false
                                fragment.updateRatingButtonStyle(
                                    child,
                                    it
                                )
                                it.question?.tags?.forEach {
                                    it.selected = false
                                }
                            }
                        }
                    }
                }

                // The image is hidden once any score is chosen.
                fragment.binding?.imgNPS?.visibility = View.GONE
                // The tapped score becomes the response before updateCanSubmit runs, so the
                // recalculation sees the new choice.
                with(fragment.viewModel) {
                    if (rating.selected) {
                        response = rating
                        if (showIntro) step.value = 1
                    }
                    updateCanSubmit()
                }

                // Continue's label is taken from the view model after the response changes. The
                // tag chips are rebuilt from the new score's question.
                with(fragment.binding) {
                    this?.btnContinue?.text = fragment.viewModel.headerText()
                    this?.rvTagsList?.let { chipGroup ->
                        val response = fragment.viewModel.response
                        val tags = response?.question?.tags
                        this.tvTagsHeader?.text = response?.question?.title
                        chipGroup.removeAllViews()
                        tags?.forEach { tag ->
                            tag.selected = false
                            val chip = ZButton(fragment.requireContext()).apply {
                                configure(
                                    1,
                                    1,
                                    (if (tag.selected) tag.tagColor else null)
                                        ?: ContextUtils.mContext.resources.getColor(
                                            R.color.colorTertiary,
                                            ContextUtils.mContext.theme
                                        )
                                )
                                if (tag.selected) {
                                    backgroundTintList =
                                        ColorStateList.valueOf(
                                            ContextUtils.mContext.resources.getColor(
                                                R.color.nps_tag_bg_color,
                                                ContextUtils.mContext.theme
                                            )
                                        )
                                } else {
                                    setTextColor(
                                        ContextUtils.mContext.resources.getColor(
                                            R.color.textColorTertiary,
                                            ContextUtils.mContext.theme
                                        )
                                    )
                                }
                                text = tag.title
                                // This chip toggles through TagSelectionHandlerImpl, which
                                // enforces the tagThreshold limit.
                                setOnDebouncedClickListener {
                                    // Uses the response captured when the chips were built. A
                                    // question-less response makes the tap do nothing.
                                    val question = response?.question ?: return@setOnDebouncedClickListener
                                    // The chip is restyled only when the handler accepts the
                                    // toggle; a refused tap leaves its look unchanged.
                                    if (TagSelectionHandlerImpl(fragment).updateTagSelection(tag, question)) {
                                        configure(
                                            1,
                                            1,
                                            (if (tag.selected) tag.tagColor else null)
                                                ?: ContextUtils.mContext.resources.getColor(
                                                    R.color.colorTertiary,
                                                    ContextUtils.mContext.theme
                                                )
                                        )
                                        if (tag.selected) {
                                            backgroundTintList =
                                                ColorStateList.valueOf(
                                                    ContextUtils.mContext.resources.getColor(
                                                        R.color.nps_tag_bg_color,
                                                        ContextUtils.mContext.theme
                                                    )
                                                )
                                        } else {
                                            setTextColor(
                                                ContextUtils.mContext.resources.getColor(
                                                    R.color.textColorTertiary,
                                                    ContextUtils.mContext.theme
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            chipGroup.addView(chip)
                        }
                    }
                }
            }
            // Runs for every tap, including a tap on the already selected score, so the keyboard
            // never stays open over the score row.
            fragment.activity?.let {
                AppUtils2.hideKeyboard(it, null)
                fragment.binding?.etFeedback?.clearFocus()
            }
        }

    }

    /**
     * Returns true when it has consumed the back action itself. From step 2 it goes back to step
     * 1. From another non-final step it shows the popup when one exists. Otherwise, or before the
     * view model is set, it returns false and the host proceeds.
     */
    override fun isEditable(): Boolean {
        if (!::viewModel.isInitialized) return false
        var handled = false
        if (!viewModel.isOnFinalScreen()) {
            when (viewModel.stepLiveData.value) {
                2 -> {
                    // Sets step directly instead of calling advanceStep. The step observer then
                    // plays the transition and restores the score screen, and canSubmit is
                    // recomputed for it.
                    viewModel.step.value = 1
                    viewModel.updateCanSubmit()
                    handled = true
                }
            }
            if (!handled) {
                viewModel.surveyData?.popupData?.let { popup ->
                    showConfirmPopup(popup)
                    return true
                } // If no popup, fall through (handled = false)
            }
        }
        return handled
    }

    /**
     * Enforces the view model's tagThreshold on tag taps. Example: with a threshold of 3 and three
     * tags already selected, selecting a fourth shows the toast and returns false. Deselecting one
     * of the three is always allowed and returns true.
     */
    class TagSelectionHandlerImpl(
        private val fragment: NPSFragment
    ) : TagSelectionHandler {

        override fun updateTagSelection(
            tag: Tag,
            question: Question
        ): Boolean {
            if (!tag.selected) {
                // A question with no tags counts as zero selected, so the first selection is
                // always accepted unless the threshold is 0 or less.
                val currentlySelectedCount = question.tags?.count { it.selected } ?: 0
                if (currentlySelectedCount >= fragment.viewModel.tagThreshold) {
                    fragment.requireContext().showToast(
                        ContextUtils.mContext.resources.getString(
                            R.string.max_tag_select,
                            fragment.viewModel.tagThreshold
                        )
                    )
                    return false
                }
            }
            // The flag is flipped before updateCanSubmit so the recalculation sees the new state.
            tag.selected = !tag.selected
            fragment.viewModel.updateCanSubmit()
            return true
        }

        /** The same rule for a rating's chip, whose question holds its tags as Tag2. */
        fun updateTagSelection(
            tag: Tag2,
            question: Question
        ): Boolean {
            // Same threshold check and toggle as the Tag overload, applied to Tag2 objects.
            if (!tag.selected) {
                val currentlySelectedCount = question.tags?.count { it.selected } ?: 0
                if (currentlySelectedCount >= fragment.viewModel.tagThreshold) {
                    fragment.requireContext().showToast(
                        ContextUtils.mContext.resources.getString(
                            R.string.max_tag_select,
                            fragment.viewModel.tagThreshold
                        )
                    )
                    return false
                }
            }
            tag.selected = !tag.selected
            fragment.viewModel.updateCanSubmit()
            return true
        }

    }

    /**
     * Applies the state that must wait until the screen swap has finished, keyed by the step
     * captured when the transition began.
     */
    class TransitionEndListener(
        private val type: Int?,
        private val fragment: NPSFragment
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        /**
         * Only a completed transition applies the step's state. A cancelled one applies nothing.
         */
        override fun onTransitionEnd(transition: Transition) {
            applySuccessState(transition)
        }
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}

        private fun applySuccessState(transition: Transition) {
            when (type) {
                // After the move to the tag step, clipping is turned back on for the main
                // container.
                2 -> {
                    fragment.binding?.mainCL?.apply {
                        clipChildren = true
                        clipToPadding = true
                    }
                }
                // The success animation plays only when the view model allows it for the chosen
                // score and the survey gives a non-blank URL. If loading fails, the view is hidden
                // again.
                3 -> {
                    if (fragment.viewModel.shouldShowSuccessAnimation(fragment.viewModel.response?.rating)) {
                        fragment.viewModel.surveyData?.successScreenData?.animUrl?.takeIf { it.isNotBlank() }
                            ?.let { url ->
                                fragment.binding?.lottieView?.let { lottieView ->
                                    lottieView.visibility = View.VISIBLE
                                    lottieView.setFailureListener {
                                        lottieView.visibility = View.GONE
                                    }
                                    lottieView.setAnimationFromUrl(url)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Returns no animator for appearing views, so inside the transition set it only slides
     * disappearing views out toward its gravity edge.
     */
    class SlideInNoAnimation(i: Int) : Slide(i) {
        override fun onAppear(
            sceneRoot: ViewGroup,
            view: View,
            transitionValues: TransitionValues?,
            transitionValues2: TransitionValues?
        ): Animator? {
            return null
        }
    }

    /**
     * Returns no animator for disappearing views, so inside the transition set it only slides
     * appearing views in from its gravity edge.
     */
    class SlideOutNoAnimation(i: Int) : Slide(i) {
        override fun onDisappear(
            sceneRoot: ViewGroup,
            view: View,
            transitionValues: TransitionValues?,
            transitionValues2: TransitionValues?
        ): Animator? {
            return null
        }
    }
}
