/*
 * Shows a previous order as a card with the day, the date and an "amount | items" line, and
 * attaches two click handlers built from the config. init adds reorderLayout from the lazily
 * inflated binding. The card's size and margins are set in bind and not in init, because they
 * depend on the display width read at bind time.
 */
package com.elsavo.app.v2.widgets.hphomeprevorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpPreviousOrderBinding
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class HomePrevOrderWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), HPWidgetView{

    private val binding by lazy { AdapterItemHpPreviousOrderBinding.inflate(LayoutInflater.from(context), this, false) }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    init {
        addView(binding.reorderLayout)
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        config as HPPrevOrderWidgetConfig
        // Each card takes half of the screen width
        val metrics = context.resources.displayMetrics
        // For example, a display 1080 px wide gives a card 540 px wide.
        val screenWidth = (metrics.widthPixels * 0.5f).toInt()
        val l = LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT)
        // Each of the four margins is 4 dp, converted to pixels for the current density.
        l.marginStart = DimensionUtils.dpToPx(context, 4f)
        l.marginEnd = DimensionUtils.dpToPx(context, 4f)
        l.topMargin = DimensionUtils.dpToPx(context, 4f)
        l.bottomMargin = DimensionUtils.dpToPx(context, 4f)
        layoutParams  = l
        binding.run {
            dayTv.text = config.reorderItem?.dayStr
            dateTv.text = config.reorderItem?.dateStr
            // For example, amountStr "250" and itemStr "3 items" produce "250 | 3 items".
            amountTv.text = StringBuilder("${config.reorderItem?.amountStr} | ${config.reorderItem?.itemStr}")
        }
        // The disclaimer has its own handler, separate from the handler on the whole card.
        binding.reorderDisclaimer.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 8))
        binding.reorderLayout.setOnClickListener(ClickActionHandler(config, 12))
    }
}
