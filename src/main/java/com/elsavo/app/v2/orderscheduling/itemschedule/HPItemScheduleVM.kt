package com.elsavo.app.v2.orderscheduling.itemschedule

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the item schedule page: loads the page's widgets (see resume()), keeps the
 * item/date choices the fragment copies into the activity's OrderSchedulingVM, and hands the
 * proceed CTA to the scheduling activity.
 */
class HPItemScheduleVM(app: Application) :
    BaseHPVM<ItemScheduleRepository, ItemScheduleInteractor>(app) {

    /** The page's widgets as curated from the response; the list the screen shows is built from it. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    val toolbarData = SingleLiveEvent<OrderSchedulingToolbarData?>()
    val submitList = SingleLiveEvent<List<HPWidgetConfig>>()
    val ctaButton = SingleLiveEvent<CTA?>()
    val ctaAction = SingleLiveEvent<CTAAction?>()
    val progress = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<HPError?>()
    val refreshing = SingleLiveEvent<Boolean>()
    val contentReady = SingleLiveEvent<Boolean>()
    val buttonEnabled = SingleLiveEvent<Boolean>()

    /** A header whose checkbox rows changed; the screen stores the checked rows' quantities. */
    val checkboxStepper = SingleLiveEvent<HpHeaderListType1WidgetConfig?>()

    /** The chosen slot (date) with the widget it belongs to. */
    val textImage = SingleLiveEvent<Pair<String?, HpTextImageType2WidgetConfig?>>()

    /** Item choices (put or remove) for the selection map. */
    val mappingPut = SingleLiveEvent<ItemScheduleInteractor.MappingData>()

    /** Section (date) choices (put or remove) for the section map. */
    val secondaryMappingPut = SingleLiveEvent<ItemScheduleInteractor.MappingData>()

    /** The choices changed, so the proceed button's state is worked out again. */
    val scheduleValidity = SingleLiveEvent<Boolean>()
    val clearMappings = SingleLiveEvent<Boolean>()
    val finishActivity = SingleLiveEvent<Boolean>()

    init {
        repository = ItemScheduleRepository(viewModelScope)
        interactor = ItemScheduleInteractor(viewModelScope)
    }

    /** The page to load comes with the arguments as "PostbackParams". */
    override fun setData(bundle: Bundle?) {
        bundle?.getString("PostbackParams")?.let { interactor.pageId = it }
    }

    /** Loads the page afresh. */
    fun loadData() {
        widgetConfigs.clear()
        viewModelScope.launch(dispatcher) { resume() }
    }

    /**
     * A checkbox row was ticked or its quantity changed: the row's choice is put (checked) or
     * removed (unchecked) and the button state is checked again.
     */
    override fun handleAction(data: Any?, action: String) {
        val config = data as? HpCheckboxStepper1WidgetConfig ?: return
        val snippet = config.snippetData ?: return
        if (action != "ACTION_ADD_TO_CART") snippet.isChecked = !snippet.isChecked
        widgetConfigs.forEach { header ->
            (header as? HpHeaderListType1WidgetConfig)?.widgetList?.let { rows ->
                val index = rows.indexOfFirst { it.isSameItem(config) }
                if (index >= 0) rows[index] = config
            }
        }
        mappingPut.value = ItemScheduleInteractor.MappingData(
            snippet.widgetId, snippet.stepperConfig?.updatedQty, snippet.isChecked
        )
        submitList.value = extractWidgetConfigs(widgetConfigs)
        scheduleValidity.value = true
    }

    /** A CTA of a popup or widget: scheduling pages go to the activity, the rest are redirections. */
    fun onCtaClicked(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        if (actionType == "ORDER_SCHEDULING") {
            ctaAction.value = action
            return
        }
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            args = arrayOf(),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /** The proceed CTA: only with items chosen; the next page reads the choices from the activity's maps. */
    fun handleProceedAction(
        action: CTAAction?,
        itemScheduleMapping: Map<String, Any?>,
        daysMapping: Map<String, Any?>
    ) {
        if (action == null || itemScheduleMapping.isEmpty() || daysMapping.isEmpty()) return
        ctaAction.value = action
    }
}
