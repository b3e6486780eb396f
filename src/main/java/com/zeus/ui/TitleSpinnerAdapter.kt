package com.zeus.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.application.services.partner.R
import java.util.ArrayList

/* Class to render the item layout where the title of the item assigned to the spinner is displayed
** with a divider that separates the dropdown list items
**/
class TitleSpinnerAdapter(private val activity: ZeusActivity, private val items: ArrayList<String>): ArrayAdapter<String>(activity,
    R.layout.spinner_item_ui_snippet, R.id.spinnerItemTitle, items) {
    private val layoutId = R.layout.spinner_item_ui_snippet

    /**
     * Inflates a fresh row on every call without reusing convertView; dropdown rows keep the
     * divider from the layout.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =  activity.layoutInflater.inflate(layoutId, parent, false)
        val text = view.findViewById<TextView>(R.id.spinnerItemTitle)
        text.text = items[position] as String?
        return view

    }

    /**
     * The collapsed spinner face uses the same layout as dropdown rows, but hides the divider
     * because only one item is shown.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =  activity.layoutInflater.inflate(layoutId, parent, false)
        val text = view.findViewById<TextView>(R.id.spinnerItemTitle)
        val divider = view.findViewById<View>(R.id.divider)
        text.text = items[position]
        // GONE rather than INVISIBLE, so the divider takes no space in the collapsed view.
        divider.visibility = View.GONE
        return view
    }

}
