/*
 * Shows a screen for rating a meeting. When the view is created, it reads the meeting and kam ids
 * from the arguments, asks the view model to load the rating data, and binds the layout.
 * View-model state is collected while the view is at least STARTED and passed to
 * RateMeetingStateObserver, and feedback edits go to RateMeetingTextWatcher. The submit button
 * fills the view model's answerMap before launching submitRateMeeting, so the map must be complete
 * before that call. applyRatingStyle enlarges and raises the selected rating button and returns
 * unselected ones to normal size.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.RateMeetingRating
import com.application.services.partner.databinding.RateMeetingFragmentBinding
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.RateMeetingViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import android.support.v4.media.ViewAndConcatHelpers as ViewHelpers
import kotlinx.coroutines.launch

class RateMeetingFragment : BaseFragment(R.layout.rate_meeting_fragment) {
    var meetingId: String? = null
    var kamId: String? = null

    private var _binding: RateMeetingFragmentBinding? = null

    /** The screen's binding while its view exists (read by the state observer and rating buttons). */
    val binding: RateMeetingFragmentBinding?
        get() = _binding
    /**
     * Created on first read; requireContext throws if the fragment is not attached, so this must
     * not be touched before attachment.
     */
    val viewModel: RateMeetingViewModel by lazy {
        val factory = PartnerViewModelFactory(requireContext())
        ViewModelProvider(this, factory).get(RateMeetingViewModel::class.java)
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    companion object {
        fun newInstance(bundle: Bundle?): RateMeetingFragment {
            val fragment = RateMeetingFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Views that are not a ZButton are left untouched. Every branch sets scale, z and
         * elevation, so switching a button between selected and unselected fully reverses the
         * previous style.
         */
        fun applyRatingStyle(view: View, rating: RateMeetingRating) {
            val zButton = (view as? ZButton)
            if (zButton != null) {
                if (rating.selected) {
                    ZButton.applyStyle(zButton, 0, rating.ratingColor, 1)
                    zButton.scaleX = 1.2f
                    zButton.scaleY = 1.2f
                    // Raising z and elevation to 4 draws the enlarged button above its neighbours
                    // instead of under them.
                    zButton.z = 4f
                    zButton.elevation = 4f
                } else {
                    // Unselected ratings are drawn in the tertiary text colour
                    val resources = AppContextHolder.mContext.resources
                    ZButton.applyStyle(
                        zButton,
                        2,
                        ViewHelpers.getColorValue(AppContextHolder.mContext, resources, R.color.textColorTertiary),
                        1
                    )
                    zButton.scaleX = 1.0f
                    zButton.scaleY = 1.0f
                    zButton.z = 0f
                    zButton.elevation = 0f
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the binding getter returns null after the view is gone,
        // so every reader must handle null.
        this._binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing, both ids stay null; they are passed to the loader
        // unchanged and become empty strings only at submit.
        meetingId = arguments?.getString("meeting_id")
        kamId = arguments?.getString("kam_id")
        // Runs in viewModelScope, so the load belongs to the view model's lifetime rather than the
        // view's.
        viewModel.viewModelScope.launch {
            viewModel.getRateMeetingData(meetingId, kamId)
        }
        _binding = RateMeetingFragmentBinding.bind(view)
        val btnSubmit = view.findViewById<ZButton>(R.id.btnSubmit)
        btnSubmit.setOnDebouncedClickListener {
            // Collect the answers that are sent with the rating
            viewModel.answerMap.clear()
            // Holds an empty string when no meeting is selected or it has no rating.
            viewModel.answerMap["rating"] = viewModel.selectedMeeting?.rating?.toString().orEmpty()
            // Example: tags A (selected), B (unselected), null and C (selected) give "A, C"; if no
            // tag is selected, the value is an empty string.
            val tags = StringBuilder()
            viewModel.selectedMeeting?.question?.tags?.forEach { tag ->
                if (tag != null && tag.selected) {
                    if (tags.isEmpty()) {
                        tags.append(tag.title)
                    } else {
                        tags.append(", ").append(tag.title)
                    }
                }
            }
            viewModel.answerMap["tags"] = "$tags"
            viewModel.answerMap["feedback"] = viewModel.pendingText.orEmpty()
            viewModel.answerMap["meeting_id"] = meetingId.orEmpty()
            viewModel.answerMap["kam_id"] = kamId.orEmpty()

            // Runs only after answerMap has been filled above, which submitRateMeeting relies on.
            viewModel.viewModelScope.launch {
                viewModel.submitRateMeeting()
            }
        }
        _binding?.toolbarRateMeetings?.navigationIcon =
            AppContextHolder.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow,
                AppContextHolder.mContext.theme
            )
        _binding?.toolbarRateMeetings?.setNavigationOnClickListener {
            // Back from the toolbar goes to the activity's normal back handling.
            activity?.onBackPressed()
        }
        _binding?.etFeedback?.addTextChangedListener(RateMeetingTextWatcher(this))
        // The collector is scoped to the view's lifecycle, so it stops when the view is destroyed
        // and is recreated with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED,RateMeetingStateObserver(this@RateMeetingFragment))
        }
        // Logged each time the view is created, including when it is recreated.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("rate_meeting_page", AppPreferences2.getResId())
        ).track()
    }
}
