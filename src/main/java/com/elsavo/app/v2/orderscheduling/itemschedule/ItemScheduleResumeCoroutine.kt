/*
 * Loads the item-schedule page and spreads its response across the view model's LiveData. A
 * repository fetch keyed by the interactor's page id either fills the toolbar, the widget list,
 * the CTA and the date-picker and expand-collapse widgets, or posts the failure to error.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.base.curateWidgets
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.beans.ItemSchedulePageDataResponse
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig

internal suspend fun HPItemScheduleVM.resume() {
    progress.value = true
    // On success result.first holds the page data; otherwise result.second is what gets posted to
    // error.
    val result = repository.getPageData((interactor as ItemScheduleInteractor).pageId)
    progress.value = false
    (result.first as? ItemSchedulePageDataResponse)?.let { pageData ->
        toolbarData.value = pageData.toolbar
        val curatedWidgets = (interactor as ItemScheduleInteractor).curateWidgets(
            pageData.sections, "SCHEDULE_ITEM_PAGE", this
        )
        // Curated widgets are added to what widgetConfigs already holds, and the submitted list is
        // then derived from the whole collection.
        widgetConfigs.addAll(curatedWidgets)
        submitList.value = extractWidgetConfigs(widgetConfigs)
        (interactor as ItemScheduleInteractor).cta = pageData.cta
        (interactor as ItemScheduleInteractor).slotId = pageData.startDate
        ctaButton.value = (interactor as ItemScheduleInteractor).cta
        refreshing.value = false
        contentReady.value = true
        // Pairs the start date, kept as slotId, with the first text-image widget whose action is
        // DATE_PICKER; the second element is null when no such widget exists.
        textImage.value =
            Pair((interactor as ItemScheduleInteractor).slotId, widgetConfigs.find { (it as? HpTextImageType2WidgetConfig)?.textImageData?.action?.actionType == "DATE_PICKER" } as? HpTextImageType2WidgetConfig)
        checkboxStepper.value =
            widgetConfigs.find { (it as? HpHeaderListType1WidgetConfig)?.action?.actionType == "EXPAND_COLLAPSE" } as? HpHeaderListType1WidgetConfig
    } ?: run {
        (error as MutableLiveData<Any?>).value = result.second
    }
}
