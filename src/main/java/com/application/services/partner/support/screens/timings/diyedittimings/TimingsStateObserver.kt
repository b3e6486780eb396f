/*
 * Drives the tab strip and the loading view of the timings fragment. For service types it adds one
 * tab per entry with the entry as its tag, and marks the view model's selected type, which
 * defaults to the first entry. It then attaches a TabSelectionListener. For the load state it
 * switches between the list and the progress bar, and it toasts error messages.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Observes the service types (branch 0), building one tab per type,
 * and the loading state of the timings (any other branch).
 */
class TimingsStateObserver(
    private val fragment: DIYRestaurantTimingsFragment,
    private val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) { when (branch) {
            0 -> onChangedLive0(value as List<ServiceTypesData>?)
            else -> onChangedState1(value as Resource<Any>)
        } }

    private fun onChangedLive0(list: List<ServiceTypesData>?) {
        // A null or empty list, or a missing binding, leaves the tabs untouched.
        if (list.isNullOrEmpty()) return
        val binding = fragment.binding ?: return
        // This cast throws if the layout is not a SushiTabLayout.
        val tabLayout = binding.tabLayout as SushiTabLayout
        list.forEach { serviceTypesData ->

            val tab = tabLayout.newTab()
            tab.setCustomView(R.layout.view_timings_tab)
            tab.setTag(serviceTypesData)
            (tab.customView as? SushiTextView)?.apply {
                isSelected = fragment.viewModel?.selectedDay?.serviceType == serviceTypesData.serviceType
                this.text = serviceTypesData.displayText
            }

            // The first type becomes the selected one when none is selected yet
            if (fragment.viewModel?.selectedDay == null) {

                // Only the first entry can be set here, because later iterations find a selection
                // already made.
                fragment.viewModel?.selectedDay = serviceTypesData
            }

            // The second argument selects the tab. With types A and B and nothing selected yet, A
            // becomes the selection during its own iteration, so A is added selected and B is not.
            tabLayout.addTab(tab, fragment.viewModel?.selectedDay?.serviceType == serviceTypesData.serviceType)
        }
        // The listener is registered after all tabs are added, so selections made while adding
        // them are not reported to it.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(tabLayout, fragment))
    }

    private fun onChangedState1(res: Resource<Any>) {
        when (res.status) {
            // Loading hides the list and shows the spinner.
            Resource.Status.LOADING -> {
                fragment.binding?.recyclerView?.visibility = View.GONE
                fragment.binding?.progressBar?.visibility = View.VISIBLE
            }
            Resource.Status.SUCCESS -> {
                fragment.binding?.recyclerView?.visibility = View.VISIBLE
                fragment.binding?.progressBar?.visibility = View.GONE
            }
            // Error restores the same visibility as success, and additionally toasts the message
            // when both the message and the context exist.
            Resource.Status.ERROR -> {
                fragment.binding?.recyclerView?.visibility = View.VISIBLE
                fragment.binding?.progressBar?.visibility = View.GONE
                res.message?.let { msg ->
                    fragment.context?.let { context -> showShortToast(context, msg) }
                }
            }
            else -> Unit
        }
    }
}
