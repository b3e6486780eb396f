/*
 * Sets callbacks on child fragments as they attach, so each sheet or screen reports back to its
 * host. The type picks the host and the fragments handled: 0 and 1 both expect a
 * RestaurantMenuFragment and split its fragments between them, and any other value expects a
 * MenuItemInfoCoverageFragment. Fragments of any other class attach with no listener set.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterSelectorBottomSheet

class FragmentAttachListener(private val host: BaseFragment, private val type: Int) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, fragment: Fragment) {
        when (type) {
            0 -> {
                (host as RestaurantMenuFragment).run {
                    when (fragment) {
                        is MenuScoreDetailsFragment -> fragment.listener = viewModel
                        is ZomatoGalleryFragment -> {
                            fragment.listener = viewModel
                        }

                        is MenuBoosterPackPurchaseFragment -> {
                            fragment.listener = this
                        }
                    }
                }
            }

            1 -> {
                (host as RestaurantMenuFragment).run {
                    when (fragment) {
                        is FilterSelectorBottomSheet -> fragment.filtersInteraction =
                            viewModel?.filterListener
                        is PhotoPickerBottomSheet -> fragment.listener = viewModel
                        is MenuItemViewDetailsBottomSheetFragment -> fragment.listener = menuItemDetailsListener
                    }
                }
            }

            else -> {
                (host as MenuItemInfoCoverageFragment).run {
                    when (fragment) {
                        is ZomatoGalleryFragment -> {
                            fragment.listener = catalogueViewModel
                        }

                        is MenuBoosterPackPurchaseFragment -> {
                            fragment.listener = this
                        }
                    }
                }
            }
        }
    }
}
