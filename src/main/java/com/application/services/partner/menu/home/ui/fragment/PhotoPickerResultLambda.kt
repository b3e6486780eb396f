/*
 * Acts on the option chosen in the photo picker, which it reads from the result bundle, and logs
 * that option for every result. Options 1 and 2 pass the multi-select flag and an ML flag to the
 * fragment and differ only in the second argument. Option 4 opens the booster pack purchase screen
 * when its feature flag is on, and option 3 opens the gallery in tagging mode.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.helper.MenuUpdateListener
import com.application.services.partner.menu.menuscore.ui.MenuBoosterPackPurchaseFragment
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

class PhotoPickerResultLambda(private val fragment: RestaurantMenuFragment) :
    Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(result: Bundle) {
        // A missing key reads as 0, which matches no branch, so only the analytics event fires.
        val optionType =
            result.getInt("arg_result_option_type")
        val shouldEnableMlModels =
            result.getBoolean("arg_should_enable_ml_models")

        when (optionType) {
            1 -> {
                val multiClickEnabled =
                    result.getBoolean("arg_photo_multi_select")
                // The ML flag needs both the bundle flag and the zoom feature; the elvis binds
                // tighter than &&, so with the flag true and no shared view model the result is
                // false.
                fragment.onFlagsChanged(
                    multiClickEnabled,
                    true,
                    shouldEnableMlModels && fragment.sharedViewModel?.hasZoomFeature() ?: false
                )
            }

            2 -> {
                val multiSelectEnabled =
                    result.getBoolean("arg_photo_multi_select")
                // The picker without the restaurant banner option (its default).
                fragment.onFlagsChanged(
                    multiSelectEnabled,
                    false,
                    shouldEnableMlModels && fragment.sharedViewModel?.hasZoomFeature() ?: false
                )
            }

            4 -> {
                if (FeatureFlags.isPhotoShootPurchaseFlowEnabled()) {
                    fragment.showFragmentInActivity(
                        MenuBoosterPackPurchaseFragment.newInstance(
                            "menu_screen",
                            (fragment.viewModel?.menuSecondaryInfoLiveData?.value?.linkedItem?.isMenuBoosterAlreadySubscribed == true)
                        )
                    )
                }
            }
            // Single tagging is on only when the restaurant info says a new item can be added.
            3 ->
             fragment.openImageGallery(
                 fragment = fragment,
                 isTagging = true,
                 isSingleTagging = fragment.viewModel?.restaurantInfo?.canAddNewItem == true,
                 selectedItem = fragment.viewModel?.selectedItem,
                 null
             )
        }
        AnalyticsEvent("menu_photo_picker_result", arrayOf("menu_screen",AppPreferences2.getResId(),optionType.toString())).send()

    }
}
