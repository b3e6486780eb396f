package com.application.services.partner.ui.viewmodels

import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Watches the config fetch work and refreshes the features each time a fetch has succeeded.
 */
class ConfigFetchObserver(private val viewModel: TabbedActivityViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.workInfoLazy.value.collect { info ->
            if (info?.state == WorkInfo.State.SUCCEEDED) {
                viewModel.refreshFeatures()
            }
        }
    }
}
