/*
 * Handles the continue tap. It hides the keyboard and builds a TapeAddressData from the view
 * model's fields. It then either opens tape size selection or submits the address and places the
 * order through the cart store. An analytics event is tracked on either path.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.screens.tapes.TapeAddressData
import com.application.services.partner.support.screens.tapes.actions.PlaceTapeOrderAction
import com.application.services.partner.support.screens.tapes.actions.SetAddressDataAction
import com.application.services.partner.support.screens.tapes.tapesize.TapeSizeSelectionFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2

class ContinueClickLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        AppUtils2.hideKeyboard(fragment.activity, null)
        val viewModel = fragment.viewModel
        val addressLine = viewModel.addressLine
        val landmark = viewModel.landmark
        val pincode = viewModel.pincode
        val city = viewModel.city
        val state = viewModel.state
        // Taken from the latest pincode lookup result; it is null if no lookup has produced data.
        val cityId = viewModel.pincodeResultState.value?.data?.cityId
        // Null unless the selected option carries form data with an address id.
        val addressId = viewModel.selectedOption?.metaData?.formData?.addressId
        val tapeAddressData = TapeAddressData(addressLine, landmark, pincode, city, state, cityId, addressId)
        // Only an explicit true opens size selection; a null option, null metadata or null flag
        // falls through to the direct order.
        if (fragment.viewModel.selectedOption?.metaData?.isCartEnabled == true) {
            (fragment.activity as? BaseActivity)?.showFragment(TapeSizeSelectionFragment.newInstance(fragment.viewModel.selectedOption, tapeAddressData))
        } else {
            // On the direct path, both actions go through the cart view model's store, and the
            // order action receives its repo, store and scope.
            val vmCartViewModel = fragment.tapeCartViewModel
            val setAddressDataAction = SetAddressDataAction(tapeAddressData)
            val store = vmCartViewModel.store
            // The address must be submitted before PlaceTapeOrderAction so the order sees it.
            store.dispatch(setAddressDataAction)
            val scope = vmCartViewModel.viewModelScope
            val repo = vmCartViewModel.repo
            store.dispatch(PlaceTapeOrderAction(repo, store, scope))
        }
        // Tracked after either branch, with the screen name, the id from preferences and the
        // option's text, which may be null.
        AnalyticsEvent("support_address_input_continue_tap", arrayOf("support_address_input_screen", AppPreferences2.getResId(), fragment.viewModel.selectedOption?.text?.textVal)).track()
    }
}
