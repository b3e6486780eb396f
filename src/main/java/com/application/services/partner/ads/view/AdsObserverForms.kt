package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.AdsBillingBinding
import com.application.services.partner.promos.databinding.AdsDetailFragmentBinding
import com.application.services.partner.promos.databinding.AdsEmptyViewBinding
import com.application.services.partner.promos.databinding.PromoListBinding
import com.application.services.partner.promos.models.network.deliverypromos.PromoStatus
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.gson.Gson

/*
 * The ads screens' views and helpers under the names the shared ads observers read.
 */

/** The billing step's empty state view. */
internal val AdsBillingBinding.noContentView: NoContentView
    get() = ncv

/** The campaign detail's empty state view (ncvAdsDetail in its layout). */
internal val AdsDetailFragmentBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.ncvAdsDetail)

/** The ads home's empty state view (ncvAdsHome in its layout). */
internal val AdsEmptyViewBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.ncvAdsHome)

/** Shows the empty state [viewType] (null hides it); its button tells [onRetryClick] (with the state). */
internal fun NoContentView.updateContent(viewType: Int?, onRetryClick: (Int) -> Unit?) =
    updateContent(viewType, retryCallback = { state: Int -> onRetryClick(state); Unit })

/** The app's JSON converter (the payment's extra parameters are sent as JSON). */
internal fun MerchantApp.getJsonConverter(): Gson = gson

/** Sets the status's shown title (display_value), as the promo detail's refresh writes it. */
internal fun PromoStatus.setStatusTitle(value: String?) {
    statusTitle = value
}

/** Sets the status's title colour. */
internal fun PromoStatus.setTitleColor(value: String?) {
    titleColor = value
}

/** Sets the status's background colour. */
internal fun PromoStatus.setBgColor(value: String?) {
    bgColor = value
}

/** The track offers page's loader (the layout's ProgressBar, kept in secondaryView). */
internal val PromoListBinding.loadingView: View?
    get() = secondaryView
