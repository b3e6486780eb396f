/*
 * Applies a successful budget load to the budget screen, reading the resource data as a pair whose
 * first part is the price rows and whose second part is the continue button info. The price list
 * is hidden when the rows are empty; otherwise the rows go to the price adapter and the list is
 * shown. Then the button title, enabled state, header text and header colour are set from the
 * button info, and the button is made visible. Loading and error states change nothing.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.ads.models.network.ads.createads.AdsButtonInfo
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.setTextOrHide

// Shows the budget prices and the continue button state once loading succeeds.
class AdsBudgetDataObserver(val fragment: AdsCreateBudgetFragment) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        if (resource.status == Resource.Status.SUCCESS) {
            val pair = resource.data as Pair<*, *>?
            val list = pair?.first as List<*>?
            if (list != null && list.isEmpty()) {
                val priceList = fragment.binding?.priceList
                if (priceList != null) {
                    priceList.visibility = View.GONE
                }
            } else {
                fragment.mPriceAdapter.submitList(pair?.first as List<Nothing>?)
                val priceList = fragment.binding?.priceList
                if (priceList != null) {
                    priceList.visibility = View.VISIBLE
                }
            }
            val continueButton = fragment.binding?.continueButton
            if (continueButton != null) {
                continueButton.text = (pair?.second as AdsButtonInfo?)?.buttonTitle
            }
            val continueButton2 = fragment.binding?.continueButton
            if (continueButton2 != null) {
                // A missing button info leaves the button disabled.
                continueButton2.isEnabled = (pair?.second as AdsButtonInfo?)?.isEnabled ?: false
            }
            val headerTitleTextView = fragment.binding?.headerTitle
            if (headerTitleTextView != null) {
                setTextOrHide(headerTitleTextView, (pair?.second as AdsButtonInfo?)?.header?.parsedText)
                val buttonInfoHeader = (pair?.second as AdsButtonInfo?)?.header
                if (buttonInfoHeader != null) {
                    headerTitleTextView.setBackgroundColor(buttonInfoHeader.parsedBgColor)
                }
            }
            val continueButton3 = fragment.binding?.continueButton
            if (continueButton3 != null) {
                continueButton3.visibility = View.VISIBLE
            }
        }
    }
}
