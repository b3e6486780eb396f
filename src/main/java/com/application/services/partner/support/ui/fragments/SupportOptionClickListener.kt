/*
 * Handles a tap on a support button in the option-detail screen. It first builds a description
 * from the option text plus any selected items. It then dispatches on two things: whether the
 * raise-ticket layout is visible, and the button's actionType. Visible-layout actions raise a
 * ticket or post feedback through raiseTicketViewModel. Otherwise the tap schedules an
 * appointment, opens the tape-order screen, or passes the action to supportActionUtils. Every
 * branch except feedback and the generic delegate tracks its own analytics event.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.lifecycleScope
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.tapes.addressinput.SupportAddressInputFragment
import com.application.services.partner.support.ui.viewrenderers.AppointmentItem
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences
import com.google.android.play.core.splitinstall.l0

class SupportOptionClickListener(
    val fragment: SupportOptionDetailFragment,
    val option: SupportOption?,
    val button: SupportButton
) : (View, View) -> Unit {
    override fun invoke(container: View, it: View) {
        // Selected items become a suffix after " - ". For example, items [A, B] give " - A, B",
        // and no selection gives an empty string.
        val ids = if (fragment.selectedItems.isNotEmpty()) {
            " - " + fragment.selectedItems.joinToString()
        } else ""
        // The prefix is the first non-null of: the current option's text, the passed option's
        // text, the button's sub-issue, or "". For example, "Late delivery" with the suffix above
        // gives "Late delivery - A, B".
        val prefix =
            fragment.currentOption?.text?.textVal ?: option?.text?.textVal ?: button.escalationSubIssue ?: ""
        val desc = "$prefix$ids"
        when {
            // viewBinding is asserted non-null, so a tap after the view is destroyed throws. The
            // layout's visibility selects which set of actions applies.
            fragment.viewBinding!!.optionDetailRaiseTicketLayout.isVisible -> {
                // Any other actionType while the layout is visible does nothing.
                when (button.actionType) {
                    "raise_ticket" -> {
                        // The combined description and the typed message follow the issue and
                        // subject. If raiseTicketViewModel is null the upload is skipped, but the
                        // event below is still tracked.
                        fragment.raiseTicketViewModel?.uploadFile(
                            button.escalationIssue,
                            button.escalationSubject, desc,
                            fragment.viewBinding!!.inputMessage.text.toString(),
                            orderId = fragment.orderId,
                            optionId = fragment.arguments?.getString("option_id"),
                        )
                        AnalyticsEvent(
                            "raise_ticket_tap",
                            "support_detail_screen",
                            AppPreferences.resId,
                            fragment.orderId,
                            button.escalationIssue,
                            desc,
                            button.escalationSubject,
                            fragment.viewBinding!!.inputMessage.text.toString(),
                        ).track()
                    }

                    "feedback" -> {
                        // The feedback description is the typed message plus the ids suffix,
                        // without the prefix. The source is the first entry of the support-source
                        // trail, and no analytics event is tracked here.
                        fragment.raiseTicketViewModel?.postSupportFeedback(
                            orderId = fragment.orderId,
                            source = fragment.arguments?.getStringArrayList("support_source")
                                ?.firstOrNull(),
                            feedbackType = fragment.supportOption?.text?.textVal,
                            userOption = button.feedbackType,
                            description = "${fragment.viewBinding!!.inputMessage.text}$ids",
                            optionId = fragment.supportOption?.optionId,
                            pNs = fragment.selectedItemIds.toList(),
                        )
                    }
                }
            }

            else -> {
                when (button.actionType) {
                    "schedule_appointment" -> {
                        // A null pendingSelection leaves every appointment field null. A first
                        // element of another type makes this cast throw.
                        val selected = fragment.pendingSelection?.first as AppointmentItem?
                        fragment.raiseTicketViewModel?.scheduleAppointment(
                            date = selected?.date,
                            id = selected?.slotId,
                            user = selected?.user
                        )
                        // The date is formatted with the fragment's dateFormat only when one was
                        // selected.
                        AnalyticsEvent(
                            eventName = "support_schedule_appointment_tap",
                            "support_detail_screen",
                            AppPreferences.resId,
                            selected?.date?.let { date -> fragment.dateFormat.format(date) },
                            selected?.label,
                            selected?.user?.designation
                        ).track()
                    }

                    "order_tapes" -> {
                        (fragment.activity as? BaseActivity)?.run {
                            showFragment(
                                SupportAddressInputFragment().apply {
                                    // Only the support option is handed to the address-input
                                    // screen.
                                    arguments = bundleOf("support_option" to fragment.supportOption)
                                }
                            )
                        }
                        AnalyticsEvent(
                            eventName = "tape_order_tap",
                            "support_detail_screen",
                            AppPreferences.resId,
                            fragment.supportOption?.text?.textVal
                        ).track()
                    }

                    else -> {
                        // All remaining actions are delegated with the combined description as
                        // sub-issue. The source trail is copied and extended with this screen's
                        // name, and the redirect comes from the button's support-text deeplink.
                        fragment.supportActionUtils.handleAction(
                            action = button.actionType,
                            activity = fragment.activity,
                            fragmentManager = fragment.fragmentManager,
                            message = button.supportText?.textVal,
                            subject = button.escalationSubject,
                            issueType = button.escalationIssue,
                            issueSubType = desc,
                            eventSource = "support_detail_screen", orderId = fragment.orderId,
                            customerNumber = fragment.customerNumber,
                            scope = fragment.lifecycleScope,
                            ticketTitle = button.ticketDescription,
                            sources = ArrayList<String>(
                                fragment.arguments?.getStringArrayList("support_source")
                                    ?: ArrayList<String>()
                            ).apply { add("support_detail_screen") },
                            redirectUrl = button.supportText?.deeplink,
                            supportOption = option
                        )
                    }
                }
            }
        }
    }
}
