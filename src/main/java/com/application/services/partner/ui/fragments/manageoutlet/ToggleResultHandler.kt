/*
 * Reacts to each Resource from the outlet status toggle request by mirroring its loading flag into
 * the view model, then syncing the confirm button and loader. A SUCCESS whose paired payload
 * reports "success" ends the flow. Any other success opens the warning screen when one is present
 * and re-enables confirm. ERROR re-enables confirm, and LOADING disables it.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.ui.fragments.ScheduledOffWarningFragment
import com.application.services.partner.utils.ListUtils2
import android.view.View

class ToggleResultHandler: Function1<Resource<*>, Unit> {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    override fun invoke(res: Resource<*>) {
        `$fragment`.viewModel.loadingState.value = ListUtils2.isLoading(res)
        
        when (res.status) {
            Resource.Status.SUCCESS -> {
                // The payload is a Pair whose second element carries the toggle response; a null
                // payload or null status counts as not successful.
                val paired = res.data as Pair<*, *>?
                val statusData = paired?.second as ResStatusToggleResponse?
                if ((statusData?.status ?: "") == "success") {
                    `$fragment`.outletToggleListener?.onOffCompleted()
                } else {
                    val statusData2 = paired?.second as ResStatusToggleResponse?
                    val warningData = statusData2?.scheduledOffWarningResponse
                    if (warningData != null) {
                        `$fragment`.showFragmentInActivity(
                            ScheduledOffWarningFragment.Companion.newInstance(
                                warningData,
                                ToggleActionListener(`$fragment`),
                                ToggleStateProvider(`$fragment`)
                            ), false, `$fragment`.getParentFragmentManager()
                        )
                    }
                    // Confirm is re-enabled whether or not a warning screen was opened.
                    `$fragment`.binding?.confirmButton?.setEnabled(true)
                }
            }
            
            Resource.Status.ERROR -> {
                `$fragment`.binding?.confirmButton?.setEnabled(true)
            }
            
            Resource.Status.LOADING -> {
                `$fragment`.binding?.confirmButton?.setEnabled(false)
            }
        }
        
        // A disabled confirm button shows the loader instead of its label
        val binding = `$fragment`.binding
        // The enabled flag set above drives the display. For example, LOADING disables the button,
        // so its label is cleared and the loader shown, and a later ERROR re-enables it, so the
        // loader hides and updateConfirmButtonText restores the label. A "success" reply leaves
        // the flag untouched, so the display follows the button's earlier state.
        if (binding?.confirmButton?.isEnabled == false) {
            binding?.confirmButton?.text = ""
            binding?.loadingView?.visibility = View.VISIBLE
        } else {
            binding?.loadingView?.visibility = View.GONE
            `$fragment`.updateConfirmButtonText()
        }
    }
}
