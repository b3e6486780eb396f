/*
 * Builds a horizontally scrolling row of radio buttons from a RadioButtonLayoutData. setData
 * discards the old rows and reports default-selected items to the listener. It then inflates one
 * layout per item, binds it through RadioButtonViewHolder and gives it a fresh view id. The
 * checked row is tracked in selectedViewId, which setData and every row's check callback share: a
 * tap unchecks the row stored there, records its own view id and forwards the item's actions to
 * the InteractionListener.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class RadioButtonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: InteractionListener? = null
) : HorizontalScrollView(context, attrs), DataBindable<RadioButtonLayoutData> {

    /**
     * Fallback icon colour for items that arrive without one; it is not used as a background.
     */
    private val defaultBgColor = ColorData("theme", "500")
    private val container: LinearLayout = LinearLayout(context)

    /**
     * The inner row wraps its content so it can grow wider than the scroll view, which fills the
     * parent's width; the row is attached only at the end of setData.
     */
    init {
        container.orientation = LinearLayout.HORIZONTAL
        container.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        isHorizontalScrollBarEnabled = false
    }

    private val viewIdsById = HashMap<String?, Int?>()
    /**
     * View id of the checked row. It starts at Int.MIN_VALUE, which no id from View.generateViewId
     * matches, so the first tap finds no previous row to uncheck.
     */
    private var selectedViewId: Int? = Int.MIN_VALUE

    /**
     * A null argument returns early and leaves the current rows on screen; any other value
     * rebuilds every row from scratch.
     */
    override fun setData(data: RadioButtonLayoutData?) {
        if (data == null) {
            return
        }
        viewIdsById.clear()
        container.removeAllViews()

        var isAnyDefaultSelected = false
        // Items marked default_selected are reported before any row exists. With two such items
        // the listener is called twice, both rows end up checked and selectedViewId holds the
        // later one.
        data.items?.forEach {
            if (it.defaultSelected == true) {
                interaction?.onItemSelected(RadioButtonItem(it), it.clickAction, it.secondaryClickActions)
                isAnyDefaultSelected = true
            }
        }

        // select the first item when none is selected by default
        if (!isAnyDefaultSelected && data.items != null)
            // The flag is set on the caller's item object, and the listener is not told about this
            // fallback choice.
            getOrNull(0, data.items)?.apply { defaultSelected = true }

        data.items?.forEach {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_radio_button_type_1, this, false)

            val viewHolder =
                RadioButtonViewHolder(view, object : RadioButtonViewHolder.OnRadioButtonCheckedListener {
                    override fun onZRadioButtonChecked(item: RadioButtonItem, position: Int) {

                        // handle removal of previous view
                        selectedViewId?.let { prevId ->
                            val prevView = container.findViewById<View>(prevId)
                            val prevRadioButton = prevView?.findViewById<ZRadioButton>(R.id.radio_button)
                            prevRadioButton?.isChecked = false
                        }

                        // get newly checked data
                        val data = item.radioButtonData
                        // Track the view that was tapped, whatever its item id.
                        selectedViewId = view.id

                        // propagate interaction to the listener
                        interaction?.onItemSelected(
                            item, data?.clickAction, data?.secondaryClickActions
                        )
                    }
                })


            // Writes the fallback into the item itself, so the caller's data keeps it.
            it.iconColor = it.iconColor ?: defaultBgColor
            viewHolder.bind(RadioButtonItem(it))

            val viewId = View.generateViewId()
            view.id = viewId
            if (it.defaultSelected == true) {
                view.findViewById<ZRadioButton>(R.id.radio_button)?.isChecked = true
                selectedViewId = viewId
            }
            // Items that share an id, including null, overwrite one another's entry here.
            viewIdsById[it.id] = viewId

            ViewUtils2.setSpacingDimens(
                view,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.dimen_16,
                R.dimen.sushi_spacing_femto
            )

            container.addView(view)
        }
        // The container is added once, on the first non-null setData call.
        if (container.parent == null) addView(container)
    }

    interface InteractionListener {
        fun onItemSelected(
            item: RadioButtonItem,
            clickAction: ActionItemData?,
            secondaryClickAction: List<ActionItemData?>?
        )
    }
}
