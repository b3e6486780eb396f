/*
 * Renders a home-page widget from an HpTextImageType3WidgetConfig as a left content card plus an
 * optional right container. Bind reads the left container data to set the image and its size,
 * heading, subheading, icon, tag and card background. It then shows or hides the right container
 * and styles it from that container's own border data. Each area gets a click listener that
 * forwards the config and its container's data. The layout is inflated lazily into this view,
 * which fills the parent's width.
 */
package com.elsavo.app.v2.widgets.hptextimagetype3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemTextImage3Binding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class HpTextImageType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated on first access with attachToParent true, so the layout becomes this view's child;
     * bind is the first place that reads it.
     */
    private val binding by lazy {
        AdapterHpItemTextImage3Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(config: HPWidgetConfig) {

        // The cast throws ClassCastException if a config of another type is passed in.
        val textImageType3WidgetConfig = config as HpTextImageType3WidgetConfig

        binding.run {

            val text3Data = textImageType3WidgetConfig.textImageData

            val leftData = text3Data?.leftContainer
            val rightData = text3Data?.rightContainer

            //Left Container
            ViewUtils.loadImage(imageView, leftData?.leftImage)

            imageView.visibility = ViewUtils2.toVisibility(leftData?.leftImage != null)
            // With an image, both price and discount text get 16dp padding on each side; without
            // one, only the right side keeps 16dp, so the text starts flush at the left edge.
            if(leftData?.leftImage != null) {
                priceView.setPadding(16.dpIntToPxInt(), 0, 16.dpIntToPxInt(), 0)
                discountView.setPadding(16.dpIntToPxInt(), 0, 16.dpIntToPxInt(), 0)
                // The image is resized only when both width and height are given; otherwise the
                // sizes from the layout stay.
                leftData.leftImage.width?.let { width ->
                    leftData.leftImage.height?.let { height ->
                        with(ConstraintSet()) {
                            // clone must come before the constrain calls so contentLayout's
                            // existing constraints are kept, and applyTo writes them back; without
                            // clone every other constraint in the layout would be dropped.
                            clone(contentLayout)
                            constrainHeight(imageView.id, height.dpIntToPxInt())
                            constrainWidth(imageView.id, width.dpIntToPxInt())
                            applyTo(contentLayout)
                        }
                    }
                }
            }else {
                priceView.setPadding(0, 0, 16.dpIntToPxInt(), 0)
                discountView.setPadding(0, 0, 16.dpIntToPxInt(), 0)
            }

            priceView.visibility = ViewUtils2.toVisibility(leftData?.heading != null)
            // When heading is null only the visibility is updated, so text from an earlier bind
            // stays on the hidden view.
            leftData?.heading?.let { heading ->
                ViewUtils.setTextData(priceView, ZTextData.create(34, heading))
            }

            discountView.visibility = ViewUtils2.toVisibility(leftData?.subHeading != null)
            leftData?.subHeading?.let { subHeading ->
                ViewUtils.setTextData(discountView, ZTextData.create(13, subHeading))
            }

            ViewUtils2.setIconFont(iconFontTv, leftData?.icon)

            // The listener captures this bind's config and leftData, and each bind replaces it.
            contentLayout.setOnClickListener {
                SwitchClickListener(10, textImageType3WidgetConfig, leftData).onClick(it)
            }

            // A present tag sets titleView's text and uses the gradient as its background; with no
            // tag the view is GONE.
            titleView.run {
                val tag = leftData?.tag
                if(tag != null) {
                    visibility = View.VISIBLE
                    ViewUtils.setTextData(this, ZTextData.create(34, tag.title))
                    background = tag.bgGradient?.createBackgroundDrawable(context)
                } else {
                    visibility = View.GONE
                }
            }

            // Each color that is missing or that getColor does not resolve falls back to the white
            // resource.
            val bgColor = ViewUtils.getColor(context, leftData?.backgroundColor) ?: ContextCompat.getColor(context, R.color.white)
            // The corner radius defaults to 0 and is converted from dp before the background call.
            val leftCornerRadius = (leftData?.cardBorderData?.cornerRadius ?: 0f).dpFloatToPx()
            val strokeColor = ViewUtils.getColor(context, leftData?.cardBorderData?.strokeColor) ?: ContextCompat.getColor(context, R.color.white)
            val strokeWidth = (leftData?.cardBorderData?.strokeWidth ?: 0.dpIntToPx()).dpFloatToPxInt()
            ViewUtils2.setCornerRadiusBackground(contentLayout,
                bgColor,
                leftCornerRadius,
                strokeColor,
                strokeWidth)

            //Right Container
            rightContainer.visibility = if (rightData != null) View.VISIBLE else View.GONE
            // Styling runs only when rightData exists; here the corner radius is converted from dp
            // at the call site rather than when it is read.
            rightData?.apply {
                ViewUtils2.setIconFont(rightIconTv, icon)
                val rightCornerRadius = borderData?.cornerRadius ?: 0f
                val rightStrokeColor = ViewUtils.getColor(context, borderData?.strokeColor) ?: ContextCompat.getColor(context, R.color.white)
                val rightStrokeWidth = (borderData?.strokeWidth ?: 0.dpIntToPx()).dpFloatToPxInt()
                val rightBgColor = ViewUtils.getColor(context, backgroundColor) ?: ContextCompat.getColor(context, R.color.white)
                ViewUtils2.setCornerRadiusBackground(rightContainer,
                    rightBgColor,
                    rightCornerRadius.dpFloatToPx(),
                    rightStrokeColor,
                    rightStrokeWidth)
            }
            // This listener is set even when rightData is null, and in that case it forwards null
            // as the data.
            rightContainer.setOnClickListener {
                WidgetClickListener(10, textImageType3WidgetConfig, rightData).onClick(it)
            }

        }

    }

    companion object{
        const val DEFAULT_INT = 0
    }

    init {
        // Width matches the parent and height wraps the content; these params are set before any
        // parent adds the view.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Returns null, so the view offers no scroll state key.
     */
    override fun getScrollStateKey(): String? = null

}
