/*
 * Reacts to each state of a purchase request for one booster package. The loading overlay follows
 * the LOADING status. A success shows the response's dialog, notifies the fragment's listener and
 * logs the result. An error shows a toast. The dialog's action goes to DialogActionTracker with
 * the same resource, so tapping it can leave the screen after a "success" status.
 */
package com.application.services.partner.menu.menuscore.ui

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class PurchaseStateObserver(
        val fragment : MenuBoosterPackPurchaseFragment,
        val purchaseModel : BoosterPackage
) : ((Resource<MenuBoosterPackSubscriptionResponse?>) -> Unit) {
    override fun invoke(resource: Resource<MenuBoosterPackSubscriptionResponse?>) {
        // Set before the when, so every later state, including SUCCESS and ERROR, hides the
        // overlay.
        fragment.binding?.loadingContainer?.isVisible = resource.status == Resource.Status.LOADING
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The dialog appears only when the response carries dialogData. The listener call
                // and the event below run either way.
                resource.data?.dialogData?.let {
                    it.showDialog(
                        context = fragment.requireContext(),
                        deepLinkHandler = fragment.activity as? DeepLinkHandler,
                        onAction = { _, _ -> DialogActionTracker(resource,fragment)() },
                        iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.dialog_icon_bg_size)
                    )
                }

                // This string status is separate from Resource.Status.SUCCESS. A request can
                // succeed with another body status, and then only the dialog and the event appear.
                if(resource.data?.status == "success"){
                    fragment.listener?.onPurchaseSuccess()
                }

                AnalyticsEvent(
                    "menu_booster_pack_purchase_response", arrayOf(
                        "menu_booster_pack_purchase_screen",
                        PartnerSettings.getResId(),
                        purchaseModel.id.toString(),
                        purchaseModel.title,
                        purchaseModel.subTitle,
                        purchaseModel.topTagText?.label?.value,
                        purchaseModel.maxPhotoClickCount,
                        resource.data?.dialogData?.title,
                        resource.data?.dialogData?.subTitle
                    )
                ).track()
            }

            Resource.Status.ERROR -> {
                // Prefers the resource's message and falls back to a generic string. Nothing is
                // shown once the fragment has no context.
                fragment.context?.showShortToast(
                    resource.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }

            else -> {
                // Do nothing
            }
        }

    }
}
