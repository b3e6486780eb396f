/*
 * Holds the landing screen's widget configs and gradient colours as LiveData, and turns tapped
 * call-to-actions into redirections. handleAction sends body clicks and action-text clicks alike
 * to handleCtaAction. That method posts a RedirectionRequest on redirectionEvent, with the action
 * data and tracking params serialised to JSON strings.
 */
package com.elsavo.app.v2.hpplus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.coroutines.launch

class HPPlusLandingVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    override var repository: BaseHPRepository = BaseHPRepository(viewModelScope)
    override var interactor: BaseHPInteractor = BaseHPInteractor(viewModelScope)
    val widgetConfigs = MutableLiveData<List<HPWidgetConfig>>()
    val gradientColorData = MutableLiveData<GradientColorData>()

    override fun endPointSuccess(data: JsonObject?, api: String) {
        // Success responses from any other API are ignored here.
        if (api == "SMART_LIST_STATUS_UPDATE") {
            viewModelScope.launch(coroutineExceptionHandler) {
            }
        }
    }

    override fun handleAction(data: Any?, uri: String) {
        when (uri) {
            "BODY_CLICK" -> {
                // The safe cast and null check drop any payload that is not a CTAAction, or that
                // has no action type, without emitting anything.
                if ((data as? CTAAction?)?.actionType != null) handleCtaAction(data as CTAAction)
            }

            "ACTION_TEXT_CLICK" -> {
                if ((data as? CTAAction?)?.actionType != null) handleCtaAction(data as CTAAction)
            }

            else -> {}
        }
    }

    /** Carries out [cta] (a tapped body or action text) as a redirection. */
    fun handleCtaAction(cta: CTAAction) {
        // Returns without emitting when there is no action type, so direct callers get the same
        // guard as handleAction.
        val type = cta.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = type,
            actionData = JsonUtils.toJsonString(cta.actionData),
            trackingParams = JsonUtils.toJsonString(cta.trackingParams)
        )
    }
}
