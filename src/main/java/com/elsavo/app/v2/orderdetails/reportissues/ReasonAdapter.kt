/*
 * Supplies Reason items to an Android list or spinner. For both the closed row and the drop-down
 * row, ArrayAdapter builds or reuses the view, and this class then forces black text and shows the
 * reason's text.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elsavo.app.v2.beans.Reason

class ReasonAdapter(context: Context, resource: Int, val reasons: List<Reason>) :
    ArrayAdapter<Reason>(context, resource, reasons) {
    override fun getCount(): Int = reasons.size

    override fun getItem(position: Int): Reason = reasons[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the row layout passed as resource to yield a TextView, or it throws.
        // getView below relies on the same rule.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = reasons[position].text
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = reasons[position].text
        return view
    }
}
