/*
 * Handles a tap on the bank-details edit control. It always tracks a tap event. It then opens
 * SupportBankDetailsFragment only when the response carries an edit page and the hosting activity
 * is a BaseActivity. The new fragment receives the whole response and a support-source trail
 * extended with this screen's name.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences

class BankDetailsEditClickListener(
    val response: BankDetailsResponse,
    val fragment: BankDetailsFragment
) : (View, View) -> Unit {
    override fun invoke(container: View, it: View) {
        AnalyticsEvent("bank_details_edit_tap", "support_bank_details_screen", AppPreferences.resId).track()
        // When editBankDetailsPage is null, no screen opens, but the tap event has already been
        // tracked.
        response.editBankDetailsPage?.run {
            (fragment.activity as? BaseActivity)?.run {
                showFragment(
                    SupportBankDetailsFragment().apply {
                        arguments = Bundle().apply {
                            // The full response is passed, not only its edit page; the next
                            // fragment reads it under this key.
                            putParcelable("arg_edit_details_page", response)
                            // The trail is copied into a new list so the current fragment's
                            // arguments are left unchanged. For example, ["home"] becomes ["home",
                            // "support_bank_details_screen"], and a missing trail yields only the
                            // screen name.
                            putStringArrayList(
                                "support_source",
                                ArrayList<String>(
                                    fragment.arguments?.getStringArrayList("support_source")
                                        ?: ArrayList<String>()
                                ).apply {
                                    add("support_bank_details_screen")
                                })
                        }
                    })
            }
        }
    }
}
