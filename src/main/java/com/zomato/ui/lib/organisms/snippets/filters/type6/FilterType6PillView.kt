package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.filters.base.ActionCallback
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A row of filter pills (FilterDataType6). Each pill is a horizontal wrapper holding its title and
 * its cross icon; both are kept in [pillViews] under the pill's id so payloads can restyle one pill
 * in place without rebuilding the row.
 */
class FilterType6PillView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<FilterDataType6> {

    interface Interaction : ActionCallback

    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_base)
    private val strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val pillSpacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val pillHorizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val pillVerticalPadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    /** The data last bound; payloads read and replace it. */
    var filterData: FilterDataType6? = null

    /** Per pill id: the pill's wrapper and its cross icon. */
    val pillViews: HashMap<String?, Pair<LinearLayout, StaticIconView>> = HashMap()

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: FilterDataType6?) {
        // Null data leaves the previous row in place.
        data ?: return
        filterData = data
        removeAllViews()
        pillViews.clear()
        ViewUtils2.getColorFromData(context, data.bgColor)?.let { setBackgroundColor(it) }
        data.getItems()?.forEach { addPill(it) }
    }

    private fun addPill(pillData: PillData) {
        val wrapper = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pillHorizontalPadding, pillVerticalPadding, pillHorizontalPadding, pillVerticalPadding)
        }
        val titleView = StaticTextView(context)
        val crossIcon = StaticIconView(context)
        wrapper.addView(titleView)
        wrapper.addView(
            crossIcon,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = pillSpacing }
        )
        addView(
            wrapper,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = pillSpacing }
        )
        pillViews[pillData.id] = Pair(wrapper, crossIcon)
        // Reads the pill from the current data on each tap, so a DataPayload's new pill is toggled.
        wrapper.setOnClickListener {
            val current = filterData?.getItems()?.find { it.id == pillData.id } ?: pillData
            // As the other filter snippets: a null applied flag stays null; only true and false flip.
            current.isApplied = current.isApplied?.not()
            updatePillState(wrapper, current)
            interaction?.onFilterSnippetItemClicked(current)
        }
        updatePill(wrapper, crossIcon, pillData)
    }

    /** Binds the pill's title and cross icon, then its selection state. */
    fun updatePill(wrapper: LinearLayout, crossIcon: StaticIconView, pillData: PillData) {
        StaticViewBinder.bindText(
            wrapper.getChildAt(0) as? StaticTextView,
            TextData3.factory.fromTextModel(13, pillData.titleData, textColorRes = R.color.sushi_grey_800)
        )
        StaticViewBinder.bindIcon(crossIcon, pillData.crossIcon)
        updatePillState(wrapper, pillData)
    }

    /**
     * Styles the pill by its applied and disabled flags: the selected or plain colours and border
     * of its colour config (tokens when absent), its cross icon shown only while applied, and a
     * dimmed, unclickable pill while disabled.
     */
    fun updatePillState(wrapper: LinearLayout?, pillData: PillData) {
        wrapper ?: return
        val isDisabled = pillData.isDisabled == true
        val isApplied = pillData.isApplied == true && !isDisabled
        val config = pillData.colorConfig
        val border = if (isApplied) config?.selectedBorder else config?.border
        val bgColor = ViewUtils2.getColorFromData(context, if (isApplied) config?.selectedBgColor else config?.bgColor)
            ?: ViewUtils2.resolveColorToken(
                context,
                if (isApplied) ColorToken.COLOR_SURFACE_SELECTION else ColorToken.COLOR_SURFACE_SECONDARY
            )
        val borderColor = ViewUtils2.getColorFromData(context, border?.colors?.getOrNull(0))
            ?: ViewUtils2.resolveColorToken(
                context,
                if (isApplied) ColorToken.COLOR_BORDER_SELECTION else ColorToken.COLOR_BORDER_INTENSE
            )
        val radius = pillData.cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() }
            ?: border?.radius?.let { ViewUtils2.dpToPxInt(it).toFloat() }
            ?: cornerRadius
        val stroke = border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: strokeWidth
        ViewUtils2.setRoundedBackground(wrapper, bgColor, radius, borderColor, stroke)
        ViewUtils2.getColorFromData(context, if (isApplied) config?.selectedColor else config?.defaultColor)?.let {
            (wrapper.getChildAt(0) as? StaticTextView)?.textColor = it
        }
        pillViews[pillData.id]?.second?.visibility =
            if (isApplied && !pillData.crossIcon?.code.isNullOrEmpty()) View.VISIBLE else View.GONE
        wrapper.isClickable = !isDisabled
        wrapper.alpha = if (isDisabled) 0.4f else 1f
        // INVISIBLE keeps the pill's space, so its neighbours do not shift.
        wrapper.visibility = if (pillData.shouldInvisible == true) View.INVISIBLE else View.VISIBLE
    }
}
