/*
 * Handles the save tap on the GSTIN update screen by picking a request from the selected option. A
 * new option sends the typed GSTIN to addGstinMapping. An existing option with REJECTED status
 * goes to updateGstAndSaveMapping, and any other goes to updateGstinMapping. Each returned
 * LiveData is observed for the view lifecycle and a save event is logged. With no selection, only
 * a toast is shown.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.TextInputWithRightLoaderData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class UpdateGstinSaveClickHandler(private val fragment: UpdateGSTINFragment) : (View, View) -> Unit {

    override fun invoke(view: View, clicked: View) {
        val selectedOption = fragment.viewModel.selectedOption
        if (selectedOption != null) {
            if (selectedOption.isNewOption) {
                // the new GSTIN is the text entered in the "add_new_gstin" input snippet
                val newGstin = (fragment.adapter?.currentList?.firstOrNull {
                    it is TextInputWithRightLoaderData && it.id == "add_new_gstin"
                } as? TextInputWithRightLoaderData)?.newValue
                fragment.viewModel.addGstinMapping(fragment.context, newGstin).observe(
                    fragment.viewLifecycleOwner,
                    Observer(UpdateGstinStateHandler(fragment, newGstin))
                )
                // The option count is sent as "0" when the options list is null.
                AnalyticsEvent("add_gstin_option_save_tap", *fragment.sourceScreen.toTypedArray(), AppPreferences2.resId, fragment.viewModel.gstinOptions?.size?.toString() ?: "0", newGstin).track()
            } else {
                // The status is compared exactly, so a differently cased value takes the plain
                // update path.
                if (selectedOption.status == "REJECTED") {
                    fragment.viewModel.updateGstAndSaveMapping(fragment.context, selectedOption).observe(
                        fragment.viewLifecycleOwner,
                        Observer(UpdateGstinStateObserver(fragment, selectedOption))
                    )
                } else {
                    // update GSTIN mapping with selected option
                    fragment.viewModel.updateGstinMapping(fragment.context, selectedOption).observe(
                        fragment.viewLifecycleOwner,
                        Observer(UpdateGstinStateObserver(fragment, selectedOption))
                    )
                }
                // This is logged as soon as the request starts, not when it finishes.
                AnalyticsEvent("gstin_option_save_tap", *fragment.sourceScreen.toTypedArray(), AppPreferences2.resId, selectedOption.officeId, selectedOption.status, selectedOption.msg, fragment.viewModel.gstinOptions?.size?.toString() ?: "0").track()
            }
        } else {
            view.context.showShortToast(AppContextHolder.appContext.resources.getString(R.string.something_went_wrong))
        }
    }
}
