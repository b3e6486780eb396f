/*
 * Shares one observer class across four RestaurantMenuFragment streams, selected by caseIndex: a
 * menu update result, an auto-refresh trigger, floating action button data, and a changed flag.
 * Each value is cast to its case's type, so a mismatched stream throws.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuFabData
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.showShortToast

class RestaurantMenuUiObserver<T>(private val fragment: RestaurantMenuFragment, private val caseIndex: Int) :
    Observer<T> {
    override fun onChanged(it: T) {
        when (caseIndex) {
            //updateMenu status
            0 -> {
                val result = it as Resource<Any?>
                fragment.binding.loadingView.visibility =
                    if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        // A successful update reloads the whole menu; an error only shows a toast
                        // and keeps the current list.
                        fragment.refreshMenu()
                    }

                    Resource.Status.ERROR -> {
                        fragment.context?.showShortToast(result.message.toString())
                    }

                    else -> {}
                }
            }
            //auto refresh menu
            1 -> {
                val type = it as Boolean
                // requireContext throws if the fragment is detached when the trigger arrives. The
                // order type is resolved from the shared view model's order type name.
                if (type) fragment.viewModel?.fetchRestaurantMenu(fragment.requireContext(),
                    LoadState.AUTO_REFRESH,
                    fragment.viewModel?.getOrderType(fragment.sharedViewModel?.orderTypeName))
            }
            //setup fab data state
            2 -> {
                val fabData = it as MenuFabData
                // An empty item list hides the button instead of showing an empty menu.
                if (fabData.items.isNotEmpty()) {
                    fragment.binding.menuFab.visibility = View.VISIBLE
                    // The listener is set before the list is passed in.
                    fragment.binding.menuFab.setupView(MenuCategoryFabListener(fragment))
                    fragment.binding.menuFab.setList(fabData.items)
                } else fragment.binding.menuFab.visibility = View.GONE
            }

            else -> {
                val isChanged = it as Boolean
                // The apply button stays enabled only while the last emitted value is true.
                fragment.binding.applyButton.isEnabled = isChanged
            }
        }
    }
}
