/*
 * Renders a note block: a header in titleTv, then one inflated row per noteItems entry in
 * orderNotesContainer. The title colour comes from the first note item's textColor, with a gray
 * fallback. Because the cast is safe, an item that is not a Note leaves data null, so the title
 * gets null values and no rows are added.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterItemHpRestSetupNoteBinding
import com.elsavo.app.databinding.LayoutNoteOnboardingBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.Note

class NoteHolder(
    private val binding: ViewDataBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val data = item as? Note
        val binding = binding as AdapterItemHpRestSetupNoteBinding
        binding.apply {
            // Bold only for a non-null, non-blank header: "" gives isBlank() true and null gives
            // null, and neither equals false.
            titleTv.setCustomViewData(
                titleText = data?.header,
                isTitleTextColorBold = data?.header?.isBlank() == false,
                titleTextColor = data?.noteItems?.getOrNull(0)?.textColor ?: "#9197A6"
            )

            // The container is cleared on every bind so a recycled holder does not keep rows from
            // an earlier item.
            orderNotesContainer.removeAllViews()

            data?.noteItems?.forEach {
                // attachToRoot is true, so each inflated row is appended to the container in
                // noteItems order.
                val noteBinding = androidx.databinding.DataBindingUtil.inflate<LayoutNoteOnboardingBinding>(
                    LayoutInflater.from(binding.root.context),
                    com.application.services.partner.R.layout.layout_note_onboarding,
                    orderNotesContainer,
                    true
                )
                // Each row falls back to the same gray as the title when its textColor is null.
                noteBinding.serialHitv.setCustomViewData(
                    titleText = it.serialNumber,
                    titleTextColor = it.textColor ?: "#9197A6"
                )
                noteBinding.noteHitv.setCustomViewData(
                    titleText = it.text,
                    titleTextColor = it.textColor ?: "#9197A6"
                )
            }
        }
    }
}
