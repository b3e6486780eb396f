/*
 * Collects the view model's work-info flow and, when an emitted work item's output data has
 * result_type "res_details", sets the view model's refresh trigger to the current delivery-enabled
 * preference. handle suspends for as long as that flow keeps emitting, and each emission goes
 * through ResultTypeCollector.
 */
package com.application.services.partner.ui.viewmodels

import androidx.work.WorkInfo
import com.application.services.partner.utils.AppPreferences2
import kotlinx.coroutines.flow.FlowCollector

class HandleConfigurationCollector(private val viewModel: TabbedActivityViewModel) {

        suspend fun handle() {
            viewModel.workInfoLazy.value.collect(ResultTypeCollector(viewModel))
        }

        private class ResultTypeCollector(
            private val viewModel: TabbedActivityViewModel
        ) : FlowCollector<WorkInfo?> {
            override suspend fun emit(value: WorkInfo?) {
                // A null WorkInfo, missing output data or a missing key is ignored, and any result
                // type other than "res_details" is also ignored.
                value?.outputData?.getString("result_type")?.let { str ->
                    when (str) {
                        "res_details" -> viewModel.refreshTrigger.setValue(
                            AppPreferences2.isDeliveryEnabled()
                        )
                    }
                }
            }
        }
}
