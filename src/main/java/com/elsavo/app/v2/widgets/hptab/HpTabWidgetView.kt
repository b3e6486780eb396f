/*
 * Draws one tab: an image, a text label, and a red divider that shows only when the tab is
 * selected. At construction the view sets its width to 22% of the screen and adds its inflated
 * layout to itself. bind fills those parts from an HpTabWidgetConfig and attaches a click listener
 * that carries the config and the dish.
 */
package com.elsavo.app.v2.widgets.hptab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemTabBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener

class HpTabWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: AdapterItemTabBinding by lazy {
        // Inflated with attachToParent set to false, so init adds the root itself exactly once.
        AdapterItemTabBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The width is a fraction of the screen width in pixels. For example, 1080 px times 0.22
        // is 237.6, which truncates to 237 px. The height wraps the content.
        layoutParams =
            ViewGroup.LayoutParams((screenWidth * 0.22f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // This cast throws ClassCastException if any other config type is bound to this view.
        config as HpTabWidgetConfig
        val data = config.dish

        Glide.with(context)
            .load(data?.image)
            .into(binding.image)

        // The image is hidden when the dish is null or its image is null or blank.
        binding.image.visibility =
            (!data?.image.isNullOrBlank()).toVisibility()

        binding.icon.setData(text = data?.name,isTextVisible = !data?.name.isNullOrBlank())

        binding.divider.setRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_red_500),
            floatArrayOf(
            100f.dpFloatToPx(), 100f.dpFloatToPx(), 100f.dpFloatToPx(), 100f.dpFloatToPx(),
            0f.dpFloatToPx(), 0f.dpFloatToPx(), 0f.dpFloatToPx(), 0f.dpFloatToPx()
            ),
            null,
            null
        )
        // The divider is visible only while isSelected is true, so rebinding after the flag
        // changes moves the highlight.
        binding.divider.visibility = config.isSelected.toVisibility()

        binding.container.setOnClickListener(
            ClickActionListener(8, config, data)
        )

    }

    override fun getScrollStateKey(): String? {
        return null
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
