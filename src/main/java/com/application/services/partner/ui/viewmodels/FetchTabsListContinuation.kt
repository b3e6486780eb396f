/*
 * Loads the tab configuration for the stored user service type and emits loading first. It then
 * emits either success or an error that carries fallback data. A non-empty server tab list goes
 * through clearEmptyItems, is emitted, and is then cached as JSON under "02_tab_data". An empty
 * list or a failed request falls back to that cached JSON, or to buildFallbackConfig when no
 * cached config parses.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.data.TabConfigInfos
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.JsonUtils

internal suspend fun TabbedActivityViewModel.fetchTabsListContinuation(
    forceRefresh: Boolean,
    emit: suspend (Resource<TabConfigInfos>) -> Unit
) {
    emit(Resource.loading(null))
    val phoneType = AppPreferences.getString("user_service_type", "")
    val result = repository.fetchTabsConfig(phoneType, forceRefresh)
    result.onSuccess { response ->
        val finalList = response.tabList?.toMutableList() ?: mutableListOf()
        if (finalList.isEmpty()) {
            // No tabs from the server: fall back to the last cached config
            var storedData: TabConfigInfos? =
                JsonUtils.getGson().fromJson(AppPreferences.getString("02_tab_data", ""), TabConfigInfos::class.java)
            if (storedData != null) {
                clearEmptyItems(storedData)
            } else {
                // This branch runs when nothing stored under the cache key parses into a config.
                storedData = buildFallbackConfig()
            }
            // The error has a null message but still carries usable tabs, so the screen can render
            // them.
            emit(
                Resource.error(
                    null,
                    storedData
                )
            )
        } else {
            val config = TabConfigInfos(
                tabList = finalList,
                activeColor = response.activeColor,
                inactiveColor = response.inactiveColor
            )
            clearEmptyItems(config)
            emit(Resource.success(config))
            // The config is cached only after it is emitted, so a later empty or failed fetch can
            // reuse it.
            AppPreferences.putString("02_tab_data", JsonUtils.getGson().toJson(config))
        }
    }
    result.onFailure {
        // This is the same fallback as the empty-list case: the cache comes first, then the
        // built-in config.
        var storedData: TabConfigInfos? =
            JsonUtils.getGson().fromJson(AppPreferences.getString("02_tab_data", ""), TabConfigInfos::class.java)
        if (storedData != null) {
            clearEmptyItems(storedData)
        } else {
            storedData = buildFallbackConfig()
        }
        emit(
            Resource.error(
                null,
                storedData
            )
        )
    }
}
