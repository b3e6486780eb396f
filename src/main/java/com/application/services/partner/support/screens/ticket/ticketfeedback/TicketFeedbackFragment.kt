/*
 * Runs the ticket feedback screen. It hands tag data from its arguments to
 * TicketFeedbackViewModel.curateTags on a background dispatcher. It then redraws the tags, the
 * submit button state, the toast and the titles from the view model's StateFlow whenever the view
 * is at least STARTED. Each tag button carries a TagClickListener holding its index, and that
 * listener writes the same state, so a tap returns here as a new emission. Submit and dismiss have
 * their own listeners. The feedbackResult LiveData of a second view model is observed through
 * TicketFeedbackStateObserver.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.TicketFeedbackBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheetViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TicketFeedbackFragment : BaseFragment() {
    var binding: TicketFeedbackBinding? = null
    /**
     * Created on first access and scoped to this fragment. It calls requireContext(), so it must
     * not be read before the fragment is attached.
     */
    val viewModel: TicketFeedbackViewModel by lazy {
        ViewModelProvider(
            this, SupportViewModelFactory(
                requireContext().applicationContext
            )
        )[TicketFeedbackViewModel::class.java]
    }

    /**
     * Built through the same factory and also scoped to this fragment, so both view models share
     * its lifetime.
     */
    val bottomSheetViewModel: TicketFeedbackBottomSheetViewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext().applicationContext)
        )[TicketFeedbackBottomSheetViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(
                com.application.services.partner.zmfeaturesupport.R.layout.fragment_ticket_feedback,
                container,
                false
            )
        binding = TicketFeedbackBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null, and curateTags turns null into an empty tag list.
        val data: WidgetTagsData? = arguments?.getParcelable("support_tag_data")
        // This runs in viewModelScope, so the work is tied to the view model rather than to this
        // view. Its result reaches the UI only through the state flow.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.curateTags(data)
        }

        binding?.root?.setOnClickListener {
            //ignore root click
        }

        binding?.submitButton?.setDebouncedClick(TicketFeedbackSubmitListener(this))

        binding?.dismissButton?.setDebouncedClick(TicketFeedbackBackListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    val views = state.tagList.mapIndexed { index, tag ->
                        ZButton(requireContext()).apply {
                            text = tag.text

                            // The color passed to configure follows the tag's selection.
                            configure(
                                1, 1,
                                AppContextHolder.getColor(
                                    if (tag.isSelected) R.color.sushi_blue_500 else R.color.colorTertiary
                                )
                            )

                            if (tag.isSelected) {
                                setBackgroundTintList(ColorStateList.valueOf(AppContextHolder.getColor(R.color.nps_tag_bg_color)))
                            } else {
                                setTextColor(AppContextHolder.getColor(R.color.textColorTertiary))
                            }
                            // The listener captures the index, not the tag, so on a tap it reads
                            // the current tag from the latest state.
                            setDebouncedClick(TagClickListener(this@TicketFeedbackFragment, index))
                        }
                    }

                    // Every emission rebuilds and replaces all the buttons, so the layout mirrors
                    // the latest tagList.
                    binding?.tagsFlowLayout?.removeAllViews()
                    binding?.tagsFlowLayout?.let { flowLayout ->
                        views.forEach { flowLayout.addView(it) }
                    }

                    binding?.submitButton?.setButtonState(state.isSaveButtonEnabled)

                    // This runs on every emission, whichever field changed, and passes whatever
                    // OneShotValue.getValue returns.
                    context?.let { ctx -> showShortToast(ctx, state.toast.getValue()) }

                    // The title, tag title and hint keep their layout values for any field the
                    // data leaves null.
                    state.tagsData?.let { data ->
                        data.pageTitle?.let { binding?.pageTitle?.text = it }
                        data.tagsTitle?.let { binding?.title?.text = it }
                        data.placeholderText?.let { binding?.feedbackEditText?.hint = it }
                    }
                }
        }

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        bottomSheetViewModel.feedbackResult.observe(viewLifecycleOwner, TicketFeedbackStateObserver(this)::invoke)

        // Logged on each view creation and tagged with the ticket id from the arguments, which may
        // be null.
        AnalyticsEvent(
            eventName = "screen_impression",
            isScreenImpression = true,
            tags = arrayOf(
                "support_ticket_feedback_screen",
                PartnerSettings.getResId(),
                arguments?.getString("support_ticket_id")
            )
        ).track()
    }

    companion object {
    }
}
