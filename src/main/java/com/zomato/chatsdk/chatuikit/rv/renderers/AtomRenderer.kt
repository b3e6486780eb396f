/*
 * Creates date range picker rows for a RecyclerView and applies partial-update payloads to them.
 * Each view holder gets its own picker, wired to the shared listener. After the base rebind,
 * rebindView walks the payload list and runs one narrow refresh on the picker for each event it
 * recognises.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AtomRenderer(val interaction: ChatDateRangePickerView.OnDateSelectedListener) : ViewWidthRenderer<ChatDateRangePickerViewData>(ChatDateRangePickerViewData::class.java) {

    /**
     * These are payload markers for partial rebinds, and rebindView ignores any other payload
     * object.
     */
    sealed class AtomEvent {
        object AtomResetEvent : AtomEvent()
        object AtomDataEvent : AtomEvent()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ChatDateRangePickerViewData> {
        val view = ChatDateRangePickerView(parent.context, listener = interaction)
        // The same picker view is passed as both arguments of the holder.
        return DataViewHolder(view, view)
    }

    override fun rebindView(item: ChatDateRangePickerViewData, holder: DataViewHolder<ChatDateRangePickerViewData>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is AtomEvent.AtomDataEvent -> {
                    // Re-applies the button data from the picker's current pickerData. A null
                    // pickerData passes null to setData.
                    val view: View? = holder?.itemView
                    (view as? ChatDateRangePickerView)?.let { pickerView ->
                        pickerView.pickerButton.setData(pickerView.pickerData?.buttonData)
                    }
                }
                is AtomEvent.AtomResetEvent -> {
                    val view: View? = holder?.itemView
                    (view as? ChatDateRangePickerView)?.updateError()
                }
            }
        }
    }
}
