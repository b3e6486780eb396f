/*
 * Emits a loading state, fetches NPS data from the view model's repository, then emits success
 * with the data or an error carrying the failure message into the given LiveData scope.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.NPSData2
import com.application.services.partner.data.Resource

class FetchNpsDataRoutine(private val instance: TabbedActivityViewModel){
    suspend operator fun invoke(emittingScope: LiveDataScope<Resource<NPSData2>>) {
        emittingScope.emit(Resource.loading(data=null))
        val result = instance.repository.fetchNPSData()
        result.onSuccess {
            // The data is stored on the view model before success is emitted.
            instance.dataSource = it
            emittingScope.emit(Resource.success(data = it))
        }.onFailure {
            emittingScope.emit(Resource.error(it.message))
        }
    }
}
