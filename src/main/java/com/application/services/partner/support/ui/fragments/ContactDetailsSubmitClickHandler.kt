/*
 * Handles the submit tap on the contact details screen. It first logs a raise_ticket_tap analytics
 * event tagged with the screen, the AppPreferences2.getResId() value and the title text. It then
 * flattens every contact group into one text block and passes it, with the button's escalation
 * fields, to the view model's uploadFile. When the fragment has no view model, only the event is
 * sent.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.ui.viewrenderers.SupportOptionGroup
import com.application.services.partner.utils.AppPreferences2

internal class ContactDetailsSubmitClickHandler(
    private val fragment: SupportContactDetailsFragment,
    private val supportButton: SupportButton,
    private val supportOption: SupportOption
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clicked: View) {
        AnalyticsEvent(
            eventName = "raise_ticket_tap",
            tags = arrayOf(
                "support_contact_details_screen",
                AppPreferences2.getResId(),
                fragment.rootBinding?.tvTitle?.text.toString()
            )
        ).send()

        fragment.viewModel?.apply {
            val escalationType = supportButton.escalationIssue
            val escalationId = supportButton.escalationSubject
            val combinedText = StringBuilder()
            val rvDataList = contactDetailsCurator.contacts
            for (data in rvDataList) {
                val optionGroup = data as? SupportOptionGroup
                // Each group adds its header and a space; input_text options add "subTitle :
                // value", input_text_mobile options put hintValue before the value, and options
                // with empty text add nothing. A line separator still follows every option, so
                // header "Phone" with one mobile option (subtitle "Mobile", hint "+1", value
                // "5550100") yields "Phone Mobile : +1 5550100" plus a newline.
                combinedText.append("${optionGroup?.header} ")
                optionGroup?.options?.forEach {
                    if (it.type == "input_text" && !it.textValue.isNullOrEmpty()) {
                        combinedText.append("${it.subTitleText} : ${it.textValue}")
                    } else if (it.type == "input_text_mobile" && !it.textValue.isNullOrEmpty()) {
                        combinedText.append("${it.subTitleText} : ${it.hintValue} ${it.textValue}")
                    }
                    combinedText.append(System.lineSeparator())
                }
            }
            val extraData = combinedText.toString()
            // escalationIssue goes in as the type and escalationSubject as the id.
            uploadFile(
                escalationType,
                escalationId,
                details = extraData
            )
        }
    }

}
