/*
 * Shows a ViewPager2OverflowIndicator together with a "current / total" text, both inflated from a
 * layout and stacked vertically. Setting currentCount or count re-renders the text. Color and
 * config calls pass through to the inner indicator. An optional scroll listener is added to
 * recyclerView only while this view is attached.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig

class ViewPager2OverflowIndicatorWithCount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countText: ZTextView
    val indicatorView: ViewPager2OverflowIndicator

    var recyclerView: RecyclerView? = null
    var pageChangeCallback: SnapCountScrollListener? = null
    /**
     * Zero-based; the text shows it plus one, wrapped by count.
     */
    var currentCount = 0
        set(value) {
            field = value
            updateCountText()
        }
    var count = 0
        set(value) {
            field = value
            updateCountText()
        }

    /**
     * Checked by updateCountText, so disabling also keeps later updates from showing the text.
     */
    private var showCountText: Boolean = true

    /**
     * The last snapped position SnapCountScrollListener reported; null before its first report.
     */
    var indicatorColor: Int? = null


    init {
        // Views are looked up only after inflation has added them to this layout.
        inflate(context, R.layout.overflow_indicator_with_count, this)
        countText = findViewById(R.id.indicator_count)
        indicatorView = findViewById(R.id.dotsBottomIndicatorWithCount)
        orientation = VERTICAL
    }


    fun updateCountText() {
        // The text is hidden for a negative current value, a count of zero or less, or when
        // disabled. Otherwise current 7 with count 5 shows "3 / 5".
        if (currentCount < 0 ||
                count <= 0 ||(!showCountText)) {
            countText.visibility = View.GONE
            return
        }
        countText.visibility = View.VISIBLE
        countText.text = String.format(
            "%s / %s",
            currentCount % count + 1,
            count,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listener is added on attach and removed on detach, and only when both it and
        // recyclerView are set.
        pageChangeCallback?.let { recyclerView?.addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageChangeCallback?.let { recyclerView?.removeOnScrollListener(it) }
    }

    fun setDefaultIndicatorColor(indicatorColor: Int?) {
        indicatorView.setDefaultIndicatorColor(indicatorColor)
    }

    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorView.setIndicatorConfig(indicatorConfig)
    }

    fun setIndicatorTextColor(color: Int?) {
        // Null falls back on the theme's black.
        countText.setTextColor(color?:ThemeUtils.getColor(context, R.color.sushi_color_black))
    }

    fun setSelectedIndicatorColor(indicatorColor: Int?) {
        indicatorView.setSelectedIndicatorColor(indicatorColor)
    }

    fun setShowCountText(show: Boolean) {
        showCountText = show
        // Sets visibility directly; the next updateCountText applies its count checks again.
        countText.visibility = if (show) View.VISIBLE else View.GONE
    }
}
