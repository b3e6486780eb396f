package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OutletTypeResponse
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the restaurant's personal details page: loads the outlet's type (its tag and the
 * page's titles), keeps the typed name and e-mail, enables submitting once both are filled and
 * saves them, going back once saved.
 */
class HpRestPersonalDetailsVM(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app), OnItemClickListener {

    val widgetsLiveData = SingleLiveEvent<List<WidgetType<*>>>()
    val tagLiveData = SingleLiveEvent<Tag?>()
    val restaurantTitleLiveData = SingleLiveEvent<String?>()
    val personalDetailsTitleLiveData = SingleLiveEvent<String?>()
    val submitButtonStateLiveData = SingleLiveEvent<Boolean>()

    /** The page is done (the details were saved). */
    val backNavigationLiveData = SingleLiveEvent<Boolean?>()

    var name: String? = null
    var email: String? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Loads the outlet's type and the details on record. */
    fun getOutletType() {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (json, error) = repository.rawGet(NetworkConstants.Endpoints.OUTLET_TYPE)
            loadingLiveData.value = false
            val response = json?.let { GsonHolder.getGson().fromJson(it, OutletTypeResponse::class.java) }
            if (response == null) {
                error?.let { errorEvent.value = it }
                return@launch
            }
            tagLiveData.value = response.tag
            restaurantTitleLiveData.value = response.restaurantTitle
            personalDetailsTitleLiveData.value = response.personalDetailsTitle
            updateDetails(response.name, response.email)
        }
    }

    /** The typed name and e-mail; submitting is possible once neither is blank. */
    fun updateDetails(name: String?, email: String?) {
        this.name = name
        this.email = email
        submitButtonStateLiveData.value = !name.isNullOrBlank() && !email.isNullOrBlank()
    }

    /** The name and e-mail as typed, kept until they are submitted. */
    fun savePersonalDetails(name: String, email: String) = updateDetails(name, email)

    /** Submits the name and e-mail; the page closes once they are saved. */
    fun updatePersonalDetails(name: String, email: String) {
        updateDetails(name, email)
        viewModelScope.launch(dispatcher) {
            loadingLiveData.value = true
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.PERSONAL_DETAILS,
                body = hashMapOf<String, Any?>("Name" to name, "Email" to email)
            )
            loadingLiveData.value = false
            if (error != null) {
                errorEvent.value = error
            } else {
                backNavigationLiveData.value = true
            }
        }
    }

    /** The loader, under the name the submit click sets it by. */
    val loaderState: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    /** A tapped row of the page's list runs its action as a redirection. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        val action = data as? CTAAction ?: return
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            type,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
