package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.FloatingBottomNavConfig
import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabUIConfigV2
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.DefaultRetryPolicy
import com.application.services.partner.utils.fileuploadhelper.AlwaysTrueOnError
import com.application.services.partner.utils.fileuploadhelper.retryBlock

/**
 * Suspention point used by [fetchTabsListV2].
 * Encapsulates the asynchronous work to fetch the navigation tabs config.
 */
internal suspend fun TabbedActivityViewModel.TabsListV2FetchContinuation(
    lorvaBex: Boolean,
    scope: LiveDataScope<Resource<TabUIConfigV2>>
) {
    // Observers see a loading state before any network attempt, so the UI can show progress during
    // retries.
    scope.emit(Resource.loading(null))
    val retryPolicy = DefaultRetryPolicy(retries = 3, backoffMultiplier = 1)
    retryBlock(AlwaysTrueOnError, retryPolicy = retryPolicy, block = {
        val typeSubcategory = AppPreferences2.getString("user_service_type", "")
        val domain = if (lorvaBex) "owner_hub" else "o2"
        repository.fetchTabsConfigV2(typeSubcategory, domain)
    }) { result ->
        val config = result.getOrNull()?.data
        // A failed call and a config of any other type are handled alike, falling back with
        // lorvaBex set to false whatever was requested.
        if (result.isFailure || config !is FloatingBottomNavConfig) {
            scope.emit(TabbedActivityViewModel.loadTabsFallback(false))
            return@retryBlock
        }
        val data = config.buildNavData()
        if (data.tabs.isEmpty()) {
            // An empty tab list gets the owner hub fallback rather than an empty bar.
            scope.emit(TabbedActivityViewModel.loadTabsFallback(true))
        } else {
            scope.emit(Resource.success(TabUIConfigV2(data)))
            // The raw config is cached only after a successful emit with at least one tab, so
            // failures never overwrite it.
            AppPreferences2.putString("02_tab_data_v2", AppUtils2.getGson().toJson(config))
        }
    }
}
