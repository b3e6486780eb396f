/*
 * Acts as an error callback that ignores the Throwable and pushes the current delivery-enabled
 * preference into the view model's refresh trigger.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.utils.AppPreferences2

class ErrorLiveDataUpdater(private val viewModel: TabbedActivityViewModel) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.refreshTrigger.setValue(
            AppPreferences2.isDeliveryEnabled()
        )
    }
}
