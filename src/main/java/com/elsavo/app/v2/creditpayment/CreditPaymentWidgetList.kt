package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.CreditPaymentPopupData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig

/*
 * The credit payment screen's widget list: the amount options and the pay button the details
 * loader lists, and where the fragment scrolls the shown list to.
 */

/**
 * Fills [bottomWidgetList] with the amount options of [popupData] (an editable one as the
 * custom-amount option, bounded by the popup's limits) and last the [ctaData] button, each
 * wired to [viewModel]; the selected option's amount becomes the chosen amount.
 */
fun HPCreditPaymentInteractor.getWidgetsData(
    popupData: CreditPaymentPopupData?,
    ctaData: CTA?,
    bottomWidgetList: ArrayList<HPWidgetConfig?>,
    viewModel: HPCreditPaymentVM
) {
    popupData?.options?.forEachIndexed { index, option ->
        if (option.isEditable != true) {
            bottomWidgetList.add(HPCreditPaymentOptionWidgetConfig(option, false, index).apply {
                this.span = bottomWidgetList.size
                this.viewModel = viewModel
            })
        } else {
            bottomWidgetList.add(
                HPCreditCustomPaymentOptionWidgetConfig(
                    option,
                    popupData.minPaymentValue ?: 0.0,
                    popupData.maxPaymentValue ?: 100000.0,
                    popupData.heading,
                    popupData.minPaymentValueError,
                    true,
                    index
                ).apply {
                    span = bottomWidgetList.size
                    this.viewModel = viewModel
                }
            )
            viewModel.customOptionIndex = index
        }
        if (option.isSelected == true) {
            viewModel.selectedAmount = option.amountValue
        }
    }
    bottomWidgetList.add(HPCTAWidgetConfig(ctaData).apply {
        this.viewModel = viewModel
    })
}

/**
 * Where the credit payment list scrolls to once shown: the amount option the server marks selected
 * (0, the top, when none is).
 */
val List<HPWidgetConfig>.toPosition: Int
    get() = indexOfFirst {
        (it as? HPCreditPaymentOptionWidgetConfig)?.paymentOption?.isSelected == true ||
            (it as? HPCreditCustomPaymentOptionWidgetConfig)?.paymentOption?.isSelected == true
    }.coerceAtLeast(0)
