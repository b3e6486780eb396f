package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Bundle

/*
 * The sheet's names for its view model's steps.
 */

/** Reads the sheet's arguments: the outlet data key the outlet list is fetched for. */
fun HPSwitchOutletVM.fetchOutletList(arguments: Bundle?) = onBundleReceived(arguments)

/** Loads the account's outlets ([resume]). */
suspend fun HPSwitchOutletVM.checkResumeStatus() = resume()

/** Closes the invalid-reason sheet a search opened, if it is showing. */
fun HPSwitchOutletBottomSheet.dismissInvalidReasonSheet() {
    (activity?.supportFragmentManager?.findFragmentByTag(InvalidReasonBottomSheet.TAG) as? InvalidReasonBottomSheet)
        ?.dismissAllowingStateLoss()
}

/** Shows [message] as a short toast. */
fun android.content.Context.showToast(message: String) =
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()

/** The sheet's data binding (OutletListBinding, a CartBindingBase) over the same views, as the search step takes it. */
val com.elsavo.app.hpuikit.databinding.BottomSheetHpSwitchOutletBinding.cartBinding: com.elsavo.app.hpuikit.databinding.CartBindingBase
    get() = androidx.databinding.DataBindingUtil.getBinding(root) ?: androidx.databinding.DataBindingUtil.bind(root)!!

/** The failed request's error details. */
fun com.elsavo.app.v2.utilities.HPError.getErrorInfo() = error

/** The view model a search result reports its taps to. */
var com.elsavo.app.v2.widgets.HPWidgetConfig.actionListener: com.elsavo.app.v2.base.BaseHPVM<*, *>?
    get() = viewModel
    set(value) {
        viewModel = value
    }

/** The result's place in the list. */
var com.elsavo.app.v2.widgets.HPWidgetConfig.position: Int
    get() = index
    set(value) {
        index = value
    }

/** The outlet's name. */
val com.elsavo.app.v2.beans.Outlet.name: String?
    get() = outletName

/** Shows this toast in [context] (the app's custom toast, as the sheets show theirs). */
fun com.elsavo.app.hpuikit.HPToastPOJO.showToast(context: android.content.Context) =
    com.elsavo.app.hpuikit.CustomToast(context).showToast(this)
