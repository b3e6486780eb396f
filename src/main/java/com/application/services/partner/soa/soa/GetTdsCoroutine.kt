/*
 * Fetches the TDS statement and exposes it as LiveData that emits a loading state, then the
 * curated list rows on success, or the failure's message and throwable on error.
 */
package com.application.services.partner.soa.soa

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

private suspend fun TaxesVM.getTds(liveData: LiveDataScope<Resource<List<ListItem>>>) {
  liveData.emit(Resource.loading(null))
  val result = repository.getTDS()
  // On success the response message is stored as statementId and its meta on the view model before
  // the rows are emitted, so both are set by the time observers get the rows.
  result.onSuccess { response ->
    statementId = response.message
    meta = response.data?.meta
    liveData.emit(Resource.success(curateTdsRvData(response)))
  }

  result.onFailure {
    liveData.emit(Resource.error(it.message, null, it))
  }
}

/** The TDS tab's rows, as loading, then the rows or the error. */
fun TaxesVM.getTdsData() = liveData<Resource<List<ListItem>>> { getTds(this) }
