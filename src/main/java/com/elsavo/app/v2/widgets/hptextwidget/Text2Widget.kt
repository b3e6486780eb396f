/*
 * Renders a caption and an optional action button from an HpText2WidgetConfig, styled by an
 * HPWidgetText2Data copy made from the config's data. bind inflates the layout on first use and
 * fills the text and button. It then derives the container's padding, background, width mode and
 * margins from that data, and last attaches click listeners to the button, caption and container.
 * The background is a gradient, per-corner radii or a single radius. Padding, background and
 * layout params are set on every bind, including resets to zero padding and a cleared background,
 * so a reused view does not keep earlier styling. A null or unconvertible data value falls back to
 * centered, transparent, full-width defaults.
 */
package com.elsavo.app.v2.widgets.hptextwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.network.GsonHolder
import com.elsavo.app.databinding.AdapterHpItemText2Binding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.text.TypedTextData
import com.zomato.ui.atomiclib.utils.applyBackground
import com.zomato.ui.atomiclib.utils.applyGradientBackground
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.toPixels

class Text2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * Sets full-width, wrap-height params at construction; a parent that adds this view with its
     * own params replaces them.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Inflation is deferred to the first bind and attached to this FrameLayout; every later bind
     * reuses these views.
     */
    private val bindingDelegate = lazy {
        AdapterHpItemText2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Resolved once at construction and used when the border's stroke color is absent or resolves
     * to null.
     */
    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)

    override fun bind(config: HPWidgetConfig) {
        config as HpText2WidgetConfig

        val binding = bindingDelegate.value
        // copy the data through a JSON round trip; any failure leaves it null
        val data = (config.data?.let {
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), HPWidgetText2Data::class.java)
            } catch (e: Exception) {
                null
            }
        }) as HPWidgetText2Data?

        // text + button
        binding.captionText.setData(TypedTextData.create(46, data?.text))
        binding.actionButton.updateVisibility(data?.button, R.dimen.dimen_0)

        // drawable padding
        val buttonSpacing = 6f
        // Puts 6 dp, converted to pixels, between the caption text and its compound drawables.
        binding.captionText.compoundDrawablePadding = dpIntToPxInt(buttonSpacing.toInt())

        // layout gravity
        val container = binding.container
        // One LayoutParams instance is given to both caption and button, so both get the same wrap
        // size and gravity; a null alignment maps through "center".
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = getGravityFromAlignment(data?.alignment ?: "center")

        binding.captionText.layoutParams = layoutParams
        binding.actionButton.layoutParams = layoutParams


        val borderData = data?.borderData

        // Adds 16 dp of inner padding only when a border exists together with a color or gradient
        // fill; otherwise padding is reset to zero so an earlier bind's padding does not remain.
        if(borderData != null && (data?.backgroundColor != null || data?.gradient  != null)) {
            val padding  = dpFloatToPxInt(16F)
            container.setPadding(padding, padding, padding, padding)
        } else {
            container.setPadding(0,0,0,0)
        }

        // background
        val strokeColor = container.context.resolveColor(borderData?.strokeColor) ?: transparentColor
        // With no border data the stroke falls back to the transparent color and the dimen_0
        // width.
        val strokeWidth  = borderData?.strokeWidth?.toPixels() ?: container.resources.getDimensionPixelSize(R.dimen.dimen_0)
        // Clears this widget's own background on every bind, so only the branch below decides what
        // is drawn behind the content.
        background = null
        // A gradient takes precedence over radiusParams and a plain color, and the gradient path
        // receives neither strokeColor nor strokeWidth.
        if(data?.gradient == null) {
            if(data?.radiusParams == null) {
                val backgroundColor = context.resolveColor(data?.backgroundColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
                // A single corner radius from borderData applies here; a null radius is passed to
                // dpFloatToPx as is.
                container.applyBackground(backgroundColor, dpFloatToPx(borderData?.cornerRadius), strokeColor, strokeWidth, null)
            } else {
                val radiusParams = data.radiusParams!!

                val topLeftRadius = dpFloatToPx(radiusParams.topLeftRadius)
                val topRightRadius = dpFloatToPx(radiusParams.topRightRadius)
                val bottomLeftRadius = dpFloatToPx(radiusParams.bottomLeftRadius)
                val bottomRightRadius = dpFloatToPx(radiusParams.bottomRightRadius)


                // Each corner's converted radius appears twice, as its x and y pair, giving eight
                // values; a top-left radius fills indices 0 and 1, and bottom-left fills 6 and 7.
                val radii = floatArrayOf(
                    // Top-left
                    topLeftRadius,
                    topLeftRadius,
                    // Top-right
                    topRightRadius,
                    topRightRadius,
                    // Bottom-right
                    bottomRightRadius,
                    bottomRightRadius,
                    // Bottom-left
                    bottomLeftRadius,
                    bottomLeftRadius
                )
                val backgroundColor = context.resolveColor(data.backgroundColor) ?: ContextCompat.getColor(context, R.color.color_transparent)

                // This branch calls setRoundedBackground with the widget itself as receiver, while
                // the other two branches draw on container.
                setRoundedBackground(
                    backgroundColor = backgroundColor,
                    cornerRadii = radii,
                    strokeColor = strokeColor,
                    strokeWidth =  strokeWidth
                )
            }
        } else {
            container.applyGradientBackground(
                data.backgroundColor,
                data.gradient,
                dpFloatToPx(borderData?.cornerRadius),
                null
            )
        }

        // Only an explicit true selects wrap mode; false, null or missing data all take the
        // full-width branch.
        if(data?.contentWrap == true) {
            // ---------- WRAP CONTENT ----------
            container.layoutParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = getGravityFromAlignment(data.alignment ?: "center")
                }

            // Wrap mode zeroes the margins, so margins set by an earlier full-width bind are
            // removed.
            container.applyMargins(0, 0, 0, 0)
        }  else {
            // ---------- FULL WIDTH ----------
            container.layoutParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = getGravityFromAlignment(data?.alignment ?: "center")
                }

            // Missing margin values default per side; a null marginConfig gives 16, 0, 16 and 0 dp
            // for left, top, right and bottom before conversion to pixels.
            container.applyMargins(
                dpIntToPxInt(data?.marginConfig?.marginLeft ?: 16),
                dpIntToPxInt(data?.marginConfig?.marginTop ?: 0),
                dpIntToPxInt(data?.marginConfig?.marginRight ?: 16),
                dpIntToPxInt(data?.marginConfig?.marginBottom ?: 0)
            )
        }

        // Listeners are attached again on every bind, so each one holds the current config and the
        // data copy, which may be null.
        binding.actionButton.setOnClickListener(SwitchClickListener(11, config, data))

        binding.captionText.setOnClickListener(WidgetClickListener(11, config, data))

        binding.container.setOnClickListener(WidgetClickDispatcher(6, config, data))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val defaultPadding = 0
    }
}
