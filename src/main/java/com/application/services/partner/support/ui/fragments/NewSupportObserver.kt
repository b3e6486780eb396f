/*
 * Observes values for NewSupportFragment, with type choosing how each value is read. For type 0
 * the value must be a Resource: its status drives the progress bar, and a successful one carrying
 * an SfTicketsResponse is passed to the fragment's manageResponseVisibility. For any other type
 * the value is a nullable message string, shown as a short toast.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

class NewSupportObserver(
    val fragment: NewSupportFragment,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A value that isn't a Resource makes this cast throw.
                val resource: Resource<*> = t as Resource<*>
                // The bar shows (0, View.VISIBLE) while the option view model or this resource is
                // loading, else hides (8, View.GONE); binding!! requires the view to still exist.
                fragment.binding!!.progressBar.visibility =
                    if (fragment.optionViewModel?.loading?.value == true || resource.status == Resource.Status.LOADING) 0 else 8
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val sfTicketsResponse = resource.data as? SfTicketsResponse
                        if (sfTicketsResponse != null) {
                            // manageResponseVisibility is called inside the view lifecycle scope,
                            // so it stops with the view.
                            fragment.viewLifecycleOwner.lifecycleScope.launch(
                                block = {
                                    fragment.manageResponseVisibility(
                                        sfTicketsResponse.tickets,
                                        sfTicketsResponse.ticketFilter.dropDownSupportTitleList.filter {
                                            // Only dropdown titles flagged for creating a new list
                                            // are passed on; a null flag counts as false.
                                            it.isCreateNewListEnabled.orFalse()
                                        }
                                            .toMutableList(),
                                        sfTicketsResponse.title
                                    )
                                }
                            )
                            return
                        }
                        return
                    }
                    else -> {
                        return
                    }
                }
            }
            else -> {
                val message = t as String?
                fragment.context?.showShortToast(message)
            }
        }
    }
}
