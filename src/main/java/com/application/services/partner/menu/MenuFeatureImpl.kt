/*
 * Builds the menu module's screens on request by string id. createFragment returns bottom sheets
 * and the booster-pack purchase screen, or null for unknown ids or when the purchase flag is off.
 * createTabsFragment always returns a tab fragment, choosing between the inventory view and the
 * restaurant menu. createIntent returns null. Arguments come from an optional bundle, from
 * deeplink query parameters, from feature flags and from stored preferences.
 */
package com.application.services.partner.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.menu.home.ui.fragment.MarkOOSBottomSheetFragment
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.itemselection.MenuItemSelectionBottomSheet
import com.application.services.partner.menu.itemselection.multiple.MultipleMenuItemSelectionBottomSheet
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.dynamicfeatures.OptionalFeatureMarker

internal class MenuFeatureImpl: OptionalFeatureMarker {
    override fun createIntent(context: Context): Intent? {

        return null
    }

    override fun createFragment(uniqueFragmentId: String, bundle: Bundle?): Fragment? {
        return when (uniqueFragmentId) {
            // A fresh argument bundle is built instead of passing on the caller's, and screen_type
            // is fixed to item_detail. A missing res_id falls back to the stored one, while any
            // other missing key is stored as null.
            MENU_ITEM_DETAILS_BOTTOMSHEET -> {
                val catalogueId = bundle?.getString("catalogue_id")
                val serviceRole = bundle?.getString("service_role")
                val resId = bundle?.getString("res_id") ?: AppPreferences2.getResId()
                MarkOOSBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putString("catalogue_id", catalogueId)
                        putString("screen_type", "item_detail")
                        putString("service_role", serviceRole)
                        putString("res_id", resId)
                    }
                }
            }

            // Both selection sheets receive the caller's bundle unchanged, which may be null.
            MENU_ITEM_SELECTION_BOTTOMSHEET ->
                MenuItemSelectionBottomSheet().apply { arguments = bundle }

            MULTIPLE_MENU_ITEM_SELECTION_BOTTOMSHEET ->
                MultipleMenuItemSelectionBottomSheet().apply { arguments = bundle }

            MENU_BOOSTER_PACK_PURCHASE_FRAGMENT -> {
                if (FeatureFlags.isPhotoShootPurchaseFlowEnabled()) {
                    val deeplinkString = bundle?.getString("deeplink")
                    // A query with source=banner and is_menu_booster_subscribed=1 gives source
                    // banner and subscribed true. A missing, non-numeric or different value counts
                    // as not subscribed, and a missing source becomes "deeplink".
                    val uri = deeplinkString?.let { ListUtils2.parseUriSafe(it) }
                    val source = uri?.getQueryParameter("source") ?: "deeplink"
                    val isMenuBoosterSubscribed = uri?.getQueryParameter("is_menu_booster_subscribed")?.toIntOrNull() == 1

                    MenuBoosterPackPurchaseFragment.newInstance(source, isMenuBoosterSubscribed)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    override fun createTabsFragment(uniqueFragmentId: String?, bundle: Bundle?): TabsBaseFragment {
        return when (uniqueFragmentId) {
            INVENTORY_VIEW_FRAGMENT -> {
                // The inventory view needs both the remote tab flag and the stored preference;
                // otherwise this id falls back to the restaurant menu like any other id.
                if (FeatureFlags.tabEntryPointsFlags.value.shouldShowInventory &&
                    AppPreferences2.isInventoryViewEnabled()
                ) {
                    // fullPage goes through String.toBoolean, so only "true" in any case shows the
                    // back button; an absent or different value hides it.
                    val isFullPage = ListUtils2.parseUriSafe(bundle?.getString("deeplink"))?.getQueryParameter("fullPage")
                    InventoryViewFragment().apply {
                        arguments = Bundle().apply {
                            putString("arg_source_screen", null)
                            putBoolean("arg_hide_back_button", isFullPage.toBoolean().not())
                        }
                    }
                } else {
                    RestaurantMenuFragment.newInstance(uri = null, bundle = bundle)
                }
            }

            else -> RestaurantMenuFragment.newInstance(uri = null, bundle = bundle)

        }
    }

    companion object {
        const val MENU_ITEM_SELECTION_BOTTOMSHEET = "MenuItemSelectionBottomSheet"
        const val MULTIPLE_MENU_ITEM_SELECTION_BOTTOMSHEET = "MultipleMenuItemSelectionBottomSheet"
        const val MENU_ITEM_DETAILS_BOTTOMSHEET = "MenuItemDetailsBottomSheet"
        const val INVENTORY_VIEW_FRAGMENT = "InventoryViewFragment"
        const val MENU_BOOSTER_PACK_PURCHASE_FRAGMENT = "MenuBoosterPackPurchaseFragment"
    }
}
