/*
 * Renders one step of a delivery-tracking timeline. HPDeliveryProgressView inflates the
 * order-tracking layout once and attaches it to itself, and bind then restyles it from an
 * HPDeliveryStatusWidgetConfig. bind picks a colour and font for the status and timestamp from the
 * step's completion flags and shows or hides the timeline images and spacers around the step. It
 * then applies the returned-order override and leaves the tag, arrival texts and action row to
 * setDeliveryData. All visibility is recomputed on each bind, so the view can be rebound.
 */
package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.OrderTrackingBinding
import com.elsavo.app.v2.beans.DeliveryData
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.HPDeliveryStatusWidgetConfig.FontStyle

class HPDeliveryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getScrollStateKey(): String? = null
    /**
     * Holds the config from the latest bind call; it is only written here.
     */
    var config: HPDeliveryStatusWidgetConfig? = null

    /**
     * Inflated without attaching to this view, because init adds the root itself; otherwise it
     * would be added twice.
     */
    private val binding: OrderTrackingBinding by lazy {
        OrderTrackingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // Fills the parent's width and wraps its content's height.
        layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }
    private fun setDeliveryData(deliveryData: DeliveryData?) = with(binding) {
        if (deliveryData != null) {
            // parseColor throws on a missing or unparseable colour before any text is set, and the
            // catch then hides the tag rather than showing it with partial styling.
            try {
                val tag = deliveryData.tag
                val text = tag?.text
                val textColor = tag?.textColor
                val bgColor = tag?.bgColor
                val textColorInt = Color.parseColor(textColor)
                val bgColorInt = Color.parseColor(bgColor)

                footerTitleView.text = text
                footerTitleView.setTextColor(textColorInt)
                (footerTitleView.background as? GradientDrawable)?.setColor(bgColorInt)

                // The tag shows only when its text has a non-blank value, even when both colours
                // parsed.
                footerTitleView.visibility = if (text.isNullOrBlank().not()) VISIBLE else GONE
            } catch (ignore: Exception) {
                footerTitleView.visibility = GONE
            }

            subtitleView.text = deliveryData.arrivalTimeStr
            titleView.text = deliveryData.arrivalDescriptionStr

            // Each arrival text is hidden when blank, so an empty string collapses its row just as
            // null does.
            subtitleView.visibility =
                if (deliveryData.arrivalTimeStr.isNullOrBlank()
                        .not()
                ) VISIBLE else GONE
            titleView.visibility =
                if (deliveryData.arrivalDescriptionStr.isNullOrBlank()
                        .not()
                ) VISIBLE else GONE

            // The catch also hides containerLayout, so the row ends up hidden whether or not the
            // block completes.
            try {
                leadingContainer.visibility = GONE

                val color = Color.parseColor(null)
                trailingTextView.text = null
                trailingTextView.setTextColor(color)

                containerLayout.setOnClickListener { }

                containerLayout.visibility = GONE
            } catch (e: Exception) {
                containerLayout.visibility = GONE
            }
        } else {
            // With no delivery data, all four footer views are hidden so no stale text from an
            // earlier bind remains.
            footerTitleView.visibility = GONE
            subtitleView.visibility = GONE
            titleView.visibility = GONE
            containerLayout.visibility = GONE
        }
    }

    override fun bind(config: HPWidgetConfig) {
        // Throws ClassCastException for any other config type.
        this.config = config as HPDeliveryStatusWidgetConfig
        val data = config.deliveryStatus


        // With no delivery status, bind changes no view, so the views keep the state from the
        // previous bind or the layout.
        if (data != null) {
            binding.apply {
                val isComplete = data.isComplete == true
                val nextStepIsComplete = config.nextStepIsComplete ?: false
                // Example: a complete step whose next step is incomplete is the current one and
                // gets #119199 semibold. A complete step followed by a complete one gets #333333
                // regular. An incomplete step gets #828282 regular.
                val fontStyle = if (isComplete)
                    if (nextStepIsComplete) FontStyle(
                        Color.parseColor("#333333"),
                        R.font.ginger_regular
                    )
                    else FontStyle(
                        Color.parseColor("#119199"),
                        R.font.ginger_semibold
                    )
                else FontStyle(Color.parseColor("#828282"), R.font.ginger_regular)

                footerValueView.text = data.status
                footerValueView.setTextColor(fontStyle.fontColor)
                footerValueView.typeface =
                    ResourcesCompat.getFont(footerValueView.context, fontStyle.fontFamily)

                        footerValueView.visibility =
                    toVisibility(!data.status.isNullOrBlank())

                // The timestamp is parsed as yyyy-MM-dd'T'HH:mm:ss and rewritten as weekday,
                // month, day and 12-hour time with an AM/PM marker.
                val date = DimensionUtils.reformatDate(
                    data.timeStamp,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "EEE MMM dd, hh:mm aa"
                )

                // Only a complete step whose next step is incomplete gets #1c1c1c; every other
                // step gets #828282.
                val footerSubtitleTextFontStyle = FontStyle(
                    if (data.isComplete == true) if (nextStepIsComplete) Color.parseColor("#828282") else Color.parseColor(
                        "#1c1c1c"
                    )
                    else Color.parseColor("#828282"), R.font.ginger_regular
                )

                footerSubtitleView.text = date
                footerSubtitleView.setTextColor(footerSubtitleTextFontStyle.fontColor)
                footerSubtitleView.typeface = ResourcesCompat.getFont(
                    footerSubtitleView.context,
                    footerSubtitleTextFontStyle.fontFamily
                )

                // INVISIBLE rather than GONE keeps the date's space reserved, so rows line up
                // whether or not a date exists.
                footerSubtitleView.visibility =
                    if (!date.isNullOrBlank()) VISIBLE else INVISIBLE
                setDeliveryData(data.deliveryData)

                val showActionImages = data.isComplete == true
                val nextStepCompleted = config.nextStepIsComplete == true
                val isLastItem = config.isLastItem == true

                // Example: a complete last item shows the second and third images, hides the first
                // image, the connector and the fourth image, and hides topSpacer.
                secondActionImageView.visibility = toVisibility(true)
                firstActionImageView.visibility =
                    toVisibility(!isLastItem)
                firstConnectorView.visibility = toVisibility(!isLastItem)
                thirdActionImageView.visibility =
                    toVisibility(showActionImages)
                fourthImageView.visibility = toVisibility(
                    !isLastItem && showActionImages
                )
                // The top spacer shows only on a non-last step whose next step is not complete.
                topSpacer.visibility = toVisibility(!isLastItem && !nextStepCompleted)
                // For a returned order, the third image is forced visible even on an incomplete
                // step, and the fourth image gets the returned line, with its visibility left as
                // set above. The last item's status colour becomes #E86C37, replacing the colour
                // chosen earlier. An exception leaves whatever was already applied.
                if (config.isReturned == true) {
                    try {
                        val drawableId =
                            if (isLastItem) R.drawable.ic_order_delivery_step_returned_circle else R.drawable.ic_order_delivery_step_in_progress_circle_check
                        val lastStatusFontColor = Color.parseColor("#E86C37")

                        thirdActionImageView.visibility = VISIBLE
                        thirdActionImageView.setImageResource(drawableId)

                        fourthImageView.setImageResource(R.drawable.ic_order_delivery_step_returned_line)
                        if (isLastItem) footerValueView.setTextColor(lastStatusFontColor)
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }


}
