package com.elsavo.app.v2.parchi

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.ParchiLandingPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.zomato.commons.common.SingleLiveEvent

/** Placeholder path of the smart list landing page (no endpoint constant names it). */
const val SMART_LIST_LANDING = "smart-list-landing"

/** The landing's redirections ([HPParchiLandingVM.redirectionEvent]). */
val HPParchiLandingVM.redirectionEvents: SingleLiveEvent<RedirectionController.RedirectionRequest>
    get() = redirectionEvent

/** Posts [request] for the screen to carry out. */
fun SingleLiveEvent<RedirectionController.RedirectionRequest>.send(request: RedirectionController.RedirectionRequest) {
    value = request
}

/** Carries out [action] as a redirection. */
fun HPParchiLandingVM.executeAction(action: CTAAction) {
    redirectionEvent.value = RedirectionController.RedirectionRequest(
        actionType = action.actionType,
        actionData = JsonUtils.toJsonString(action.actionData),
        trackingParams = JsonUtils.toJsonString(action.trackingParams)
    )
}

/** Loads the landing page and publishes its widgets. */
suspend fun HPParchiLandingVM.resumeLanding() {
    loadingLiveData.value = true
    val response = repository.doGetV2<ParchiLandingPOJO>(SMART_LIST_LANDING)
    loadingLiveData.value = false
    val page = response.data?.response
    if (page == null) {
        response.error?.let { errorEvent.value = it }
        return
    }
    widgetConfigs.value = interactor.curateWidgets(page.sections, "SMART_LIST_LANDING", this).extractWidgetConfigs()
}
