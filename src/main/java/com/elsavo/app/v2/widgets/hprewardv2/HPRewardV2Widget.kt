/*
 * Renders one reward item as a fixed-width column: a lazily inflated data-binding row is added as
 * the only child at construction, and bind later fills it from an HPRewardV2WidgetConfig. bind
 * sizes the view from the screen width, sets the two header texts, loads the image with Glide and
 * sets the visibility and colour of the divider and separator lines.
 */
package com.elsavo.app.v2.widgets.hprewardv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.IconRowBinding2 as IconRowBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPRewardV2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Must stay above init: property initializers and init blocks run in source order, so moving
     * this below init would leave it unset when addView reads binding.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<IconRowBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_reward_v2, this, false
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    private val binding: IconRowBinding
        get() = bindingLazy.value

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        val config = config as HPRewardV2WidgetConfig
        // at least 70dp wide, otherwise a fifth of the screen width without 32dp of margins
        val defaultWidth = 70.dpIntToPxInt
        val screenWidth =
            (context.resources.displayMetrics.widthPixels - 32.dpIntToPxInt) / 5
        // Example: if 70.dpIntToPxInt is 210 and 32.dpIntToPxInt is 96, a 1080px screen gives
        // (1080 - 96) / 5 = 196 by integer division, so the width is 210.
        val finalWidth = maxOf(defaultWidth, screenWidth)
        // Replaces the wrap-content params set in init.
        layoutParams = ViewGroup.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.topHeaderHitv.setData(config.rewardTitle, isBold = true)
        binding.bottomHeaderHpiv.setData(config.subTitle, isBold = true)
        Glide.with(context.applicationContext).load(config.mediaURL).into(binding.image)

        val leftLineVisibility = ViewUtils2.toVisibility(config.leftLineVisibility)
        binding.divider.run {
            visibility = leftLineVisibility
            background =
                ContextCompat.getDrawable(this@HPRewardV2Widget.context, config.leftLineColorInt ?: R.color.bg_color_type32)

        }
        val rightLineVisibility =
            ViewUtils2.toVisibility(config.rightLineVisibility)
        val borderColor = ContextCompat.getDrawable(
            context,
            config.rightLineColorInt ?: R.color.bg_color_type32
        )
        binding.separator.run {
            visibility = rightLineVisibility
            background = borderColor
        }
    }

  override fun getScrollStateKey(): String? =
      null
}
