/*
 * Turns each Resource emission into UI changes on ManageContactDetailsFragment: loading starts the
 * swipe refresh spinner, success stops it and fills the list, and error stops it and shows a
 * toast. All views are reached through nullable fragment members, so a call made while there is no
 * binding changes nothing.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showToast

// Handles the contact details state in ManageContactDetailsFragment.
class ContactDetailsStateHandler(
    private val fragment: ManageContactDetailsFragment
) : (Resource<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {

            Resource.Status.LOADING -> {
                fragment.binding?.swipeRefresh?.isRefreshing = true
            }

            Resource.Status.SUCCESS -> {
                fragment.binding?.swipeRefresh?.isRefreshing = false
                fragment.binding?.rvManageContactDetails?.visibility = View.VISIBLE
                (resource.data as List<Nothing>?)?.let {
                    fragment.adapter?.setItems(it)
                }
                // Only an explicit true shows the button; a null response or flag hides it.
                fragment.binding?.fabAddStaff?.visibility =
                    if (fragment.viewModel?.response?.contactsResponse?.isAddUserAllowed == true) View.VISIBLE else View.GONE
                // Shown only when at least one permission list has entries
                fragment.binding?.tvViewPermissions?.visibility =
                    if (!fragment.viewModel?.contactPermissions.isNullOrEmpty() || !fragment.viewModel?.emergencyPermissions.isNullOrEmpty() || !fragment.viewModel?.familyPermissions.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            Resource.Status.ERROR -> {
                fragment.binding?.swipeRefresh?.isRefreshing = false
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, resource.message)
                }
            }
        }
    }
}
