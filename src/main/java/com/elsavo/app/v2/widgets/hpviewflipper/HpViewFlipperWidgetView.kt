/*
 * Renders a flipper config as a set of icon-and-text rows with gradient underlines that animate
 * one after another, or hides the flipper when the config has no flipper data. Each bind rebuilds
 * every row from the config's list. It then sets the in and out animations and the interval, and
 * starts flipping unless the interval is 0.
 */
package com.elsavo.app.v2.widgets.hpviewflipper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterHpItemFlipperBinding
import com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class HpViewFlipperWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated with attachToRoot true, so the first access of binding, which happens in bind, also
     * adds the layout as this view's child.
     */
    private val bindingLazy = lazy { AdapterHpItemFlipperBinding.inflate(LayoutInflater.from(context), this, true) }
    private val binding by bindingLazy

    override fun bind(widgetConfig: HPWidgetConfig) {
        // Throws ClassCastException if handed any other config type.
        widgetConfig as HpViewFlipperWidgetConfig
        binding.run {
            widgetConfig.flipper?.let {
                flipper.visibility = true.toVisibility()
                // Clearing the old rows first keeps a rebind from stacking the previous config's
                // rows alongside the new ones.
                flipper.removeAllViews()
                // A null textViewList leaves the flipper visible but empty, and the animation
                // setup below still runs.
                it.textViewList?.forEach { item ->
                    val layout = ViewIconTextViewWithUnderlineBinding.inflate(LayoutInflater.from(context),flipper,false)
                    layout.tvCenterWithUnderline.setTextData(
                        StyledTextData.create(23, item.heading)

                    )
                    layout.ivLeftWithUnderline.setImageData(
                        item.image
                    )
                    // This writes a 100 dp radius, converted to pixels, into the config's own
                    // gradient object, so the change stays in the data after this bind.
                    item.underlineGradient?.cornerRadius = dpFloatToPx(100F)
                    layout.underlineView.setGradientBackground(
                        item.underlineGradient,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    val layoutParam = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParam.gravity = Gravity.START
                    flipper.addView(layout.root,layoutParam)
                }
                flipper.apply {
                    setInAnimation(context, R.anim.anim_slide_in_bottom_mid_300_no_start_offset)
                    setOutAnimation(context, R.anim.anim_slide_out_mid_top_300_neg_100_start_offset)
                    // A null interval falls back to 3000 ms, and because null is not 0, flipping
                    // still starts. A value of 5000 flips every 5000 ms.
                    setFlipInterval(it.viewFlipperTimeInMs?:3000)
                    // An interval of 0 keeps the first item without flipping
                    if(it.viewFlipperTimeInMs != 0)
                        startFlipping()
                }

            }?: run {
                flipper.visibility = false.toVisibility()
            }
        }
    }
    override fun getScrollStateKey(): String? = null
}
