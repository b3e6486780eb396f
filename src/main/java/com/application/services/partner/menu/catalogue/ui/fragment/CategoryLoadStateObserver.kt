/*
 * Reacts to each loading status of a category update on EditCategoryFragment. The progress bar
 * shows only while loading. Success raises the shared menu toggle event and shows a snackbar, and
 * an error shows the status message as a toast.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

    private class CategoryLoadStateObserver (private val fragment: EditCategoryFragment) :
        (Resource<Any>) -> Unit {
        override fun invoke(status: Resource<Any>) {
            // If the binding or the bar is null, the safe calls skip the assignment and nothing is
            // shown or hidden.
            fragment.binding?.progressBar?.visibility =
                if (status.status == Resource.Status2.LOADING)
                    View.VISIBLE
                else View.GONE
            when (status.status) {
                Resource.Status2.SUCCESS -> {
                    fragment.activity?.let {
                        // This runs only while the fragment still has an activity, and it sets
                        // toggleEvent to Pair(true, null) on the shared view model got for that
                        // activity.
                        MenuSharedViewModel.getInstance(it)?.toggleEvent?.setValue(
                            Pair(true, null)
                        )
                    }
                    fragment.showSuccessSnackbar(AppContextHolder.mContext.resources.getString(R.string.category_name_updated_successfully), resetOnDismiss = true)
                }

                Resource.Status2.ERROR -> fragment.context?.showShortToast(status.message.toString())
                else -> {}
            }
        }
    }
