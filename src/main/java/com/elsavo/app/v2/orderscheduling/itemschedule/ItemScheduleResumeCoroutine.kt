package com.elsavo.app.v2.orderscheduling.itemschedule

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig

/**
 * Loads the page once; on success publishes toolbar, widgets, CTA and date data, otherwise
 * forwards result.second to errorData.
 */
internal suspend fun HPItemScheduleVM.resume() {
    loading.value = true
    val result = repository.getPageData((interactor as ItemScheduleInteractor).pageId)
    loading.value = false
    result.first?.let { pageData ->
        toolbarData.value = pageData.toolbar
        val curatedWidgets = (interactor as ItemScheduleInteractor).curateWidgets(
            pageData.sections, "SCHEDULE_ITEM_PAGE", this
        )
        // Appends rather than replaces, so calling this again without clearing widgetConfigs
        // duplicates widgets.
        widgetConfigs.addAll(curatedWidgets)
        configsData.value = extractWidgetConfigs(widgetConfigs)
        (interactor as ItemScheduleInteractor).cta = pageData.cta
        (interactor as ItemScheduleInteractor).slotId = pageData.startDate
        ctaData.value = (interactor as ItemScheduleInteractor).cta
        refreshing.value = false
        contentReady.value = true
        // The date picker pairs the slot id with the first widget whose action is DATE_PICKER; the
        // widget is null when none matches.
        datePickerData.value =
            Pair((interactor as ItemScheduleInteractor).slotId, widgetConfigs.find { (it as? HpTextImageType2WidgetConfig)?.data?.action?.actionType == "DATE_PICKER" } as? HpTextImageType2WidgetConfig)
        expandCollapseData.value =
            widgetConfigs.find { (it as? HpHeaderListType1WidgetConfig)?.action?.actionType == "EXPAND_COLLAPSE" } as? HpHeaderListType1WidgetConfig
    } ?: run {
        (errorData as MutableLiveData<Any?>).value = result.second
    }
}
