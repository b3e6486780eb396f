/*
 * Builds the variant rows for the stock screen from the given action data on the IO dispatcher,
 * then publishes either those rows or a generic error message through variantsLiveData.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.helper.mergeRows
import com.application.services.partner.menu.home.ui.model.ManageVariantsStockData
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun ManageVariantsStockViewModel.FetchVariantsStockCoroutine(
    actionData: ManageVariantsStockData?
) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            with(curator) {
                // This runs with curator as receiver; a null actionData passes null for both
                // properties and variants.
                val entries = mergeRows(
                    actionData?.properties,
                    actionData?.variants
                )
                // A null result and an empty list both count as failure. postValue is used because
                // this code runs on an IO thread, not the main thread.
                if (entries != null && entries.isNotEmpty()) {
                    variantsLiveData.postValue(Resource.success(entries))
                } else {
                    variantsLiveData.postValue(
                        Resource.error(
                            AppContextHolder.mContext.resources.getString(
                                R.string.something_went_wrong
                            )
                        )
                    )
                }
            }
        }
    }
}
