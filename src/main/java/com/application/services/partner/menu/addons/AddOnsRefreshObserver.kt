/*
 * Sets the view model's loading flag from each result's status. On success it picks the add-on
 * with the same group id from the current list again and redraws the rows.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.data.Resource

/** Propagates loading and success states of a result to the view model. */
class AddOnsRefreshObserver(
    private val viewModel: MenuAddOnsOOSViewModel,
) : (Resource<Any>) -> Unit {
    override fun invoke(value: Resource<Any>) {
        viewModel.loadingLiveData.value = value.status == Resource.Status2.LOADING
        if (value.status == Resource.Status2.SUCCESS) {
            // This is null when nothing was selected or no add-on still has that id. curateUIData
            // then returns without changing the rows.
            viewModel.selectedAddOn = viewModel.addOns
                .firstOrNull { it.modifierGroupId == viewModel.selectedAddOn?.modifierGroupId }
            viewModel.curateUIData()
        }
    }
}
