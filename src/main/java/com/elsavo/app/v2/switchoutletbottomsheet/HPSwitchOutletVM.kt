package com.elsavo.app.v2.switchoutletbottomsheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.analytics.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionTracker
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.currentSessionId
import com.elsavo.app.v2.utilities.saveSelectedOutlet
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.launch

class HPSwitchOutletVM(app: Application) : BaseHPVM<HPSwitchOutletRepository, SwitchOutletInteractor>(app) {


    val outletResults = SingleLiveEvent<List<HPWidgetConfig>?>()
    val switchFailed = SingleLiveEvent<Boolean?>()
    val switchSucceeded = SingleLiveEvent<Boolean?>()
    val outletSwitched = SingleLiveEvent<Boolean?>()
    val invalidState = SingleLiveEvent<InvalidStateData?>()
    val invalidStateAlert = SingleLiveEvent<InvalidStateData?>()
    val switchPrompt = SingleLiveEvent<Boolean?>()

    init {
        repository = HPSwitchOutletRepository(viewModelScope)
        interactor = SwitchOutletInteractor(viewModelScope)
    }


    override fun onActionClick(data: Any?, action: String?) {
        when (action) {
            "action_outlet_click" -> handleSwitchOutlet(data as? Long)
            "action_outlet_result_click" -> handleSwitchOutlet(data as? Long)
        }
    }

    override fun onBundleReceived(bundle: Bundle?) {
        super.onBundleReceived(bundle)
        try {
            // Any failure while reading the bundle leaves outletDataKey null.
            interactor.outletDataKey = bundle?.getString("switch_outlet_data_key")
        } catch (e: Exception) {
        }
    }


    fun handleSwitchOutlet(it: Long?) {
        // No switch is started while the manager is pending, and none for a null id.
        if (ElsaVoManager.state is ElsaVoManager.ManagerState.PendingState)
            return
        if (it == null) return
        loading.value = true
        // The switch request runs off the caller, and loading is set to false right after the
        // launch, before the request finishes.
        viewModelScope.launch(dispatcher) {
            val (response, error) = repository.switchOutlet(
                it,
                interactor.outletDataKey
            )
            if (response != null) {
                // The session id is read before saving the outlet, so the old session is the one
                // that ends.
                val sessionId = currentSessionId()
                saveSelectedOutlet(it)
                trackEvent("hp_switch_outlet_confirm", null)
                SessionTracker.endSession(sessionId)
                AnalyticsTracker.flush()
                // These events carry null; observers react to the event itself, not its value.
                outletSwitched.value = null
                switchSucceeded.value = null
            } else {
                switchFailed.value = null
                (errorData as MutableLiveData<Any?>).value = error
            }
        }
        loading.value = false
    }

}
