package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical list of [RadioButtonView] rows of which at most one is checked: checking a row
 * unchecks the others. Each change is reported with the row's id (the callers give each row its
 * index as id), first the unchecks and then the check.
 */
open class RadioGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Told of the id of each newly checked row.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedId: Int)
    }

    interface OnRadioItemCheckedListener {
        fun onRadioItemChecked(radioGroup: RadioGroupView, id: Int, isChecked: Boolean)
    }

    interface OnItemCheckedListener {
        fun onDropdownItemChecked(view: RadioGroupView, position: Int, isChecked: Boolean)
    }

    interface OnRadioSelectedListener {
        fun onRadioSelected(radioGroup: RadioGroupView, index: Int, isChecked: Boolean)
    }

    private var listener: ((RadioGroupView, Int, Boolean) -> Unit)? = null

    /**
     * The id of the checked row; View.NO_ID when none is checked.
     */
    var checkedId: Int = View.NO_ID
        private set

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener?.let { l -> { _, id, isChecked -> if (isChecked) l.onCheckedChanged(id) } }
    }

    fun setOnCheckedChangeListener(listener: OnRadioItemCheckedListener?) {
        this.listener = listener?.let { l -> { group, id, isChecked -> l.onRadioItemChecked(group, id, isChecked) } }
    }

    fun setOnCheckedChangeListener(listener: OnItemCheckedListener?) {
        this.listener = listener?.let { l -> { group, id, isChecked -> l.onDropdownItemChecked(group, id, isChecked) } }
    }

    fun setOnCheckedChangeListener(listener: OnRadioSelectedListener?) {
        this.listener = listener?.let { l -> { group, id, isChecked -> l.onRadioSelected(group, id, isChecked) } }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        val row = child as? RadioButtonView ?: return
        if (row.isChecked) {
            uncheckAllBut(row)
            checkedId = row.id
        }
        row.onCheckedChanged = { checkedRow, isChecked -> onRowCheckedChanged(checkedRow, isChecked) }
    }

    override fun removeView(view: View?) {
        (view as? RadioButtonView)?.onCheckedChanged = null
        super.removeView(view)
    }

    /**
     * Checks the row whose id is [id] (and unchecks the others).
     */
    fun check(id: Int) {
        rows().firstOrNull { it.id == id }?.isChecked = true
    }

    private fun onRowCheckedChanged(row: RadioButtonView, isChecked: Boolean) {
        if (isChecked) {
            uncheckAllBut(row)
            checkedId = row.id
        } else if (checkedId == row.id) {
            checkedId = View.NO_ID
        }
        listener?.invoke(this, row.id, isChecked)
    }

    private fun uncheckAllBut(row: RadioButtonView) {
        rows().filter { it !== row && it.isChecked }.forEach { it.isChecked = false }
    }

    private fun rows(): List<RadioButtonView> =
        (0 until childCount).mapNotNull { getChildAt(it) as? RadioButtonView }
}
