/*
 * Draws one FilterDataType7 as a full-width horizontal row with a title and a checkbox; tapping
 * anywhere on the row toggles the box. setData stores the item, binds the title, sets the checkbox
 * from isDisabled and isApplied, and paints the background. refreshCheckBox replays only the
 * checkbox step for the stored item. The checked-change listener writes the new state into the
 * item, restyles the title and reports to FilterCheckBoxListener. It is detached before the box is
 * set from data, so binding never triggers a callback.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FilterType7View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: FilterCheckBoxListener? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<FilterDataType7> {

    private val defaultBgColor = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Kept so refreshCheckBox can rebind without a new setData call. Only non-null data is stored
     * here.
     */
    private var selectedData: FilterDataType7? = null

    private val titleView: StaticTextView?
    val checkBox: ZCheckBox?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_7, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        findViewById<LinearLayout>(R.id.checkbox_parent)
        titleView = findViewById(R.id.checkbox_tile)
        checkBox = findViewById(R.id.checkbox_right)
        // Tapping the row toggles the checkbox
        setOnClickListener {
            // This goes through the checked-change listener, so a row tap updates the item and
            // notifies interaction just like a direct checkbox tap. Once setupCheckBoxState
            // disables the row, it no longer gets clicks.
            checkBox?.isChecked = checkBox?.isChecked != true
        }
    }

    /**
     * Checked and unchecked titles differ in text style and in color token.
     */
    private fun setTitleUi(isChecked: Boolean) {
        if (isChecked) {
            titleView?.let { StaticViewBinder.applyTextStyle(it, 24) }
            titleView?.textColor = (
                ViewUtils2.resolveColorToken(
                    titleView.context,
                    ColorToken.COLOR_TEXT_DEFAULT
                )
            )
        } else {
            titleView?.let { StaticViewBinder.applyTextStyle(it, 14) }
            titleView?.textColor = (
                ViewUtils2.resolveColorToken(
                    titleView.context,
                    ColorToken.COLOR_TEXT_PRIMARY
                )
            )
        }
    }

    private fun setupCheckBoxState(item: FilterDataType7?) {
        // Detached first, so that setting isChecked from data below does not fire the old
        // listener. That listener would rewrite a possibly recycled item and call interaction.
        checkBox?.setOnCheckedChangeListener(null)
        // Only an explicit true disables the row. A disabled row shows unchecked while the item's
        // isApplied is left untouched, and the whole row is dimmed to half alpha.
        if (item?.isDisabled == true) {
            checkBox?.isChecked = false
            checkBox?.isEnabled = false
            isEnabled = false
            isClickable = false
            ViewUtils2.applyAlpha(this, 0.5f, null)
        } else {
            checkBox?.isEnabled = true
            isEnabled = true
            isClickable = true
            ViewUtils2.applyAlpha(this, 1f, null)

            // A null isApplied binds as unchecked.
            checkBox?.isChecked = item?.isApplied ?: false
            setTitleUi(item?.isApplied ?: false)
            // item is captured here, so the listener writes to the item bound by this call.
            checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                item?.isApplied = isChecked
                setTitleUi(isChecked)
                buttonView?.run {
                    interaction?.onFilterType7CheckBoxChanged(
                        isChecked = isChecked,
                        data = item
                    )
                }
            }
        }
    }

    private fun setupTitle(item: FilterDataType7?) {
        titleView.setTextData(
            TextData3.factory.fromTextModel(
                14,
                item?.titleData,
                textColorRes = R.color.sushi_grey_800
            ),
        )
    }

    fun refreshCheckBox() {
        setupCheckBoxState(selectedData)
    }

    override fun setData(data: FilterDataType7?) {
        // A null item leaves the previous binding and selectedData in place.
        data ?: return

        selectedData = data
        setupTitle(data)
        setupCheckBoxState(data)
        // Falls back to defaultBgColor when the let block yields null.
        val bgColor = context?.let { ViewUtils2.resolveColorData(it, data.bgColor) } ?: defaultBgColor
        setBackgroundColor(bgColor)
    }

    /**
     * Called for each checked change, after the item's isApplied already holds the new state.
     */
    interface FilterCheckBoxListener {
        fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?)
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0

        /** The checkbox's change routed through a shared listener: as setupCheckBoxState's own. */
        @JvmStatic
        fun onFilterCheckedChanged(item: FilterDataType7?, view: FilterType7View, buttonView: CompoundButton?, isChecked: Boolean) {
            item?.isApplied = isChecked
            view.setTitleUi(isChecked)
            buttonView?.run {
                view.interaction?.onFilterType7CheckBoxChanged(isChecked = isChecked, data = item)
            }
        }
    }
}
