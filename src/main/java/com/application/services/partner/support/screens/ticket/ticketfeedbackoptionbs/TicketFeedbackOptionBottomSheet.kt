/*
 * Shows a bottom sheet with two follow-ups on a support ticket: share feedback, or reopen the
 * ticket. The parent fragment is captured as the listener on attach and released on detach. Each
 * action button dismisses the sheet first and then calls the matching listener method. The share
 * path passes along the "support_feedback" string from the arguments. Both button labels combine a
 * text string with an icon-font glyph, in a given size and colour.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.support.databinding.BottomsheetTicketFeedbackOptionBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.R as PartnerR

class TicketFeedbackOptionBottomSheet : BaseBottomSheetFragment() {

    private var listener: FeedbackOptionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the parent fragment implements FeedbackOptionListener;
        // otherwise it stays null and the buttons just dismiss the sheet.
        listener = parentFragment as? FeedbackOptionListener
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the detached sheet from holding on to its parent fragment.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.bottomsheet_ticket_feedback_option, container, false
        )
    }

    override fun getPeekHeight(view: View): Int {
        // Returns the full measured height of the inflated content as the peek height given to the
        // base sheet.
        return view.measuredHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BottomsheetTicketFeedbackOptionBinding.bind(view)
        binding.ticketFeedbackOptionDismissButton.setOnClickListener {
            // The state-loss variant lets the sheet close even after the host's state has been
            // saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.ticketFeedbackOptionShareFeedbackButton.apply {
            setText(
                ColorUtils.buildIconText(
                    requireContext(),
                    AppContextHolder.getString(PartnerR.string.share_feedback),
                    AppContextHolder.getDimen(PartnerR.dimen.sushi_textsize_500).toInt(),
                    AppContextHolder.getString(PartnerR.string.iconfont_edit),
                    AppContextHolder.getColor(PartnerR.color.sushi_blue_500)
                )
            )
            setOnDebouncedClickListener {
                dismissAllowingStateLoss()
                // The argument is null when the sheet was opened without arguments or without the
                // "support_feedback" key, and the listener must accept that.
                listener?.onFeedbackShared(arguments?.getString("support_feedback"))
            }
        }

        binding.ticketFeedbackOptionReopenTicketButton.apply {
            setText(
                ColorUtils.buildIconText(
                    requireContext(),
                    AppContextHolder.getString(R.string.reopen_this_ticket),
                    AppContextHolder.getDimen(PartnerR.dimen.sushi_textsize_600).toInt(),
                    AppContextHolder.getString(PartnerR.string.icon_raise_ticket),
                    AppContextHolder.getColor(PartnerR.color.sushi_blue_500)
                )
            )
            setOnDebouncedClickListener {
                dismissAllowingStateLoss()
                // Dismissal comes before the callback, so the parent reacts with the sheet already
                // on its way out.
                listener?.onTicketReopenRequested()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Implemented by the parent fragment to receive the two choices made in this sheet.
     */
    interface FeedbackOptionListener {
        fun onTicketReopenRequested()
        fun onFeedbackShared(feedback: String?)
    }
}
