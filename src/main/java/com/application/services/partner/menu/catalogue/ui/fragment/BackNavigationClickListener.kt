/*
 * Maps a numeric action id to a back-navigation step for the fragment it wraps, so one
 * click-listener class serves several screens. Id 0 pops the parent fragment manager's back stack,
 * while ids 1 to 3 and any other value forward to the host activity's back press, which does
 * nothing if the fragment is detached.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionFragment
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The fragment must be of the type that actionId selects below, since each branch casts
 * unconditionally and a mismatch throws ClassCastException.
 */
class BackNavigationClickListener(
    val fragment : BaseFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionId) {
            0 -> {
                val frag = fragment as UploadMenuPhotoFragment
                frag.parentFragmentManager.popBackStack()
            }

            1 -> {
                val frag = fragment as RestaurantMenuFragment
                frag.activity?.onBackPressed()
            }

            2 -> {
                val frag = fragment as MenuBoosterPackPurchaseFragment
                frag.activity?.onBackPressed()
            }

            3 -> {
                val frag = fragment as MenuScoreDetailsFragment
                frag.activity?.onBackPressed()
            }

            else -> {
                val frag = fragment as ZomatoGalleryMenuItemsSelectionFragment
                frag.activity?.onBackPressed()
            }
        }
    }
}
