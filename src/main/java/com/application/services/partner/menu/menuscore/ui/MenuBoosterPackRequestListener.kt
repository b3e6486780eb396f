/*
 * Once a non-null string arrives, the listener looks up the selected BoosterPackage in the
 * fragment's adapter list. It then starts the purchase through the view model, observes the result
 * with PurchaseStateObserver, and sends a tap analytics event.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.PackageSelectionRVData

class MenuBoosterPackRequestListener(
    private val fragment: MenuBoosterPackPurchaseFragment
) : Function1<String?, Unit> {

    override fun invoke(orderId: String?) {
        // A null argument returns before both the purchase and the analytics event.
        if (orderId == null) return

        // Only the first HorizontalItemsRVData and its first selected PackageSelectionRVData are
        // searched. The result is null when the selected item's extraData is not a BoosterPackage.
        val selectedPackage = fragment.adapter?.currentList
            ?.filterIsInstance<HorizontalItemsRVData>()?.firstOrNull()
            ?.horizontalListItems
            ?.firstOrNull { it is PackageSelectionRVData && it.isSelected }
            ?.let { (it as? PackageSelectionRVData)?.extraData as? BoosterPackage }

        if (selectedPackage != null) {
            fragment.viewModel.purchaseMenuBoosterPackage(
                boosterPackage = selectedPackage,
                otp = orderId,
            ).observe(
                fragment.viewLifecycleOwner,
                PurchaseStateObserver(fragment, selectedPackage)
            )
        }

        // The event is still sent when no package was found; the id then becomes the text "null".
        AnalyticsEvent(
            "menu_booster_pack_request_tap",
            arrayOf<String?>(
                "menu_booster_pack_purchase_screen",
                PartnerSettings.getResId(),
                selectedPackage?.id.toString(),
                selectedPackage?.title,
                selectedPackage?.subTitle,
                selectedPackage?.topTagText?.label?.value,
                selectedPackage?.maxPhotoClickCount,
            )
        ).send()
    }
}
