/*
 * Applies the app-mode styling from the server to the product details top bar and search card, and
 * wires the back, search and cart clicks. The top-nav background is set only while the fragment is
 * added and its activity is active and not destroyed. Every later step runs regardless of that
 * check. Express mode holds exactly when the ordering mode equals "EXPRESS"; it drives the top-nav
 * gradient setup and the default back-icon tint. A null info falls back to local defaults at each
 * step.
 */
package com.elsavo.app.v2.productdetails

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils

class AppModeUiBinder(val fragment: HPProductDetailsFragment) :
    (AppModeInfo?) -> Unit {
    override fun invoke(info: AppModeInfo?) {
        val b = fragment
        val appModeInfo = info
        val binding = b.binding

        // Both checks are needed: the fragment may still be attached while its activity is
        // finishing, and building drawables from a destroyed activity's context would be unsafe.
        if (b.isAdded && b.isActivityActive()) {
            val activity = b.activity
            if (activity != null && !activity.isDestroyed) {
                val layout = binding.topNavContainer
                val bgGradient = appModeInfo?.bgGradient
                // A server gradient also gets a rounded outline, using the server corner radius or
                // 24dp when none is given.
                if (bgGradient != null) {
                    layout.background = bgGradient.createBackgroundDrawable(b.requireContext())
                    ViewUtils2.setRoundedOutline(
                        layout,
                        (appModeInfo?.cornerRadius ?: 24.toFloat()).dpFloatToPx()
                    )
                } else {
                    // Semi-transparent white fallback when no gradient is configured
                    val fallback = GradientColorData(
                        listOf(
                            ColorData(
                                "white",
                                "50"
                            )
                        )
                    )
                    // A null context means the fragment has already detached, so the background is
                    // cleared instead of built.
                    val context = b.context
                    layout.background = if (context != null) fallback.createBackgroundDrawable(context) else null
                }
            }
        }

        val express = AppModeFlags.AppMode.Express
        // The enum round-trip reduces to a single test of whether the ordering mode is "EXPRESS".
        val isExpress =
            (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") express else AppModeFlags.AppMode.Normal) == express

        b.setUpGradientForTopNav(isExpress, appModeInfo?.bgGradient)

        val binding2 = b.binding
        val backIcon = binding2.backIcon
        backIcon.setOnClickListener(
            ViewClickHandler(
                b,
                11
            )
        )
        val isExpress2 =
            (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") express else AppModeFlags.AppMode.Normal) == express

        // Express bars get a white back icon and normal bars a black one. A server backIconColor
        // that survives nullIfBlankSafe overrides this default, for example "#FF0000" in either
        // mode.
        var tint = if (isExpress2) "#FFFFFF" else "#000000"
        val backIconColor = appModeInfo?.backIconColor?.nullIfBlankSafe()
        if (backIconColor != null) {
            tint = backIconColor
        }
        ViewUtils2.setTintFromString(backIcon, tint)

        val searchCard = binding2.searchContainerCard
        searchCard.setOnClickListener(OffersClickDispatcher(b, 19))
        // The cart UI is refreshed here with false before the cart container's click listener is
        // attached.
        b.updateCartUi(false)
        binding2.cartContainer.setOnClickListener(DispatchClickListener(b, 16))

        // When resolveColor yields null, or there is no context, the local bg_color_type2 resource
        // colour is used instead.
        searchCard.setCardBackgroundColor(
            b.context?.let {
                ViewUtils.resolveColor(
                    it,
                    appModeInfo?.searchContainer?.backgroundColor
                )
            }
                ?: ContextCompat.getColor(b.requireContext(), R.color.bg_color_type2)
        )
        // The stroke colour follows the same rule, with bg_color_type14 as the fallback.
        searchCard.setStrokeColor(
            b.context?.let {
                ViewUtils.resolveColor(
                    it,
                    appModeInfo?.searchContainer?.border?.strokeColor
                )
            }
                ?: ContextCompat.getColor(b.requireContext(), R.color.bg_color_type14)
        )
        // Server corner radius and stroke width are given in dp and converted to px; the radius
        // defaults to 24dp and the stroke width to 1dp when missing.
        val radius: Float = appModeInfo?.searchContainer?.border?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
            ?: ViewUtils.dpToPxFloat(24F)
        searchCard.setRadius(radius)
        val strokeWidth: Int = appModeInfo?.searchContainer?.border?.strokeWidth?.let { ViewUtils.dpToPxInt(it) }
            ?: ViewUtils.dpToPxInt(1F)
        searchCard.setStrokeWidth(strokeWidth)

        // The prefix icon data is passed through even when it is null, leaving setIconData to
        // decide how to render a missing icon.
        ViewUtils.setIconData(
            binding2.searchPrefixIcon,
            appModeInfo?.searchContainer?.prefixIcon
        )
    }
}
