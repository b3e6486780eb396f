package com.elsavo.app.v2.orderscheduling.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the order scheduling settings page: loads the settings and the slots of a date
 * (see resume()) and loads the slots again when a date of the filter rail is picked (see
 * handleFilterItemClick()).
 */
class HPOrderSchedulingSettingsVM(app: Application) :
    BaseHPVM<ScheduleSettingsRepository, BaseHPInteractor>(app) {

    /** The page's widgets as curated from the responses: the settings first, then the slots. */
    val rawConfigList = ArrayList<HPWidgetConfig>()

    /** The widgets as the list shows them. */
    val displayConfigList = ArrayList<HPWidgetConfig>()

    val toolbarLiveData = SingleLiveEvent<OrderSchedulingToolbarData?>()
    val configsLiveData = SingleLiveEvent<List<HPWidgetConfig?>>()

    /** A failure the page shows in place of its content. */
    val errorStateLiveData = SingleLiveEvent<HPError?>()

    /* The live data under the names the fragment observes. */
    val widgetsLiveData: SingleLiveEvent<List<HPWidgetConfig?>>
        get() = configsLiveData

    val toolbarDataLiveData: SingleLiveEvent<OrderSchedulingToolbarData?>
        get() = toolbarLiveData

    init {
        repository = ScheduleSettingsRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Loads the page afresh. */
    fun refreshData() {
        viewModelScope.launch(dispatcher) { resume(this@HPOrderSchedulingSettingsVM) }
    }

    /** A date of the filter rail was picked: its slots are loaded into the section. */
    override fun handleAction(data: Any?, action: String) {
        if (action == "ACTION_FILTER_ITEM_CLICK") {
            val item = (data as? HpFilterRailItemWidgetConfig)?.filterRailItem ?: return
            viewModelScope.launch(dispatcher) { handleFilterItemClick(this@HPOrderSchedulingSettingsVM, item) }
        }
    }

    /** The CTA a universal popup hands back: a redirection, as the scheduling pages' other CTAs. */
    fun handlePopupAction(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            args = arrayOf(),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
