/*
 * Sets the view model's loading flag from each result; any status but LOADING, errors included,
 * clears it. On success it picks the selected add-on again by group id and redraws the rows.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.data.Resource

/** Propagates loading and success states of a result to the view model. */
class AddOnsUpdateObserver(
    private val viewModel: MenuAddOnsOOSViewModel,
) : (Resource<Any>) -> Unit {
    override fun invoke(value: Resource<Any>) {
        viewModel.loadingLiveData.value = value.status == Resource.Status2.LOADING
        if (value.status == Resource.Status2.SUCCESS) {
            // This comes from the current addOns list, so it stays null when the old id is gone.
            viewModel.selectedAddOn = viewModel.addOns
                .firstOrNull { it.modifierGroupId == viewModel.selectedAddOn?.modifierGroupId }
            viewModel.curateUIData()
        }
    }
}
