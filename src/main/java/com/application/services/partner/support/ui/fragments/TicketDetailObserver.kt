/*
 * Drives a ticket detail fragment from two observed streams, chosen by the kind given at
 * construction: kind 0 receives a Resource holding the ticket, and any other kind receives a
 * nullable SupportWidget. The ticket path switches loading visibility and fills the toolbar title
 * and status tag, subtitle, creation date and an optional shaking comment banner. It also stores
 * issue and subIssue on the fragment. The widget path passes those stored values on, so their
 * content depends on which emission came first. Both paths need the fragment's binding to be
 * non-null when a value arrives.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.formatDayMonth
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SupportWidget
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * A value of the wrong type for the chosen kind fails its cast in onChanged and throws.
 */
internal class TicketDetailObserver(private val fragment: SalesforceTicketDetailFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
    when (kind) {
        0 -> {
            // A null value also fails this cast.
            val resource = value as Resource<*>
            // Throws if the view binding has been cleared, so values must stop arriving once the
            // view is gone.
            val binding = fragment.binding!!
            val isLoading = resource.status == Resource.Status.LOADING
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // The input group is hidden while loading; on success it is set again below from the
            // ticket status.
            binding.ticketDetailsInputGroup.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.progressBar.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val ticket = resource.data as? SFTicket
                    if (ticket != null) {
                        fragment.issue = ticket.issue
                        fragment.subIssue = ticket.subIssue
                        // Closed and Solved hide the input group; any other status, including
                        // null, shows it.
                        binding.ticketDetailsInputGroup.visibility = if (ticket.status == "Closed" || ticket.status == "Solved") View.GONE else View.VISIBLE
                        val toolbarBinding = fragment.toolbarBinding!!
                        // A title set on the fragment wins; otherwise the placeholder string is
                        // formatted with the ticket id, or with an empty string when the id is
                        // null.
                        var title = fragment.ticketTitle
                        if (title == null) {
                            val id = ticket.ticketId
                            title = AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.zmfeaturesupport.R.string.ticker_id_placeholder,
                                id ?: ""
                            )
                        }
                        toolbarBinding.tvTitle.text = title
                        // The tag is shown even when tvTag is not a SushiTag, and then its text,
                        // colour and caps stay unset.
                        toolbarBinding.tvTag.visibility = View.VISIBLE
                        (toolbarBinding.tvTag as? SushiTag)?.text = ticket.statusText
                        (toolbarBinding.tvTag as? SushiTag)?.setTagColor(SupportViewStyler.getStatusColor(ticket.status))
                        (toolbarBinding.tvTag as? SushiTag)?.isAllCaps = true
                        // Fallback order is fragment subtitle, then ticket title, then issue. For
                        // example, a null subtitle and null ticketTitle with issue "Payment" show
                        // Payment. A blank result hides the view.
                        val subTitle = fragment.ticketSubtitle.value ?: ticket.ticketTitle ?: ticket.issue ?: ""
                        binding.tvTicketTitle.text = subTitle
                        binding.tvTicketTitle.visibility = if (subTitle.isNotBlank()) View.VISIBLE else View.GONE
                        // With no date, the created-on view keeps whatever visibility and text it
                        // already had.
                        if (!ticket.ticketDate.isNullOrBlank()) {
                            // Same day-month format as the ticket list rows (SFTicketPreviewVR).
                            val s2 = formatDayMonth(ticket.ticketDate.orEmpty())
                            binding.tvTicketCreatedAt.text = AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.zmfeaturesupport.R.string.created_on,
                                s2
                            )
                            binding.tvTicketCreatedAt.visibility = View.VISIBLE
                        }
                        val bundle = fragment.getArguments()
                        if (bundle != null) {
                            // The banner text comes from the ticket_comment argument; a missing or
                            // blank value leaves the banner untouched.
                            val intentString = bundle.getString("ticket_comment")
                            if (intentString != null) {
                                val intentStringOrNull = if (intentString.isNotBlank()) intentString else null
                                if (intentStringOrNull != null) {
                                    binding.ticketDetailsCommentBanner.visibility = View.VISIBLE
                                    val textView2 = binding.ticketDetailsCommentBannerText
                                    textView2.text = intentStringOrNull
                                    textView2.setCornerRadiusBackground(AppContextHolder.getColor(R.color.sushi_yellow_200), AppContextHolder.getDimension(R.dimen.sushi_spacing_micro), AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), AppContextHolder.getColor(R.color.sushi_yellow_300))
                                    val textView3 = binding.ticketDetailsCommentBannerCloseIcon
                                    textView3.setDebouncedClick(SalesforceCommentBannerHider(fragment))
                                    // With one target value, translationY runs from its current 0
                                    // towards -15 px. CycleInterpolator(5) then swings it between
                                    // -15 and +15 px for five cycles over 5000 ms, starting after
                                    // a 1000 ms delay.
                                    val ofFloat = ObjectAnimator.ofFloat(binding.ticketDetailsCommentBanner, "translationY", *FloatArray(1) { -15.0f })
                                    ofFloat.setDuration(5000L)
                                    ofFloat.interpolator = CycleInterpolator(5.0f)
                                    ofFloat.startDelay = 1000L
                                    ofFloat.start()
                                }
                            }
                        }
                    } else {
                        // A success without an SFTicket shows the same toast as an error: the
                        // resource message, or the generic fallback string. It is shown only while
                        // the fragment still has a context.
                        val context = fragment.getContext()
                        if (context != null) {
                            var s = resource.message
                            if (s == null) s = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, context, s)
                        }
                    }
                }
                // Errors show the toast only; LOADING and any other status change nothing beyond
                // the visibility set above.
                Resource.Status.ERROR -> {
                    val context = fragment.getContext()
                    if (context != null) {
                        var s = resource.message
                        if (s == null) s = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        showToast(R.color.sushi_merchant_grey_800, context, s)
                    }
                }
                else -> Unit
            }
        }
        else -> {
            // Null hides the helpful widget. A widget hides the input group and shows itself in
            // its place.
            val widget = value as SupportWidget?
            val binding = fragment.binding!!
            if (widget == null) {
                binding.ticketDetailsHelpfulWidget.visibility = View.GONE
            } else {
                binding.ticketDetailsInputGroup.visibility = View.GONE
                binding.ticketDetailsHelpfulWidget.visibility = View.VISIBLE
                // Issue and subIssue here are whatever the ticket branch last stored, which may
                // still be unset if no ticket has loaded yet.
                binding.ticketDetailsHelpfulWidget.bindWidget(
                    widget,
                    fragment.getActivity(),
                    fragment.getChildFragmentManager(),
                    source = "support_ticket_detail_screen",
                    ticketId = fragment.ticketId,
                    issue = fragment.issue,
                    subIssue = fragment.subIssue,
                    scope = l0.lifecycleScopeOf(fragment)
                )
            }
        }
    }
    }
}
