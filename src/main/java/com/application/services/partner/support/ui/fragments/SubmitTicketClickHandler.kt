/*
 * Handles the submit tap on the raise ticket form. It hides the keyboard, and if a file is
 * required but none is chosen, it shows a toast and stops. Otherwise it sends a tap analytics
 * event and asks the view model to upload with the issue, subject, sub-issue, entered text, and
 * the order and option ids from the fragment arguments.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import android.widget.EditText
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.zomato.sushilib.atoms.buttons.SushiButton

class SubmitTicketClickHandler(private val fragment: RaiseSupportTicketFragment) : Function2<View, View?, Unit> {
    override fun invoke(view: View, clickView: View?) {
        val binding = fragment.binding
        val actionButton = binding?.actionButton as SushiButton?

        if (binding == null || actionButton == null || actionButton.isClickable) {
            AppUtils2.hideKeyboard(fragment.activity, null)

            // A document must be attached before submitting when upload is required
            if (fragment.fileUpload) {
                val selectedUri = fragment.viewModel?.selectedUri
                if (selectedUri == null) {
                    val res = view.context
                    if (res != null) {
                        val context = res
                        // A message set on the fragment takes priority over the default required
                        // document string.
                        val requiredDocMsg = fragment.requiredDocMessage ?:
                            AppContextHolder.context.resources.getString(com.application.services.partner.zmfeaturesupport.R.string.please_submit_required_doc)
                        showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, context, requiredDocMsg)
                    }
                    return
                }
            }

            val issue = fragment.issue
            val subject = fragment.subject
            val subIssue = fragment.subIssue
            // When the binding is missing this is null, and inputText.toString() below then yields
            // the text "null".
            val inputText = (binding?.inputText as EditText?)?.text

            AnalyticsEvent(
                "raise_ticket_tap",
                "support_raise_ticket_screen",
                AppPreferences2.resId,
                fragment.orderId,
                issue,
                subIssue,
                subject,
                inputText.toString()
            ).send()

            fragment.viewModel?.uploadFile(
                issue,
                subject,
                subIssue,
                inputText.toString(),
                orderId = fragment.arguments?.getString("order_id"),
                optionId = fragment.arguments?.getString("option_id")
            )
        }
    }
}
