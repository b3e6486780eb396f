/*
 * View model for the landing screen. It sets up its repository and interactor on viewModelScope,
 * holds the widget list as LiveData, and routes API and click events. A SMART_LIST_STATUS_UPDATE
 * API event relaunches resumeLanding on the dispatcher. Every listed click type passes its payload
 * to handleCtaAction.
 */
package com.elsavo.app.v2.parchi

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.launch

class HPParchiLandingVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * Both collaborators are created at construction so that they share the view model's scope and
     * are cancelled along with it.
     */
    init {
        repository = BaseHPRepository(this.viewModelScope)
        interactor = BaseHPInteractor(this.viewModelScope)
    }

    val widgetConfigs = MutableLiveData<List<HPWidgetConfig>>()

    override fun onApiEvent(payload: JsonObject?, api: String) {
        when (api) {
            "SMART_LIST_STATUS_UPDATE" -> {
                viewModelScope.launch(dispatcher) {
                    this@HPParchiLandingVM.resumeLanding()
                }
            }
        }
    }

    override fun onClickEvent(payload: Any?, type: String) {
        when (type) {
            "ACTION_BUTTON_CLICK" -> {
                handleCtaAction(payload as? CTAAction)
            }

            "LEFT_CONTAINER_CLICK" -> {
                handleCtaAction(payload as? CTAAction)
            }

            "RIGHT_CONTAINER_CLICK" -> {
                handleCtaAction(payload as? CTAAction)
            }

            "IMAGE_CLICK" -> {
                handleCtaAction(payload as? CTAAction)
            }

            "BODY_CLICK" -> {
                handleCtaAction(payload as? CTAAction)
            }
        }
    }

    /**
     * An UPLOAD_FROM_CAMERA_GALLERY action becomes a PARCHI_IMAGE redirection request, and any
     * other non-null action type goes to executeAction. A null payload or a null action type does
     * nothing.
     */
    fun handleCtaAction(payload: CTAAction?) {
        if (payload?.actionType == "UPLOAD_FROM_CAMERA_GALLERY") {
            redirectionEvents.send(
                RedirectionController.RedirectionRequest(
                    actionType = "PARCHI_IMAGE",
                )
            )
        } else if (payload?.actionType != null) {
            executeAction(payload)
        }
    }
}
