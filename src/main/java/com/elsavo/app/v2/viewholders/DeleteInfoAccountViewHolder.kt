/*
 * Fills one row of the account-deletion info list from a DeleteNote. Its text goes into the label,
 * and Glide loads its image path into the icon view using the row's context.
 */
package com.elsavo.app.v2.viewholders

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterHpItemDeleteInfoAccountBinding
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.DeleteNote

class DeleteInfoAccountViewHolder(val binding: ViewDataBinding, val listener: OnItemClickListener?) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(o: Any?) {
        val note = o as DeleteNote
        val binding = binding as AdapterHpItemDeleteInfoAccountBinding
        binding.labelIcon.setText(note.text)
        Glide.with(binding.root.context).load(note.imagePath).into(binding.iconImage)
    }
}
