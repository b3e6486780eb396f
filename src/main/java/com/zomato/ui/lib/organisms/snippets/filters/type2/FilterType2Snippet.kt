package com.zomato.ui.lib.organisms.snippets.filters.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.ActionCallback
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A filter pill: its title and, while applied, the cross icon. A tap on the pill (or on the cross)
 * flips isApplied, redraws and tells [interaction].
 */
class FilterType2Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FilterType2Interaction? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<FilterDataType2> {

    interface FilterType2Interaction : ActionCallback

    private val baseSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)
    private val picoSpacing = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
    private val borderIntenseColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)
    private val borderSelectionColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    private val surfaceSecondaryColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    private val surfaceSelectionColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)

    private val titleView = ZTextView(context)
    private val crossIconView = ZIconFontTextView(context)

    private var filterData: FilterDataType2? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(baseSpacing, picoSpacing, baseSpacing, picoSpacing)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(crossIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { toggleSelection() }
        // The cross forwards its tap to the pill (SwitchClickListener kind 21).
        crossIconView.setOnClickListener(SwitchClickListener(this, 21))
    }

    override fun setData(data: FilterDataType2?) {
        // A null bind leaves the last bound data and UI in place.
        data ?: return
        filterData = data
        ViewUtils2.setTextData(titleView, data.titleData)
        ViewUtils2.setIconData(crossIconView, data.crossIcon)
        elevation = data.elevation?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
        // INVISIBLE keeps the pill's slot in the row.
        visibility = if (data.shouldInvisible == true) View.INVISIBLE else View.VISIBLE
        refreshUi()
    }

    /** A tap on the pill: [toggleSelection]. */
    fun handleClick() = toggleSelection()

    fun toggleSelection() {
        filterData?.let { it.isApplied = it.isApplied != true }
        refreshUi()
        interaction?.onFilterSnippetItemClicked(filterData)
    }

    /**
     * Redraws from the current state: applied pills take the selection colours and show the
     * cross (when it has a code); disabled pills are dimmed and take no taps.
     */
    fun refreshUi() {
        val data = filterData
        val applied = data?.isApplied == true
        ViewUtils2.setRoundedBackgroundWithStroke(
            this,
            if (applied) surfaceSelectionColor else surfaceSecondaryColor,
            data?.cornerRadius?.let { ViewUtils2.intDpToPx(it) }?.toFloat() ?: baseSpacing.toFloat(),
            if (applied) borderSelectionColor else borderIntenseColor,
            picoSpacing,
        )
        crossIconView.visibility = if (applied && !data?.crossIcon?.code.isNullOrEmpty()) View.VISIBLE else View.GONE
        val disabled = data?.isDisabled == true
        alpha = if (disabled) 0.42f else 1f
        isClickable = !disabled
    }

    /**
     * Taps are blocked while loading; enabled pills take them again once loading ends.
     */
    fun setLoading(shouldEnable: Boolean?) {
        isClickable = shouldEnable != true && filterData?.isDisabled != true
    }
}
