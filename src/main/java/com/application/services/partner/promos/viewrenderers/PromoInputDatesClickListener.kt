/*
 * Click callback for a date-range row. If the item's start date button is enabled, it passes the
 * item, its adapter position and both date buttons to the renderer's datesSelectorListener.
 * Otherwise it shows the start button's errorMsg as a toast.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.showToast

class PromoInputDatesClickListener(
    private val holder: ViewBindingViewHolder<DateRangeRVData>,
    private val renderer: PromoInputDatesVR,
    private val container: ViewGroup
) : (View, View) -> Unit {

    /**
     * Only startDateButton is checked, and a null item or button counts as disabled and shows the
     * toast. The item is cast to ChoiceMetadata, which throws unless the bound item implements it.
     */
    override fun invoke(view: View, clickedView: View) {
        if (holder.item?.startDateButton?.isEnabled == true) {
            renderer.datesSelectorListener?.onInputDateChanged(
                holder.item as ChoiceMetadata,
                holder.adapterPosition,
                holder.item?.startDateButton,
                holder.item?.endDateButton
            )
        } else {
            container.context.showToast(
                R.color.sushi_merchant_grey_800, holder.item?.startDateButton?.errorMsg
            )
        }
    }

}
