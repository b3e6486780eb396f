/*
 * Dispatches the bank-details dialog's result string to one of four flows. Success publishes a
 * fragment result and posts a deferred action, and dismiss posts the same action. The
 * show_form_screen and show_cancelled_cheque_flow results toggle the upload section and the save
 * button. Every branch except success logs a tap event first; unknown or null results do nothing,
 * and the second argument is never read.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

class SupportBankDetailsResultHandler(
    val fragment: SupportBankDetailsFragment
) : Function2<String?, String?, Unit> {
    override fun invoke(
        p1: String?,
        p2: String?
    ) {
        when (p1) {
            "success" -> {
                // The empty bundle carries no data, so listeners registered for this key on the
                // activity's fragment manager receive only the signal.
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "udate_bank_details_request_key",
                    bundleOf()
                )
                // Posting to the view runs the action later on the UI thread instead of inside
                // this callback; with no view, nothing is posted.
                fragment.view?.post(
                    FragmentDelayedAction(fragment, 2)
                )
            }

            "show_form_screen" -> {
                AnalyticsEvent(
                    eventName = "dialog_edit_details_tap",
                    tags = arrayOf(
                        "support_edit_bank_details_screen",
                        AppPreferences.resId
                    )
                ).track()
                // The form path hides the upload section and enables save without checking for a
                // selected file.
                fragment.binding!!.apply {
                    llUpload.visibility = View.GONE
                    included.root.visibility = View.GONE
                    btnSave?.isEnabled = true
                }
            }

            "dismiss" -> {
                AnalyticsEvent(
                    eventName = "dialog_cancel_tap",
                    tags = arrayOf(
                        "support_edit_bank_details_screen",
                        AppPreferences.resId
                    )
                ).track()
                fragment.view?.post(
                    FragmentDelayedAction(fragment, 2)
                )
            }
            "show_cancelled_cheque_flow" -> {
                AnalyticsEvent(
                    eventName = "dialog_upload_cheque_tap",
                    tags = arrayOf(
                        "support_edit_bank_details_screen",
                        AppPreferences.resId
                    )
                ).track()
                // Records on the page model that the cheque option is showing; it has no effect if
                // bankDetails or editBankDetailsPage is null.
                fragment.bankDetailsViewModel.bankDetails?.editBankDetailsPage?.showChequeUploadOption = true
                fragment.binding!!.apply {
                    llUpload.visibility = View.VISIBLE
                    included.root.visibility = View.VISIBLE
                    // Save is enabled only when a file name is already selected. A null or blank
                    // name keeps it disabled; returning here after picking "cheque.pdf" enables it
                    // at once.
                    btnSave?.isEnabled = fragment.bankDetailsViewModel.selectedFileName.value?.isNotBlank() == true
                }
                // Uses a different posted action type and argument than the success and dismiss
                // paths.
                fragment.view?.post(
                    DeferredFragmentAction(fragment, 4)
                )
            }
        }
    }
}
