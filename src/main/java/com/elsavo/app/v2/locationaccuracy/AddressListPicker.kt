package com.elsavo.app.v2.locationaccuracy

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.databinding.AddressSheetBinding

/**
 * The map screen's list of address lines to pick from (one row per line in [container]): the
 * picked row is shown bold, and a tap on a row reports its position.
 */
class AddressListPicker(private val container: LinearLayout) {

    /** Shows [items] with the row at [position] picked; [onChanged] hears each newly picked position. */
    fun setup(items: List<String>, position: Float, onChanged: (Float) -> Unit) {
        container.removeAllViews()
        items.forEachIndexed { index, item ->
            val row = TextView(container.context).apply { text = item }
            row.setOnClickListener {
                markPicked(index)
                onChanged(index.toFloat())
            }
            container.addView(row)
        }
        markPicked(position.toInt())
    }

    private fun markPicked(index: Int) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? TextView)?.setTypeface(null, if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}

/** The address lines to pick from ([AddressListPicker] on the layout's addressRv). */
val AddressSheetBinding.addressList: AddressListPicker
    get() = AddressListPicker(root.findViewById(R.id.addressRv))
