/*
 * Routes LiveData emissions from many screens through one Observer class, where an integer fixed
 * at construction picks the branch that casts the target and the emitted value to the types that
 * branch expects. Integer error states feed NoContentView.updateContent: in several branches,
 * state 3 gets a fixed message and no reload observer, while other states get a per-screen reload
 * listener. Resource emissions drive a loading indicator from their status, submit lists on
 * success and show toasts on error. Other branches enable a pay button, publish a fragment result,
 * style a submit button, or show a promo popup dialog for any type outside 0 to 13.
 */
package com.application.services.partner.ads.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.base.GrowthHomeFragment
import com.application.services.partner.base.models.CampaignPaymentInfo
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.offertype.OfferTypeReloadCallback
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.databinding.CreatePromoBinding
import com.application.services.partner.promos.models.network.PopupBannerData
import com.application.services.partner.promos.view.CampaignContractFragment
import com.application.services.partner.promos.view.CampaignContractReloader
import com.application.services.partner.promos.view.DialogDismissListener
import com.application.services.partner.promos.view.FAQFragment
import com.application.services.partner.promos.view.FaqTabSelectedHandler
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.promos.view.PromoPopupDialog
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R as PromosR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

/**
 * Shared LiveData observer; [type] selects which screen handles the change for [target].
 */
class AdsLiveDataObserver(val target: Any, val type: Int): Observer<Any?> {
    /**
     * Each instance always takes the same branch because type never changes. The target must be
     * the class that branch casts to, and data must match the branch's expected emission type,
     * since a Kotlin as cast throws ClassCastException on a mismatch.
     */
    override fun onChanged(data: Any?) {
        when (type) {
            // Creation status passes any error state, null included, to the no-content view,
            // together with a listener built on this fragment.
            0 -> {
                val fragment = target as AdsCampaignCreationStatusFragment
                val error = data as Int?
                fragment.binding?.noContentView?.updateContent(
                    stateId = error,
                    observer = CreationStatusNoContentListener(fragment)
                )
            }

            1 -> {
                val fragment = target as AdsCampaignDetailFragment
                val error = data as Int?
                if (error == 3) {
                    // State 3 shows the details-not-available text with the no_results image and
                    // no reload observer. Every other value, null included, falls to the else
                    // branch and gets a reload listener.
                    fragment.binding?.noContentView?.updateContent(
                        3,
                        msg = fragment.getString(PromosR.string.campaign_details_not_available),
                        imageId = R.drawable.no_results,
                    )
                }
                else {
                    fragment.binding?.noContentView?.updateContent(
                        stateId = error,
                        observer = CampaignDetailNoContentListener(fragment)
                    )
                }
            }

            2 -> {
                val fragment = target as AdsContractGuidelinesFragment
                val error = data as Int?
                if (error == 3) {
                    // Same split as the detail branch, except that state 3 passes an empty message
                    // and no image.
                    fragment.binding?.noContentView?.updateContent(
                        3,
                        msg = "",
                    )
                }
                else {
                    fragment.binding?.noContentView?.updateContent(
                        stateId = error,
                        observer = ContractGuidelinesNoContentListener(fragment)
                    )
                }
            }

            3 -> {
                val fragment = target as AdsCreateBillingFragment
                // Data is the button label, and a null label falls back to the confirm_and_pay
                // string. Whatever the value, the label and the pay button end up visible and the
                // button enabled.
                val buttonText = data as String?
                fragment.binding?.confirmText?.apply {
                    text = buttonText ?: AppContextHolder.mContext.resources.getString(PromosR.string.confirm_and_pay)
                }
                fragment.binding?.confirmText?.visibility = View.VISIBLE
                fragment.binding?.payButton?.isEnabled = true
                fragment.binding?.payButton?.visibility = View.VISIBLE
            }

            4 -> {
                val fragment = target as AdsCreateBudgetFragment
                val result = data as Resource<*>

                // The loading view is shown only while status is LOADING, so SUCCESS and ERROR
                // both hide it before the branch below runs.
                fragment.binding?.loadingView?.visibility =
                    if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.mAdapter.submitList(result.data as List<Nothing>?)
                        // The scroll to the top is posted to the list's message queue rather than
                        // run inline, so it runs after this call returns.
                        fragment.binding?.budgetList?.post {
                            fragment.binding?.budgetList?.scrollToPosition(0)
                        }
                    }

                    Resource.Status.ERROR -> {
                        // A null or blank message shows no toast at all.
                        result.message?.takeIf { it.isNotBlank() }?.let {
                            fragment.context?.showShortToast(it)
                        }
                    }

                    else -> {}
                }
            }

