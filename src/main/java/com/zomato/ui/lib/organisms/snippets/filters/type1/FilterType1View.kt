package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.ClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.jvm.internal.Ref

/**
 * A collapsible filter: a header (title, right button, right icon) over a radio group built from
 * content.items. Tapping the header expands or collapses the group; picking a radio shows its
 * title on the right button.
 */
class FilterType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FilterType1Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<FilterDataType1> {

    interface FilterType1Interaction {
        fun onFilterType1Clicked(filterData: FilterDataType1?)
        fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, selectedId: String?)
        fun onFilterType1RightButtonClicked(data: ActionItemData?)
    }

    var filterData: FilterDataType1? = null

    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * The header row; a tap on it toggles the radio group.
     */
    val filterButton: LinearLayout? = LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
    }
    private val titleView = ZTextView(context)
    val rightButton: ZButton? = ZButton(context)
    private val rightIcon = ZIconFontTextView(context)
    private val radioContainer = LinearLayout(context).apply {
        orientation = VERTICAL
        setPadding(spacing, 0, spacing, spacing)
    }

    init {
        orientation = VERTICAL
        filterButton?.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        filterButton?.addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        filterButton?.addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(filterButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(radioContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        filterButton?.setOnClickListener(SwitchClickListener(this, 20))
        rightButton?.setOnClickListener(ClickHandler(this, 23))
    }

    /**
     * Flips the stored expanded state (null counts as collapsed) and shows or hides the radios.
     */
    fun toggleExpanded() {
        val data = filterData ?: return
        data.isExpanded = data.isExpanded != true
        applyExpansion(data.isExpanded == true)
    }

    private fun applyExpansion(expanded: Boolean) {
        radioContainer.visibility = if (expanded && radioContainer.childCount > 0) View.VISIBLE else View.GONE
        rightIcon.rotation = if (expanded) 180f else 0f
    }

    override fun setData(data: FilterDataType1?) {
        filterData = data
        if (data == null) return
        ViewUtils2.setTextData(titleView, data.titleData)
        ZButton.setButtonData(rightButton, data.rightButton)
        ViewUtils2.setIconData(rightIcon, data.rightIcon)
        ViewUtils2.resolveColor(context, data.bgColor)?.let {
            ViewUtils2.setRoundedBackground(ViewUtils2.dpToPxFloat(data.cornerRadius ?: 0), it, this)
        }
        bindRadioItems(data.content?.items)
        applyExpansion(data.isExpanded == true)
    }

    /**
     * One radio per item. The two refs are shared by every radio of the group, so each click sees
     * the last selection; they start at the applied item, if any.
     */
    private fun bindRadioItems(items: List<FilterType1RadioItemData>?) {
        radioContainer.removeAllViews()
        val lastSelectedRadioButton = Ref.ObjectRef<ZRadioButton?>()
        val lastSelectedRadioItemData = Ref.ObjectRef<FilterType1RadioItemData?>()
        items?.forEach { item ->
            val radioButton = ZRadioButton(context)
            radioButton.text = item.titleData?.text
            radioButton.isChecked = item.isApplied == true
            radioButton.isEnabled = item.isDisabled != true
            if (item.isApplied == true) {
                lastSelectedRadioButton.element = radioButton
                lastSelectedRadioItemData.element = item
                rightButton?.text = item.titleData?.text
            }
            radioButton.setOnClickListener(
                RadioClickListener(lastSelectedRadioButton, radioButton, this, item, lastSelectedRadioItemData)
            )
            radioContainer.addView(radioButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
