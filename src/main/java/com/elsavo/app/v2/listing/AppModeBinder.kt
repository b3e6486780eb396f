/*
 * Applies an optional mode description to the listing screen's header, filling and animating the
 * message flipper, setting the search container background, choosing express or default mode,
 * tinting the header icon and styling the info card. Each step has its own fallback when modeInfo
 * or the relevant part is null: the flipper and divider are hidden, the container gets a one-color
 * gradient, and colors, radii and widths come from resources or fixed dp values.
 */
package com.elsavo.app.v2.listing

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.databinding.AvatarRowBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils

class AppModeBinder(private val fragment: HPListingFragment) : (AppModeInfo?) -> Unit {
    override fun invoke(modeInfo: AppModeInfo?) {

        val binding = fragment.binding
        val freeDeliveryDivider = binding.dividerView
        val freeDeliveryMessageFlipper = binding.messageFlipper

        // Set to true only when viewFlipper data exists; otherwise the block at 126 hides both the
        // flipper and the divider.
        var canFlip = false

        modeInfo?.viewFlipper?.let { data ->
            freeDeliveryMessageFlipper.visibility = ViewUtils2.toVisibility(true)
            freeDeliveryDivider.visibility = View.VISIBLE
            // Clearing first means a repeated call replaces the rows instead of stacking new ones
            // after the old.
            freeDeliveryMessageFlipper.removeAllViews()

            // One row is added per entry. A null textViewList leaves the flipper empty, but it
            // stays visible because canFlip is still set.
            data.textViewList?.forEach {
                // attachToRoot is false so the row can be added below with its own wrap-content,
                // centered layout params.
                val view: AvatarRowBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.context),
                    R.layout.view_icon_text_view_with_underline,
                    freeDeliveryMessageFlipper,
                    false
                )

                ViewUtils.setTextData(view.nameText, TextData3.fromTextModel(22, it.heading))
                ViewUtils.setImageData(view.avatarImage, it.image)

                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER
                }

                freeDeliveryMessageFlipper.addView(
                    view.root,
                    params
                )
            }

            freeDeliveryMessageFlipper.setInAnimation(fragment.context, R.anim.anim_slide_in_bottom_mid_300_no_start_offset)
            freeDeliveryMessageFlipper.setOutAnimation(fragment.context, R.anim.anim_slide_out_mid_top_300_neg_100_start_offset)

            // A configured 5000 sets a 5-second interval and starts flipping, and 0 stops it on
            // the current row. A null value uses 3000 and starts flipping; the run branch fires
            // only then, because the let block returns Unit.
            data.viewFlipperTimeInMs?.let { timeInMs ->
                freeDeliveryMessageFlipper.setFlipInterval(timeInMs)
                if (timeInMs != 0)
                    freeDeliveryMessageFlipper.startFlipping()
                else {
                    freeDeliveryMessageFlipper.stopFlipping()
                }
            }?: run {
                // Default flip interval when none is configured
                freeDeliveryMessageFlipper.setFlipInterval(3000)
                freeDeliveryMessageFlipper.startFlipping()}

            canFlip = true
        }

        if (!canFlip) {
            freeDeliveryMessageFlipper.visibility = ViewUtils2.toVisibility(false)
            freeDeliveryDivider.visibility = View.GONE
        }

        val searchContainer = binding.overlayContainer

        // The corner radius is applied only in this branch, defaulting to 24dp. The fallback
        // branch sets no radius.
        if (modeInfo != null && modeInfo.bgGradient != null) {
            var background = modeInfo.bgGradient.createBackgroundDrawable(searchContainer.context)

            searchContainer.background = background

            ViewUtils2.setCornerRadius(searchContainer, dpFloatToPx(modeInfo.cornerRadius ?: 24f))


        } else {
            val bgGradientData = GradientColorData(listOf(ColorData("white", "50")))
            val background = bgGradientData.createBackgroundDrawable(searchContainer.context)

            searchContainer.background = background
        }

        // Express mode applies only when OrderingStateAndCurlRecorder.orderingMode equals "EXPRESS" exactly; any other value, null
        // included, gives the default mode.
        val appMode = if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.Mode.ExpressMode else AppModeFlags.Mode.DefaultMode
        // Both the mode and the possibly null gradient are handed on to the fragment.
        val isExpressMode = appMode == AppModeFlags.Mode.ExpressMode

        // Updates the UI elements(background and drawable) according to mode(Default, Express)
        fragment.updateUiForMode(isExpressMode, modeInfo?.bgGradient)

        val vj2 = fragment.binding

        // The status text is reset and the retry text hidden on every call, whatever modeInfo
        // holds.
        vj2.statusText.text = ""

        vj2.retryText.visibility = View.GONE

        vj2.headerImage.setOnClickListener(ClickDispatcher(fragment, 16))

        // backIconColor is used only if parseColorOrNull accepts it. A value it rejects falls back
        // to white in express mode or black otherwise.
        val defaultColor = if (appMode == AppModeFlags.Mode.ExpressMode) {"#FFFFFF"} else {"#000000"}
        val colorCode = modeInfo?.backIconColor?.takeIf { parseColorOrNull(it) != null } ?: defaultColor

        ViewUtils2.setTintFromString(vj2.headerImage, colorCode)

        vj2.infoCard.setOnClickListener(ViewClickDispatcher(fragment, 10))

        vj2.promoCard.setOnClickListener(ListingClickListener(fragment, 1))

        vj2.infoCard.apply {

            // A null result, including when the fragment has no context, is replaced by the
            // bg_color_type2 resource color. The stroke color below follows the same rule with
            // bg_color_type14.
            var color = fragment.context?.let { ViewUtils.resolveColor(it, modeInfo?.searchContainer?.backgroundColor) }
            color = color ?: ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type2)
            setCardBackgroundColor(color)

            color = fragment.context?.let { ViewUtils.resolveColor(it, modeInfo?.searchContainer?.border?.strokeColor) }
            color = color ?: ContextCompat.getColor(fragment.requireContext(), R.color.bg_color_type14)
            strokeColor = color

            // The corner radius defaults to 24dp and is converted to pixels before setRadius.
            var radius = ViewUtils.dpToPx(modeInfo?.searchContainer?.border?.cornerRadius ?: 24f)
            setRadius(radius.toFloat())

            // The stroke width defaults to 1dp when no border width is given.
            var strokeWidth = ViewUtils.dpToPxInt(modeInfo?.searchContainer?.border?.strokeWidth ?: 1f)
            setStrokeWidth(strokeWidth)
        }

        ViewUtils.setIconData(vj2.iconFontText, modeInfo?.searchContainer?.prefixIcon)


        fragment.updateCartButton(false)
    }
}
