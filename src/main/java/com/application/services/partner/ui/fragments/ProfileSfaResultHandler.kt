/*
 * Reacts to each update of an SFA initiation request made from the profile bottom sheet. On every
 * update the loading overlay follows the LOADING status. Ordinal 0 either opens SFAFragment in the
 * hosting BaseActivity or, when that is not possible, calls SettingsManager.applyElsaVoSync(true),
 * and in both cases then dismisses the sheet. Ordinal 1 shows the result message as a toast. Any
 * other status only updates the overlay.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.view.SFAFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.uikit.utils.showToast

class ProfileSfaResultHandler(private val sheet: ProfileBottomSheet) : (Resource<InitiateSFAResponse>) -> Unit {
    override fun invoke(result: Resource<InitiateSFAResponse>) {
        // This runs before the status switch, so the overlay is hidden for every status other than
        // LOADING.
        sheet.binding?.loadingView?.visibility = if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (result.status.ordinal) {
            0 -> {
                // Set only after SFAFragment is shown. That requires data, sfaResults, successApi,
                // a non-blank url, an attached activity and a BaseActivity host, and any one
                // missing leaves it false.
                var flag = false
                val data = result.data
                if (data != null) {
                    val v = data.sfaResults
                    if (v != null) {
                        val successApi = v.successApi
                        if (successApi != null) {
                            val url = successApi.url
                            if (url != null && url.isNotBlank()) {
                                val activity = sheet.activity
                                if (activity != null) {
                                    val activity2 = activity as? BaseActivity
                                    if (activity2 != null) {
                                        val hash = v.hash ?: ""
                                        // The sheet's canonical class name is passed to
                                        // SFAFragment.newInstance together with the response and
                                        // the hash.
                                        val canonicalName = ProfileBottomSheet::class.java.canonicalName
                                        activity2.showFragment(
                                            SFAFragment.newInstance(data, hash, null, canonicalName)
                                        )
                                        flag = true
                                    }
                                }
                            }
                        }
                    }
                }
                // No SFA screen could be opened
                if (!flag) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The sheet is dismissed whichever way the branch went, with state loss allowed.
                sheet.dismissAllowingStateLoss()
            }
            1 -> {
                // The toast is skipped when the sheet has no context.
                val context = sheet.getContext()
                if (context != null) {
                    showToast(R.color.sushi_merchant_grey_800, context, result.message)
                }
            }
        }
    }
}
