/*
 * Serves as one click listener for many screens, popups, widget configs and a view holder,
 * choosing one of thirty branches by caseId. Each branch casts target to the type it expects, so a
 * target that does not match its caseId throws ClassCastException only when the view is clicked.
 * Most branches do one of three things: close a screen or sheet, post a RedirectionRequest to a
 * view model's redirectionLiveData, or pass a widget config and an action name to its view model's
 * onWidgetAction. Some branches add haptic feedback or tracking calls around that work.
 */
package com.elsavo.app.v2.parchi

import android.content.Intent
import android.net.Uri
import com.application.services.partner.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPDeliveryProductsPopup
import com.elsavo.app.v2.popup.HPFullPageExpressActivity
import com.elsavo.app.v2.popup.HPTPTBottomSheet
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.cartproductcheck.HPCartProductCheckPopup
import com.elsavo.app.v2.popup.reasons.HPReasonsBottomSheet
import com.elsavo.app.v2.popup.timepicker.TimePickerBottomSheet
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.utilities.HPDebugActivity
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.viewholders.PaymentDetailsViewHolder
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidget
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfaq.HPFaqWidgetConfig

/**
 * target is typed Any and caseId alone decides which cast runs, so the two must always be created
 * as a matching pair.
 */
class ViewClickHandler(
    val target: Any,
    val caseId: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (caseId) {
            0 -> {
                val activity = target as HPParchiImageActivity
                activity.viewModel.onActionButtonClick()
            }
            1 -> {
                val activity = target as HPPaymentStatusActivityV2
                // The activity is passed as the context for the HOME redirection, so the request
                // is made before finish is called.
                RedirectionController.handleActivityAction(activity, RedirectionController.RedirectionRequest("HOME"))
                activity.finish()
            }
            2 -> {
                val fragment = target as HPConfirmationPopup
                val dialog = fragment.dialog
                // Dialog.cancel also fires any cancel listener before dismissing; when the
                // fragment has no dialog, nothing happens.
                dialog?.cancel()
            }
            3 -> {
                val popup = target as HPDeliveryProductsPopup
                popup.dismiss()
                // The popup is dismissed first and the optional callback runs afterwards; with no
                // onConfirm set, the click only dismisses.
                popup.onConfirm?.invoke()
            }
            4 -> {
                val activity = target as HPFullPageExpressActivity
                // The activity's job, if any, is cancelled before finish so its work stops with
                // the screen.
                activity.job?.cancel(null)
                activity.finish()
                // overridePendingTransition is called right after finish so these animations apply
                // to the closing transition.
                activity.overridePendingTransition(
                    R.anim.activity_in_anim,
                    R.anim.activity_out_anim
                )
            }
            5 -> {
                val fragment = target as HPTPTBottomSheet
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as UniversalListPopupBottomSheet
                fragment.dismiss()
            }
            7 -> {
                val popup = target as HPCartProductCheckPopup
                val viewModel = popup.viewModel
                // The view model's own list is changed in place: non-category configs and
                // non-checkbox items are skipped, and items that are already selected stay
                // selected.
                val widgetConfigs = viewModel.widgetConfigs

                // Select every checkbox item whose product reports true
                widgetConfigs
                    .filterIsInstance<HPCartV2CategoryWidgetConfig>()
                    .forEach { category ->
                        category.productList?.forEach { widgetConfig ->
                            if (widgetConfig is HPCartV2ItemCbWidgetConfig && widgetConfig.product?.movementEnabled == true) {
                                // Items whose movementEnabled is false or null keep whatever
                                // isSelected value they had.
                                widgetConfig.isSelected = true
                            }
                        }
                    }

                // The list is republished only after the loop so observers see every change at
                // once, and updateSelectionState runs last; setValue is allowed because click
                // callbacks run on the main thread.
                viewModel.widgetsLiveData.setValue(widgetConfigs.extractWidgetConfigs())
                viewModel.updateSelectionState()
            }
            8 -> {
                val sheet = target as HPReasonsBottomSheet
                sheet.dismissAndClearAdapter()
            }
            9 -> {
                val fragment = target as TimePickerBottomSheet
                fragment.dismiss()
            }
            10 -> {
                val sheet = target as WidgetBottomSheet
                // The DISMISS action goes through handleCtaClick before the sheet is dismissed, so
                // the sheet's CTA handling sees the close like any other CTA.
                sheet.handleCtaClick(CTAAction("DISMISS"))
                sheet.dismiss()
            }
            11 -> {
                val fragment = target as HPProductDetailsFragment
                // Back navigation goes through the host activity; a detached fragment has no
                // activity, so the click then does nothing.
                fragment.activity?.onBackPressed()
            }
            12 -> {
                val fragment = target as HPProductDetailsV2Fragment
                // The args entry names the source screen: product_details here and
                // quick_links_detail in case 13.
                fragment.viewModel.redirectionLiveData.setValue(
                    RedirectionController.RedirectionRequest(
                        "CART",
                        args = arrayOf("product_details")
                    )
                )
            }
            13 -> {
                val fragment = target as HPQLDetailFragment
                fragment.viewModel.redirectionLiveData.setValue(
                    RedirectionController.RedirectionRequest(
                        "CART",
                        args = arrayOf("quick_links_detail")
                    )
                )
                // Two events are recorded after the cart redirection is posted: one takes a value
                // array, the other a source map.
                fragment.viewModel.trackEventWithValues("hp_cart_image_tap", arrayOf("product_listing_screen"))
                fragment.viewModel.trackEvent(
                    "hp_cart_icon_tap",
                    mapOf("source" to "listing")
                )
            }
            14 -> {
                val activity = target as HPRatingActivityV2
                // The haptic pulse is played on the clicked view before the activity finishes.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                activity.finish()
            }
            15 -> {
                val activity = target as HPSearchSuggestionsActivityV2
                ViewUtils2.performHapticClick(view)
                activity.onBackPressed()
                // Tracking runs after the back press and sends no properties, unlike the map-based
                // calls in cases 13 and 16.
                activity.viewModel.trackEvent("hp_search_back", null)
            }
            16 -> {
                val fragment = target as HPServiceableFragment
                // The request goes to the parent view model rather than the fragment's own, so the
                // containing screen handles the search redirection.
                fragment.parentViewModel.redirectionLiveData.setValue(
                    RedirectionController.RedirectionRequest(
                        "SEARCH_SUGGESTION",
                        args = arrayOf("home")
                    )
                )
                fragment.parentViewModel.trackEvent(
                    "hp_search_bar_tap",
                    mapOf("source" to "home")
                )
            }
            17 -> {
                val appUpdateManager = target as AppUpdateManager
                // The target is the update manager itself; completeUpdate finishes an in-app
                // update that has already been downloaded.
                appUpdateManager.completeUpdate()
            }
            18 -> {
                val activity = target as HpSoaDownloadActivity
                activity.showDatePicker(true)
            }
            19 -> {
                val fragment = target as HPUnServiceableFragment
                try {
                    // Any exception thrown in this block, such as a failed TextView cast, is
                    // caught and ignored, and a detached fragment skips the intent; a mailto URI
                    // with ACTION_SENDTO offers only apps that handle email.
                    fragment.activity?.let { activity ->
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            // The address is the text the view holds.
                            data = Uri.parse("mailto:${(view as android.widget.TextView).text}")
                        }
                        activity.startActivity(Intent.createChooser(intent, "Send Email"))
                    }
                } catch (e: Exception) {}
            }
            20 -> {
                val activity = target as HPDebugActivity
                activity.finish()
            }
            21 -> {
                val holder = target as PaymentDetailsViewHolder
                // A null listener skips the call. The position is RecyclerView.NO_POSITION (-1) if
                // the holder is not bound, and a null pricingDetails is replaced by a new
                // PricingDetails, so the listener always receives a non-null value.
                holder.listener?.onItemInteraction(
                    holder.absoluteAdapterPosition,
                    "action_info_icon_cart_summary_click",
                    holder.pricingDetails ?: PricingDetails()
                )
            }
            22 -> {
                val activity = target as WalletActivityV2
                activity.onBackPressed()
            }
            23 -> {
                val widget = target as HPAdBannerWidget
                val ctaAction = widget.config?.adBannerData?.bottomContainerData?.cta?.action

                // A null anywhere in the config-to-action chain gives a null actionType, and the
                // click is then ignored.
                val actionType = ctaAction?.actionType
                if (actionType != null) {
                    // actionData and trackingParams are converted with JsonUtils.parseJsonElement
                    // before the request is built.
                    val request = RedirectionController.RedirectionRequest(
                        actionType,
                        actionData = JsonUtils.parseJsonElement(ctaAction.actionData),
                        trackingParams = JsonUtils.parseJsonElement(ctaAction.trackingParams)
                    )
                    // The request is routed through the config's view model with an action name,
                    // not handed straight to RedirectionController.
                    widget.config?.viewModel?.onWidgetAction(
                        request,
                        "action_ad_banner_cta_click"
                    )
                }
            }
            24 -> {
                val config = target as HpAppModeBannerWidgetConfig
                // The payload here is the banner's dismissIconAction, which may be null, rather
                // than the config itself as in the cases that follow.
                config.viewModel?.onWidgetAction(
                    config.bannerData?.dismissIconAction,
                    "action_app_mode_banner_dismiss_click"
                )
            }
            25 -> {
                val config = target as HPAppUpdateWidgetConfig
                ViewUtils2.performHapticClick(view)
                // Cases 25 to 28 and the default branch pass the config itself as the payload; the
                // action names are sent exactly as written, upper-case only in cases 25 and 26.
                config.viewModel?.onWidgetAction(config, "ACTION_APP_UPDATE_CLOSE_CLICK")
            }
            26 -> {
                val config = target as HPCartItemErrorWidgetConfig
                ViewUtils2.performHapticClick(view)
                config.viewModel?.onWidgetAction(
                    config,
                    "ACTION_ERROR_MODAL_ITEM_CLICK"
                )
            }
            27 -> {
                val config = target as HPCreditCustomPaymentOptionWidgetConfig
                config.viewModel?.onWidgetAction(
                    config,
                    "action_custom_item_selected"
                )
            }
            28 -> {
                val config = target as HPDynamicBannerWidgetConfig
                ViewUtils2.performHapticClick(view)
                config.viewModel?.onWidgetAction(config, "action_dynamic_banner_click")
            }
            else -> {
                // This branch runs for every caseId outside 0 to 28, negatives included, so the
                // target must then be an HPFaqWidgetConfig.
                val config = target as HPFaqWidgetConfig
                config.viewModel?.onWidgetAction(config, "action_faq_click")
            }
        }
    }

}