            // The home screen follows the same pattern as branch 0, with AdsHomeNoContentListener
            // as the reload observer.
            5 -> {
                val fragment = target as AdsHomeFragment
                val error = data as Int?
                fragment.binding?.noContentView?.updateContent(
                    stateId = error,
                    observer = AdsHomeNoContentListener(fragment)
                )
            }

            6 -> {
                val fragment = target as AdsPaymentFragment
                val observer = data as Resource<*>

                // Here headerView acts as the progress indicator and is visible only for LOADING.
                fragment.headerView?.visibility = if (observer.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (observer.status) {
                    Resource.Status.SUCCESS -> {
                        // The event is tracked on every SUCCESS emission, whether or not the
                        // payload casts to CampaignPaymentInfo.
                        fragment.trackEvent("ad_payment_screen_opened")
                        (observer.data as? CampaignPaymentInfo)?.also { data->

                            (fragment.activity as? BaseActivity)?.paymentController?.apply {
                                // Payment starts only when the payload is CampaignPaymentInfo, the
                                // activity is a BaseActivity and its paymentController is
                                // non-null. A null userId falls back to the stored user id. The
                                // cart value is passed both raw and as text, so a null cartValue
                                // gives null for both.
                                startOrderPayment(
                                    data.userId ?: PartnerSettings.getUserId(),
                                    data.cartValue,
                                    data.cartValue?.toString(),
                                    data.phoneNumber,
                                    data.email,
                                    data.orderId,
                                    data.countryId,
                                    data.serviceType,
                                    try {
                                        // Any exception while serialising the additional params is
                                        // swallowed and null is passed in their place, so the
                                        // payment call still goes ahead.
                                        MerchantApp.getInstance().getJsonConverter().toJson(data.paymentsAdditionalParams)
                                    } catch (e: Exception) {
                                        null
                                    },
                                    data.onlinePaymentsFlag
                                )
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // A null message falls back to something_went_wrong, shown with the grey
                        // colour resource.
                        fragment.context?.showToast(
                            msg = observer.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                            colorRes = R.color.sushi_merchant_grey_800
                        )
                    }
                    else -> {}
                }
            }

            7 -> {
                val fragment = target as GrowthHomeFragment
                val result = data as Resource<*>

                // The swipe-refresh spinner follows LOADING exactly, so any SUCCESS or ERROR
                // emission stops it.
                fragment.layoutBinding?.swipeRefresh?.isRefreshing = result.status == Resource.Status.LOADING
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.mAdapter.submitList(result.data as List<Nothing>?)
                        // The tooltip overlay is redrawn only when hasTooltip is true; a null
                        // viewModel skips it.
                        if (fragment.viewModel?.hasTooltip == true) {
                            fragment.updateTooltipOverlay()
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.context?.showToast(
                            msg = result.message ?: fragment.getString(R.string.something_went_wrong),
                            colorRes = R.color.sushi_merchant_grey_800
                        )
                    }
                    else -> {}
                }
            }

            8 -> {
                val fragment = target as OfferTypeFragment
                // State 3 shows the no-recommended-offers text plus a bottom message and the
                // no_results image. Any other value, null included, gets OfferTypeReloadCallback.
                // In both paths the as? cast skips the update if primaryView is not a
                // NoContentView.
                val errorStateId = data as Int?

                if (errorStateId == 3) {
                    (fragment.binding?.primaryView as? NoContentView)?.updateContent(
                        stateId = 3,
                        msg = AppContextHolder.mContext.resources.getString(PromosR.string.no_recommended_offers_to_show),
                        bottomMsg = AppContextHolder.mContext.resources.getString(PromosR.string.offer_type_no_content_text),
                        imageId = R.drawable.no_results
                    )
                }
                else {
                    (fragment.binding?.primaryView as? NoContentView)?.updateContent(
                        stateId = errorStateId,
                        observer = OfferTypeReloadCallback(fragment)
                    )
                }
                // The footer is visible only when no error state is present. For example, null
                // shows it, while 3 or any other state hides it.
                fragment.binding?.footerView?.visibility = if (errorStateId == null) View.VISIBLE else View.GONE
            }

            9 -> {
                val fragment = target as TrackOffersFragment
                // The active offer count is published to the parent fragment manager under the
                // result key active_offers_count, stored in the bundle as key_active_offers, for
                // whichever listener is registered there.
                val activeOffersCount = data as Int?
                fragment.parentFragmentManager.setFragmentResult(
                    "active_offers_count",
                    Bundle().apply { putInt("key_active_offers", activeOffersCount!!) },
                )
            }

            10 -> {
                val fragment = target as CampaignContractFragment
                // The contract screen updates secondView. State 3 gets an empty message, and other
                // states reload through CampaignContractReloader.
                val error = data as Int?
                if (error == 3) {
                    (fragment.binding?.secondView as? NoContentView)?.updateContent(
                        3,
                        msg = "",
                    )
                }
                else {
                    (fragment.binding?.secondView as? NoContentView)?.updateContent(
                        stateId = error,
                        observer = CampaignContractReloader(fragment)
                    )
                }
            }

            11 -> {
                // Here target is a view binding rather than a fragment, and data is the enabled
                // flag for the submit button.
                val fragment = target as CreatePromoBinding
                val data = data as Boolean?
                fragment.submitButton.isEnabled =  data!!
                // The background colour follows the flag: sushi_blue_500 when enabled and
                // colorTertiaryVariant when disabled, both resolved with the application context's
                // theme.
                if(data){
                    fragment.submitButton.setBackgroundColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
                } else {
                    fragment.submitButton.setBackgroundColor(AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant, AppContextHolder.mContext.theme))
                }
            }

            12 -> {
                val fragment = target as FAQFragment
                // On the FAQ screen, state 3 gets an empty message, and any other state reloads
                // through FaqTabSelectedHandler.
                val error = data as Int?
                if (error == 3) {
                    fragment.binding?.noContentView?.updateContent(
                        3,
                        msg = "",
                    )
                }
                else {
                    fragment.binding?.noContentView?.updateContent(
                        stateId = error,
                        observer = FaqTabSelectedHandler(fragment))
                }
            }

            13 -> {
                val fragment = target as MenuItemSelectionFragment
                val items = data as List<Nothing>?
                fragment.adapter?.submitList(items)
                // This runs after the list is handed to the adapter, and it still runs when the
                // adapter is null and nothing was submitted.
                fragment.updateExpandedSelection()
            }

            else -> {
                // Every type outside 0 to 13, negative values included, lands here. The data is
                // popup banner content, which is shown in a new PromoPopupDialog tied to this
                // fragment.
                val fragment = target as PromoListFragment
                val details = data as PopupBannerData?
                val addDialog: Dialog = PromoPopupDialog(
                    fragment.requireContext(),
                    details,
                    fragment
                )
                // The timestamp is taken just before the dialog is shown and handed to the dismiss
                // listener, which is attached before show() is called.
                val startTime = System.currentTimeMillis()
                addDialog.setOnDismissListener(DialogDismissListener(startTime))
                addDialog.show()
            }
        }
    }
}
