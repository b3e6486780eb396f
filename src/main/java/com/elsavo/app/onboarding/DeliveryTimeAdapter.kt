/*
 * Supplies a spinner with delivery slots, showing each slot's timeSlot text in black in both the
 * closed view and the drop-down list, and reads items straight from the list it was given.
 */
package com.elsavo.app.onboarding

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elsavo.app.v2.beans.DeliveryTime

class DeliveryTimeAdapter(context: Context, resource: Int, private val deliveryTimes: List<DeliveryTime>) :
        ArrayAdapter<DeliveryTime>(context, resource, deliveryTimes) {

    override fun getCount(): Int = deliveryTimes.size

    /**
     * Indexes the constructor list directly, so position must lie within 0 until
     * deliveryTimes.size.
     */
    override fun getItem(position: Int): DeliveryTime {
        return deliveryTimes[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, viewTobeUsed: View?, parent: ViewGroup): View {
        // The parent inflates or reuses the row from the resource, which must be a TextView or
        // this cast throws.
        val view = super.getView(position, viewTobeUsed, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = deliveryTimes[position].timeSlot
        return view
    }

    override fun getDropDownView(position: Int, viewTobeUsed: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, viewTobeUsed, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = deliveryTimes[position].timeSlot
        return view
    }
}
