/*
 * Reloads the scheduled payment options page into the view model. It clears the cached widget
 * lists, wraps the repository call in a loading flag, and on failure posts the error and stops; on
 * success it publishes the toolbar, curated widgets and bottom container data, and records the CTA
 * and the selected option's widget id.
 */
package com.elsavo.app.v2.orderscheduling.payment

import com.elsavo.app.v2.base.curateWidgets
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig

class ResumePaymentCoroutine(private val viewModel: HPSchedulePaymentVM): (suspend () -> Unit) {
    override suspend fun invoke() {
        viewModel.apply {
            // Both lists are emptied first so that a reload replaces the earlier widgets instead
            // of appending to them.
            widgetConfigs.clear()
            displayConfigs.clear()

            loadingLiveData.setValue(true)
            val pair = repository.getPageData((interactor as HPSchedulePaymentInteractor).postbackParams)
            // Loading is switched off before the result is checked, so it ends on failure as well.
            loadingLiveData.setValue(false)

            if (null == pair.first) {
                (errorLiveData as MutableLiveData<Any?>).setValue(pair.second)
                return
            }

            toolbarLiveData.setValue(pair.first?.toolbar)
            val curatedWidgets = (interactor as HPSchedulePaymentInteractor).curateWidgets(pair.first?.sections, "SCHEDULED_ITEMS_PAYMENT_OPTIONS_PAGE", this)
            widgetConfigs.addAll(curatedWidgets)
            widgetListLiveData.setValue(widgetConfigs.extractWidgetConfigs())

            displayConfigs.addAll(widgetConfigs.extractWidgetConfigs())

            ctaData = pair.first?.cta
            bottomContainerLiveData.setValue(HPSchedulePaymentInteractor.BottomContainerData(
                pair.first?.cta,
                pair.first?.bottomInfo,
                pair.first?.lowBalanceBottomInfo
            ))
            // Widget id of the first selected payment option, if any
            selectedWidgetId = widgetConfigs.firstOrNull { it is HpTextImageType4WidgetConfig && it.textImageData?.isSelected == true }
                ?.run { this as? HpTextImageType4WidgetConfig }?.textImageData?.widgetId
        }
    }
}
