/*
 * Routes each emitted value to one of many fragment-specific handlers, picked by the branch number
 * fixed at construction: numbered cases 0 to 15, plus a fallback for any other number. onChanged
 * casts both the held fragment and the incoming value to the types that case expects, then updates
 * that fragment's binding, adapter or view model. Loading indicators follow
 * Resource.Status.LOADING, successful lists go to adapters, and errors become toasts. Some cases
 * also consume one-shot DialogData, start a payment, navigate to another fragment or send
 * analytics events. The branch number and fragment type must match, because the fragment casts use
 * as and a mismatch throws ClassCastException on the first emission.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.ads.models.EmptyAdStateData
import com.application.services.partner.ads.models.network.ads.createads.OtpVerificationResponse
import com.application.services.partner.ads.viewrenderers.AdsBannerCarouselData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.models.AdsManagePaymentData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersRunnable
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.view.MenuItemSelectionBottomSheet
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.PromoDetailFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.promos.viewrenderers.PromoDetailHeaderRVData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zomato.zimageloader.ZImageLoader

/**
 * branch decides which case in onChanged runs and how both fragment and t are cast; any value
 * outside 0 to 15 is treated as a PromoListFragment observer.
 */
class FragmentObserver(
    val fragment: Fragment,
    val branch: Int
) : Observer<Any?>{

    /**
     * The parameter is Any? because one class serves every case, so each case casts t itself to
     * the payload type it expects.
     */
    override fun onChanged(t: Any?) {
        when(branch){
            0 -> {
                val f = fragment as AdsCampaignContractFragment
                val token = (t as Resource<List<ListItem>>)
                // In this case the loading view is visible only for LOADING; SUCCESS, ERROR and
                // any other status hide it.
                f.binding?.loadingView?.visibility =
                    if (token.status == Resource.Status.LOADING) View.VISIBLE
                    else View.GONE

                when (token.status) {
                    Resource.Status.SUCCESS -> {
                        // token.data is handed to the adapter as is, null included.
                        f.mAdapter.submitList(token.data)
                    }
                    Resource.Status.ERROR -> {
                        // A null or blank message is dropped, so an ERROR without usable text
                        // shows nothing to the user.
                        val message = token.message.takeIf { !it.isNullOrBlank() }
                        if (message != null) {
                            f.context?.showShortToast(message = message)
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val f = fragment as AdsCreateBillingFragment
                val token = (t as Boolean?)
                // true tints the submit button sushi_blue_500 and false colorTertiary; the color
                // is resolved with the app-wide context and its theme, not the fragment's.
                f.binding?.submitButton?.setButtonColor(
                    AppContextHolder.mContext.resources.getColor(
                        if (token!!) R.color.sushi_blue_500 else R.color.colorTertiary,
                        AppContextHolder.mContext.theme
                    )
                )
            }
            2 -> {
                val f = fragment as AdsCreateBudgetFragment
                val token = (t as DialogData?)
                // didConsume and markConsumed make the dialog one-shot: it is marked before it is
                // shown, so a second delivery of the same DialogData object is skipped.
                if (token != null && !token.didConsume()) {
                    token.markConsumed()
                    token.showDialog(fragment.requireContext(), fragment)
                    // The impression is sent only when the dialog is actually shown, with the page
                    // name, AppPreferences.getResId() and the dialog's title and subtitle.
                    AnalyticsEvent(
                        "ad_campaign_dialog_impression", arrayOf(
                            "ad_campaign_create_budget_page",
                            AppPreferences.getResId(),
                            token.title,
                            token.subTitle
                        )
                    ).send()
                }
            }
            3 -> {
                val f = fragment as AdsCreatePreviewFragment
                val token = (t as Resource<List<ListItem>>)
                f.binding?.progressBar?.visibility =
                    if (token.status == Resource.Status.LOADING) View.VISIBLE
                    else View.GONE

                when (token.status) {
                    Resource.Status.SUCCESS -> {
                        val list = token.data
                        // Banner items are read from the first non-null list entry, taken as the
                        // carousel, and filtered down to AdsPreviewRvData; a null list gives null
                        // and skips preloading.
                        val data = (list?.filterNotNull()?.firstOrNull() as AdsBannerCarouselData?)?.bannerItems?.filterIsInstance<AdsPreviewRvData>()
                        data?.forEach {
                            // Preload image banners only
                            if(it.mediaType == 0){
                                // preload() fetches into Glide's caches with no target view, and
                                // DiskCacheStrategy.ALL keeps the data on disk for when the banner
                                // is displayed later.
                                Glide.with(f.requireContext())
                                    .load(it.imageUrl)
                                    .apply(
                                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    ).preload()
                            }
                        }
                        f.mAdapter.submitList(token.data)

                        // The tutorial flag defaults to true when never stored, so a first visit
                        // reveals thirdButton; once it is stored false, firstButton is shown
                        // instead, and neither path hides the other button.
                        if(AppPreferences.getBoolean("should_show_ads_preview_tutorial",true))
                            f.binding?.thirdButton?.visibility = View.VISIBLE
                        else
                            f.binding?.firstButton?.visibility = View.VISIBLE
                    }
                    Resource.Status.ERROR -> {
                        f.context?.let {
                            // The generic something_went_wrong text is used when the error has no
                            // message.
                            showToast(R.color.sushi_merchant_grey_800, it, token.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                val f = fragment as AdsDiyHomeFragment
                // The value is a page index; setCurrentItem with true animates the pager to it.
                val pos = t as Int?
                f.binding?.viewPager?.setCurrentItem(pos!!, true)
            }
            5 -> {
                val f = fragment as AdsHistoryFragment
                val token = t as Resource<EmptyAdStateData>
                // Only data is read and status is ignored; a null data leaves the empty state
                // untouched, and nothing in this case hides it again.
                token.data?.let {
                    (f.binding?.frameBinding)?.container?.visibility = View.VISIBLE
                    (f.binding?.frameBinding)?.footerView?.setTextOrHide(it.title)
                    (f.binding?.frameBinding)?.titleText?.setTextOrHide(it.subTitle)
                    // The icon is loaded only for a non-blank URL, so an empty or whitespace
                    // imgUrl leaves the icon view as it was.
                    it.imgUrl?.takeIf { url -> !url.isBlank() }?.let { url ->
                        (f.binding?.frameBinding)?.iconView?.let { iconView ->
                            ZImageLoader.loadUrlWithKey(iconView, null, url, 2, null, null, null)
                        }
                    }
                    f.binding?.primaryButton?.visibility = View.VISIBLE
                    f.binding?.separator?.visibility = View.VISIBLE
                }
            }
            6 -> {
                val f = fragment as AdsHomeFragment
                val token = (t as Resource<DialogData?>)
                f.binding?.progressBar?.visibility =
                    if (token.status == Resource.Status.LOADING) View.VISIBLE
                    else View.GONE

                    when (token.status) {
                        Resource.Status.SUCCESS -> {
                            // Same one-shot dialog guard as case 2, but no analytics event is sent
                            // here.
                            token.data?.let { data ->
                                if(data.didConsume().not()){
                                    data.markConsumed()
                                    data.showDialog(fragment.requireContext(), fragment)
                                }
                            }
                        }
                        Resource.Status.ERROR -> {
                            val message = token.message.takeIf { !it.isNullOrBlank() }
                            if (message != null) {
                                f.context?.showShortToast(message = message)
                            }

                        }
                        else -> {}
                    }
            }
            7 -> {
                val f = fragment as AdsOtpVerificationFragment
                val token = (t as Resource<OtpVerificationResponse?>)
                f.binding?.loadingBar?.visibility =
                    if (token.status == Resource.Status.LOADING) View.VISIBLE
                    else View.GONE

                when (token.status) {
                    Resource.Status.SUCCESS -> {
                        val successData = token.data?.data?.successData
                        // A non-null successData means the OTP was accepted: the OTP input group
                        // is hidden and redirectAction chooses what follows.
                        if(successData != null){
                            f.binding?.otpGroup?.visibility = View.GONE
                            // Only STATUS_SCREEN navigates; any other redirectAction still hides
                            // the OTP group and sends the event below, but keeps this fragment
                            // open.
                            when(successData.redirectAction){
                               "STATUS_SCREEN" -> {
                                   // The status screen opens through the host only when it is a
                                   // BaseActivity; dismissAllowingStateLoss runs either way, so
                                   // the dismissal does not throw when state was already saved.
                                   val campaignId = successData.campaignId
                                   (f.activity as? BaseActivity)?.showFragment(fragment = AdsCampaignCreationStatusFragment.newInstanceWithDefaultRedirect(campaignId = campaignId))
                                   f.dismissAllowingStateLoss()
                               }
                            }

                            AnalyticsEvent(
                                "ad_verify_button_success_impression", arrayOf(
                                    "ads_otp_verification_screen",
                                    AppPreferences.getResId(),
                                    AppPreferences.getAdsUserId(),
                                    successData.redirectAction
                                )
                            ).send()
                        }else{
                            // Without successData, the response's own message goes into errorText.
                            f.binding?.errorText?.setTextOrHide(token.data?.data?.message)
                        }
                        // canVerify on the fragment takes the response's canVerify, and the
                        // verify button follows canVerify too; both fall back to false when the
                        // payload is missing.
                        f.canVerify = token.data?.data?.canVerify ?: false
                        f.binding?.verifyButton?.isEnabled = token.data?.data?.canVerify ?: false

                        // failureData is checked separately from successData, so one response can
                        // drive both paths; its dialog, if present, is published through
                        // sharedViewModel's mutableDialog, and the fragment is dismissed even when
                        // dialogData is null.
                        val failureData = token.data?.data?.failureData
                        if(failureData != null){
                            failureData.dialogData?.let {
                                f.sharedViewModel?.mutableDialog?.value = it
                            }
                            f.dismissAllowingStateLoss()
                        }
                    }
                    Resource.Status.ERROR -> {
                        f.context?.let {
                            // Unlike the other cases, the server's message is ignored and the
                            // generic text is always shown.
                            showToast(R.color.sushi_merchant_grey_800, it, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> {}
                }
            }
            8 -> {
                val f = fragment as AdsPaymentFragment
                val token = (t as Resource<Any?>)
                f.loadingView?.visibility =
                    if (token.status == Resource.Status.LOADING) View.VISIBLE
                    else View.GONE

                when (token.status) {
                    // When data is not AdsManagePaymentData, or the activity is not a BaseActivity
                    // with a paymentController, the let chain yields null and the run block shows
                    // the generic error. A missing currentUserId is sent as "" and a missing
                    // onlinePaymentFlag as true.
                    Resource.Status.SUCCESS -> {
                        (token.data as? AdsManagePaymentData)?.let { paymentData ->
                            (f.activity as? BaseActivity)?.paymentController?.let { paymentController ->
                                paymentController.startPayment(
                                    paymentData.countryId, paymentData.currentUserId ?: "",
                                    paymentData.phoneNumber, paymentData.email,
                                    try {
                                        // An exception from getInstance, from gson or from
                                        // serialising paymentMetaData passes null as the metadata
                                        // instead of stopping the payment.
                                        MerchantApp.getInstance()
                                        MerchantApp.gson.toJson(paymentData.paymentMetaData)
                                    } catch (e: Exception) { null },
                                    paymentData.onlinePaymentFlag ?: true,
                                    paymentData.flowType
                                )
                            }
                        } ?: run {
                            f.context?.let {
                                showToast(R.color.sushi_merchant_grey_800, it, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        f.context?.let {
                            showToast(R.color.sushi_merchant_grey_800, it, token.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> {}
                }
            }
            9 -> {
                val f = fragment as AdsRenewCreateBillingFragment
                // A null value means no error: the content group is shown. A non-null Int is
                // passed as errorResource to noContentView, with a RenewBillingRefresher as its
                // click listener, and the group is hidden.
                val token = t as Int?
                f.binding?.noContentView?.updateContent(
                    errorResource = token,
                    clickListener = RenewBillingRefresher(f)
                )

                f.binding?.group?.visibility = if (token == null) View.VISIBLE else View.GONE
            }
            10 -> {
                val f = fragment as AdsTrackingFragment
                val token = t as Resource<List<ListItem>>
                // While the view model is paginating with LOAD_MORE, the adapter footer follows
                // status: STARTED while loading, FINISHED on success or error.
                if(f.viewModel?.status == LoadState.LOAD_MORE){
                    when(token.status){
                        Resource.Status.SUCCESS->{
                            f.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                        }
                        Resource.Status.LOADING->{
                            f.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.STARTED)
                        }
                        Resource.Status.ERROR->{
                            f.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                        }
                    }
                }
                // Example: a LOAD_MORE emission in LOADING gives false, so the swipe-refresh
                // spinner stays off and pendingRefresh turns true; a LOADING emission in any other
                // state gives true and pendingRefresh false.
                val isLoadingAndListNotEmpty = (f.viewModel?.status != LoadState.LOAD_MORE) && (token.status == Resource.Status.LOADING)
                f.binding?.footerView?.isRefreshing = isLoadingAndListNotEmpty
                f.pendingRefresh = !isLoadingAndListNotEmpty


                when (token.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS sets FINISHED again whatever the load state, submits the list,
                        // then posts DeferredViewAction(f, 0) so it runs later on the main thread,
                        // after this callback returns; a null view posts nothing.
                        f.mAdapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                        f.mAdapter.submitList(token.data)
                        f.view?.post(DeferredViewAction(f, 0))
                    }
                    Resource.Status.ERROR -> {
                        f.context?.let {
                            // The generic text stands in when the error carries no message.
                            showToast(R.color.sushi_merchant_grey_800, it, token.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> {}
                }
            }
            11 -> {
                val f = fragment as OfferTypeFragment
                val token = t as String?
                f.binding?.titleText?.setTextOrHide(token)
            }
            12 -> {
                val f = fragment as TrackOffersFragment
                // A null Resource is allowed here and is handled in the else path at the end of
                // this case.
                val token = t as Resource<List<ListItem>>?
                if(token != null){
                    // pageState is matched by ordinal: 1 hides the loader, shows the list and ties
                    // the refresh spinner to LOADING; 2 only drives the load-more footer; every
                    // other ordinal only ties the spinner to LOADING.
                    when(f.viewModel.pageState.ordinal){
                        1 -> {
                            f.binding?.loadingView?.visibility = View.GONE
                            f.binding?.recyclerView?.visibility = View.VISIBLE
                            (f.binding?.refreshLayout as? SwipeRefreshLayout)?.isRefreshing = (token.status == Resource.Status.LOADING)
                        }
                        2 -> {
                            when(token.status){
                                Resource.Status.SUCCESS -> f.adapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                                Resource.Status.LOADING -> f.adapter.setLoadMoreState(ListAdapter.LoadMoreState.STARTED)
                                Resource.Status.ERROR -> f.adapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                            }
                        }
                        else -> {
                            (f.binding?.refreshLayout as? SwipeRefreshLayout)?.isRefreshing = (token.status == Resource.Status.LOADING)
                        }
                    }

                    when (token.status) {
                        Resource.Status.SUCCESS -> {
                            token.data?.let {data ->
                                f.adapter.setLoadMoreState(ListAdapter.LoadMoreState.FINISHED)
                                // On SUCCESS with null data nothing is submitted and the footer is
                                // left as set above.
                                f.adapter.submitList(data, TrackOffersRunnable(f, data, 0))
                            }
                        }
                        Resource.Status.ERROR -> {
                            // The message is passed without the blank check used in cases 0 and 6,
                            // then the footer goes to ERROR and any data sent with the error is
                            // submitted, null included.
                            f.context?.showShortToast(message = token.message)
                            f.adapter.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                            f.adapter.submitList(token.data)
                        }
                        else -> {}
                    }
                }else{
                    // A null Resource is handled like a failed load with no data: the footer goes
                    // to ERROR and the list is cleared with null.
                    f.adapter.setLoadMoreState(ListAdapter.LoadMoreState.ERROR)
                    f.adapter.submitList(null)
                }
            }
            13 -> {
                val f = fragment as MenuItemSelectionBottomSheet
                // A null adapter skips the submission, and a null list is passed through as is.
                val token = t as List<ListItem>?
                f.adapter?.submitList(token)
            }
            14 -> {
                val f = fragment as MenuItemSelectionFragment
                val token = (t as Boolean)
                // The same value both enables the confirm button and picks its background:
                // sushi_blue_500 when enabled, colorTertiaryVariant when not.
                f.binding?.confirmButton?.isEnabled = token
                if(token){
                    (f.binding?.confirmButton)?.setBackgroundColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500,AppContextHolder.mContext.theme))
                }else{
                    (f.binding?.confirmButton)?.setBackgroundColor(AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant,AppContextHolder.mContext.theme))
                }
            }
            15 -> {
                val f = fragment as PromoDetailFragment
                val token = (t as UpdatedPromosResponse)
                // Status buttons go to setPromos first. The header is then patched in place on the
                // adapter's first item when it is a PromoDetailHeaderRVData.
                f.setPromos(token.data?.promoStatusButtons)

                (f.promoAdapter?.currentList?.firstOrNull() as? PromoDetailHeaderRVData)?.let{headerData ->
                    headerData.promoHeader.status?.setStatusTitle(token.data?.promoHeader?.status?.displayValue)
                    headerData.promoHeader.status?.setTitleColor(token.data?.promoHeader?.status?.titleColor)
                    headerData.promoHeader.status?.setBgColor(token.data?.promoHeader?.status?.bgColor)
                }
                // The header is mutated in place rather than through a new list, so the row at
                // position 0 is redrawn explicitly; this call runs even when the first item was
                // not a header.
                f.promoAdapter?.notifyItemChanged(0)
                // The repository receives the whole response together with the fragment's
                // position.
                f.promoRepository?.openPromoDetail(token, f.position)

            }
            else -> {
                // Any branch number not matched above lands here; only an explicit true reloads
                // delivery promos, while false or null does nothing.
                val f = fragment as PromoListFragment
                val token = (t as Boolean?)
                if(token == true){ f.viewModel?.loadDeliveryPromos() }
            }
        }
    }

}
