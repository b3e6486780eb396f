/*
 * Shows an order's extra rider request as a row with a left icon glyph, an info text and an
 * optional right text. The layout is inflated and added when the view is constructed.
 * bindOrderItem then fills it from the order's first action of type RIDER_REQUEST: a pending
 * action shows its message with an arrow, and a taken action shows the first rider's additional
 * info with a tick. The view becomes GONE when show is false or no such action exists.
 */
package com.application.services.partner.order.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.ExtraRiderRequestBinding
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.SushiIcons

/**
 * ExtraRiderRequestView.
 *
 * A custom view that shows the state of an Extra Rider Request's state and information
 */

class ExtraRiderRequestView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : LinearLayout(context, attributeSet, defStyle) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Initialized during construction, so binding is ready before bindOrderItem is first called.
     */
    val binding: ExtraRiderRequestBinding = inflateBinding(context)

    fun bindOrderItem(orderItem: OrderItem, show: Boolean) {
        // Returns before reading the order, leaving previously bound texts and icons in place.
        if (show.not()) {
            visibility = View.GONE
            return
        }
        var showCustomView = false
        // Only the first matching action is used; null orderActions or no match leaves
        // showCustomView false, which hides the view at the end.
        val orderAction = orderItem.orderActions?.find { action ->
            action.type == "RIDER_REQUEST"
        }
        orderAction?.run {
            // Default glyph, replaced only by a non-blank glyph resolved from the action or rider
            // icon.
            var iconText =
                AppContextHolder.mContext.resources.getString(R.string.iconfont_stats)
            // Any status other than these two changes nothing here yet still sets showCustomView,
            // so the view keeps whatever visibility and content it had.
            when (status) {
                "ACTION_PENDING" -> {
                    visibility = View.VISIBLE
                    binding.apply {
                        rightText.visibility = View.GONE
                        infoText.text = this@run.message?.message
                        val drawableBuilder =
                            SushiIcons.Builder(context)
                        drawableBuilder.setTextRes(
                            R.string.iconfont_circle_filled_right_arrow
                        )
                        drawableBuilder.setColorRes(R.color.sushi_blue_500)
                        drawableBuilder.setSizeRes(R.dimen.sushi_textsize_200)
                        infoText.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, drawableBuilder.drawable, null
                        )
                        // A null icon, or a null or blank lookup result, keeps the default glyph.
                        this@run.message?.icon?.let { OrderingStateAndCurlRecorder.iconFontGlyph(it) }?.let {
                            if (it.isNotBlank()) {
                                iconText = it
                            }
                        }
                        leftIcon.text = iconText
                    }
                }
                "ACTION_TAKEN" -> {
                    val riderDetails = orderItem.orderItemViewModel.getFirstRiderDetails()
                    // Shown only when rider details exist and the rider is not yet assigned; the
                    // right text follows the same two conditions.
                    visibility = if (riderDetails != null && !riderDetails.isRiderAssigned) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.apply {
                        rightText.visibility = if (riderDetails == null || riderDetails.isRiderAssigned) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        val drawableBuilder =
                            SushiIcons.Builder(context)
                        drawableBuilder.setTextRes(
                            R.string.iconfont_tick_circle_thick
                        )
                        drawableBuilder.setColorRes(R.color.sushi_blue_500)
                        drawableBuilder.setSizeRes(R.dimen.sushi_textsize_200)
                        rightText.setCompoundDrawablesWithIntrinsicBounds(
                            drawableBuilder.drawable, null, null, null)

                        infoText.text = riderDetails?.additionalRiderInfo?.message.nullToEmpty()
                        // Clears the arrow set by the pending branch, which would otherwise remain
                        // when the same view is rebound after the action is taken.
                        infoText.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null
                        )

                        val iconFromDetails = riderDetails?.additionalRiderInfo?.icon?.let { OrderingStateAndCurlRecorder.iconFontGlyph(it) }
                        if (iconFromDetails != null && iconFromDetails.isNotBlank()) {
                            iconText = iconFromDetails
                        }
                        leftIcon.text = iconText
                    }
                }
            }
            showCustomView = true
        }

        if (showCustomView.not()) {
            visibility = View.GONE
        }
    }

    private fun inflateBinding(context: Context): ExtraRiderRequestBinding {
        // Inflated without attaching so the binding wraps the layout root, then added to this
        // layout explicitly.
        val view = LayoutInflater.from(context).inflate(
            com.application.services.partner.zmfeatureorder.R.layout.layout_extra_rider_request, this, false)

        val binding = ExtraRiderRequestBinding.bind(view)
        addView(view)
        return binding
    }
}
