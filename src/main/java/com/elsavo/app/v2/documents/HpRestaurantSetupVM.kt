package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OnboardingHeader
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.beans.OnboardingStepsResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the restaurant setup page: loads the onboarding steps with the page's header and
 * note, and runs a step's CTA as a redirection.
 */
class HpRestaurantSetupVM(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app), OnItemClickListener {

    val headerLiveData = SingleLiveEvent<OnboardingHeader?>()
    val setupListLiveData = SingleLiveEvent<MutableList<WidgetType<*>>>()

    /** Back leaves the whole task (the page was opened as the start of onboarding). */
    var finishAffinityOnBack: Boolean = false

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The extras tell, as "finish_affinity_on_back", whether back leaves the task. */
    fun handleExtras(extras: Bundle?) {
        finishAffinityOnBack = extras?.getBoolean("finish_affinity_on_back") ?: false
    }

    /** Loads the steps afresh (the page comes back to the front after each step). */
    fun resume() {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (json, error) = repository.rawGet(NetworkConstants.Endpoints.ONBOARDING_STEPS)
            loadingLiveData.value = false
            val response = json?.let {
                GsonHolder.getGson().fromJson(it, JsonObject::class.java)?.get("response")
            }?.let { GsonHolder.getGson().fromJson(it, OnboardingStepsResponse::class.java) }
            if (response == null) {
                error?.let { errorEvent.value = it }
                return@launch
            }
            headerLiveData.value = response.header
            val items = ArrayList<WidgetType<*>>()
            response.onBoardingSteps?.forEach { items += OnboardingStepWidgetType(it) }
            response.note?.let { items += OnboardingNoteWidgetType(it) }
            setupListLiveData.value = items
        }
    }

    /** A tapped step runs its CTA's action. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        val action = (data as? OnboardingStep)?.cta?.action ?: return
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            type,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
