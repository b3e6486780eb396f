/*
 * Handles taps on a date-range row. When the row's end-date button is enabled, it hands the row
 * data, adapter position and both date buttons to the renderer's date selector listener; otherwise
 * it shows the end button's error message as a toast.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.showToast

internal class InputDatesClickAction(
    private val holder: ViewBindingViewHolder<DateRangeRVData>,
    private val inputDatesVR: PromoInputDatesVR,
    private val parentGroup: ViewGroup
    ) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val data = holder.item
        val endDateButton = data?.endDateButton
        // A null item, a missing end button or a disabled one all fall to the toast branch, and
        // with a null item the toast message is null as well.
        if (data != null && endDateButton?.isEnabled == true) {
            // The listener is read from the renderer at tap time, and if it is null the tap does
            // nothing.
            inputDatesVR.datesSelectorListener?.onInputDateTapped(
                data,
                holder.adapterPosition,
                startDateButton = holder.item?.startDateButton,
                endDateButton = holder.item?.endDateButton
            )
        } else {
            showToast(
                R.color.sushi_merchant_grey_800,
                parentGroup.context,
                holder.item?.endDateButton?.errorMsg
            )
        }
    }

}
