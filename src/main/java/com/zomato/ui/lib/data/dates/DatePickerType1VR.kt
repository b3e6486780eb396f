/*
 * Renderer that lets a RecyclerView adapter show DatePickerType1Data. It builds a
 * DatePickerType1View and sizes its width from a dimension resource and viewWidth. The view then
 * serves as both the holder's item view and its binder.
 */
package com.zomato.ui.lib.data.dates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class DatePickerType1VR @JvmOverloads constructor(
    interaction: DatePickerType1Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<DatePickerType1Data>(
    DatePickerType1Data::class.java,
    viewWidth
) {
    /**
     * DataViewHolder gets the view twice, since DatePickerType1View is both the item view and its
     * DataBindable.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<DatePickerType1Data> {
        val view = DatePickerType1View(parent.context)
        ViewUtils.setWidth(view, R.dimen.items_per_screen_image_text_type_35, viewWidth)
        return DataViewHolder(view, view)
    }
}
