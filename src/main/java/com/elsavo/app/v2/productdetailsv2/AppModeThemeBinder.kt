/*
 * Applies app-mode theming to the product details screen from an optional AppModeInfo: it works
 * out express or standard mode, asks the fragment to style its header, paints the footer
 * background, tints the hero image and styles the reviews card from the search-container data.
 * When the info or one of its nested fields is null, each visual value falls back to a fixed
 * default or a color resource. Click listeners are also wired here, and the cart bar is refreshed.
 * The only state kept between calls is the app bar offset listener. The old listener is detached
 * before a new one is attached, so repeated binds never stack listeners. It reads
 * fragment.binding, so it must only run while the fragment's view exists.
 */
package com.elsavo.app.v2.productdetailsv2

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData

// -----------------------------------------------------------------
// Visual setup: gradient, card styling, header
// -----------------------------------------------------------------

class AppModeThemeBinder(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<AppModeInfo?, Unit> {

    /**
     * Holds the listener attached by the most recent invoke so the next invoke can remove it; it
     * is null before the first bind.
     */
    private var offsetListener: AppBarOffsetListener? = null

    /**
     * May run many times with new data, and each run reapplies every style. setOnClickListener
     * replaces any earlier listener, so only the app bar listener needs explicit removal.
     */
    override fun invoke(appModeInfo: AppModeInfo?) {
        val b = fragment.binding

        // Header styling depends on whether the app runs in express mode
        val appMode = if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") {
            AppModeFlags.AppMode.Express
        } else {
            AppModeFlags.AppMode.Standard
        }

        // True only when orderingMode equals exactly "EXPRESS", which is case-sensitive; any other
        // value selects the standard header.
        fragment.applyAppModeHeader(
            appMode == AppModeFlags.AppMode.Express,
            appModeInfo?.bgGradient
        )

        // Apply gradient to ConstraintLayout background
        val footerLayout = b.footerLayout
        // With a gradient, the footer gets that drawable and a rounded outline. A null
        // cornerRadius means 24 dp, which is converted to pixels before use.
        appModeInfo?.bgGradient?.let { gradientData ->
            val drawable = gradientData.createBackgroundDrawable(fragment.requireContext())
            footerLayout.background = drawable

            val radius =
                appModeInfo.cornerRadius ?: 24f
            ViewUtils2.setRoundedOutline(footerLayout, dpFloatToPx(radius))
        } ?: run {

            // Without a gradient, the footer falls back to a one-color gradient built from
            // ColorData("white", "50").
            val gradientColorData = GradientColorData(
                arrayListOf(
                    ColorData(
                        "white",
                        "50"
                    )
                ),
                0f
            )

            // fragment.context is null once the fragment is detached; the drawable is then null,
            // so the footer background is cleared.
            val drawable = fragment.context?.let { context ->
                gradientColorData.createBackgroundDrawable(context)
            }
            footerLayout.background = drawable
        }

        b.heroImage.setOnClickListener(
            DispatchClickListener(
                fragment,
                17
            )
        )

        b.reviewsCard.setOnClickListener(
            ReportIssueClickListener(
                fragment,
                15
            )
        )

        // Refreshes the cart bar with false. BooleanStateHandler makes the same call with a live
        // flag.
        fragment.updateCartBar(false)

        b.offerCard.setOnClickListener(
            ViewClickHandler(
                fragment,
                12
            )
        )

        // Repeats the express check made for the header; both checks must use the same rule, or
        // the header and the icon tint will disagree.
        val isExpressMode = (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") {
            AppModeFlags.AppMode.Express
        } else {
            AppModeFlags.AppMode.Standard
        }) == AppModeFlags.AppMode.Express
        val backIconColor = if (isExpressMode) {
            "#FFFFFF"
        } else {
            "#000000"
        }

        // A server-supplied backIconColor is passed through nullIfBlankSafe, and a null result
        // falls back to the mode default. With no value, the icon is white in express mode and
        // black in standard mode.
        val finalBackIconColor = appModeInfo?.backIconColor?.let {
            nullIfBlankSafe(it)
        } ?: backIconColor


        ViewUtils2.setTintFromString(
            b.heroImage,
            finalBackIconColor
        )
        // Colors come from searchContainer. If the data color can't be resolved, or the context is
        // null, the theme resources bg_color_type2 and bg_color_type14 are used.
        val cardViewBgColor = fragment.context?.let { context ->
            val backgroundColor = getColorFromData(context, appModeInfo?.searchContainer?.backgroundColor)
                ?: ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type2)
            backgroundColor
        } ?: ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type2)
        val cardViewStrokeColor = fragment.context?.let { context ->
            val strokeColor = getColorFromData(context, appModeInfo?.searchContainer?.border?.strokeColor)
                ?: ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type14)
            strokeColor
        } ?: ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type14)

        // The corner radius is converted from dp to float pixels and defaults to 24 dp. The stroke
        // width below is converted to integer pixels and also defaults to 24 dp.
        val cardViewCornerRadius =
            appModeInfo?.searchContainer?.border?.cornerRadius?.let { radius ->
                dpToPxFloat(radius)
            } ?: dpToPxFloat(24f)
        val cardViewStrokeWidth =
            appModeInfo?.searchContainer?.border?.strokeWidth?.let { width ->
                dpToPx(width)
            } ?: dpToPx(24f)

        b.reviewsCard.setCardBackgroundColor(cardViewBgColor)
        b.reviewsCard.setStrokeColor(cardViewStrokeColor)
        b.reviewsCard.radius = cardViewCornerRadius
        b.reviewsCard.strokeWidth = cardViewStrokeWidth
        // The prefix icon may be null because the whole search container is optional.
        setIconData(b.iconText, appModeInfo?.searchContainer?.prefixIcon)
        // The app bar listener is replaced on every bind.
        offsetListener?.let { b.appBar.removeOnOffsetChangedListener(it) }
        val listener = AppBarOffsetListener(fragment, 0)
        offsetListener = listener
        b.appBar.addOnOffsetChangedListener(listener)
    }
}
