package com.elsavo.app.v2.popup.timepicker

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.network.GsonHolder
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The time picker sheet's model: an ENDPOINT action is called with the picked time (minutes since
 * midnight) added to its body; a success closes the sheet, a failure shows the error.
 */
class TimePickerVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** Set true once the endpoint answered, so the sheet closes. */
    val dismissEvent = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    fun handleEndpoint(action: CTAAction, minutes: Int) {
        val data = runCatching {
            GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(action.actionData), EndPointData::class.java)
        }.getOrNull()
        val endpoint = data?.endpoint
        if (endpoint.isNullOrBlank()) return
        val body = (data?.body as? JsonObject)?.deepCopy() ?: JsonObject()
        body.addProperty(KEY_SELECTED_MINUTES, minutes)
        loadingLiveData.value = true
        viewModelScope.launch(launchContext) {
            val result = if (data?.method.equals("PUT", ignoreCase = true))
                repository.rawPut(endpoint, body = body)
            else
                repository.rawPost(endpoint, body = body)
            loadingLiveData.value = false
            val error = result.second
            if (error != null) errorEvent.value = error else dismissEvent.value = true
        }
    }

    companion object {
        /** The body key of the picked time (minutes since midnight); a placeholder name. */
        const val KEY_SELECTED_MINUTES = "SelectedTimeInMinutes"
    }
}
