/*
 * Binds snapshot rows that show a centered title and subtitle. createViewHolder inflates
 * mx_snapshot_layout, wraps it with CenterTitleBinding and attaches separate debounced click
 * handlers to the title and subtitle. bind fills both texts, applies background and size config to
 * the root and sets the title font.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.uikit.databinding.CenterTitleBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class SnapshotVR(universalInteractionListener: ItemActionListener?) :
    ItemViewBinder<SnapshotRvData, ViewBindingViewHolder<SnapshotRvData>>(
        SnapshotRvData::class.java) {

        /**
         * Exposes the constructor argument as a property that classes given this binder can read.
         */
        val universalInteractionListener: ItemActionListener? = universalInteractionListener

        override fun bind(
            item: SnapshotRvData ,
            holder: ViewBindingViewHolder<SnapshotRvData>
        ) {

            (holder.binding as? CenterTitleBinding)?.run {
                centerTitle.bindTextView(item.centerData?.title)
                centerSubtitle.bindTextView(item.centerData?.subtitle)

                root.applyBackgroundConfig(item.bgConfigData)

                root.applySizeConfig(item.layoutConfigData)

                // The font is looked up from the holder's context and set again on every bind.
                centerTitle.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.bungee)
            }


        }

        override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SnapshotRvData> {
            // The binding's bind call needs mx_snapshot_layout to contain the views
            // CenterTitleBinding expects, and it throws if any required view is missing.
            val binding = CenterTitleBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.mx_snapshot_layout, parent, false)
            )
            val holder = ViewBindingViewHolder<SnapshotRvData>(binding)

            // Handlers are attached once per holder and receive the binder and holder rather than
            // an item, so a recycled row gets no extra listeners.
            binding.centerTitle.setDebouncedClick(SnapshotClickHandler(this, holder))
            binding.centerSubtitle.setDebouncedClick(SnapshotClickListener(this, holder))

            return holder
        }


    }
