/*
 * Renders PromoButtonInputData rows. It creates a PromoButtonInputViewHolder that holds the
 * shared, possibly null, actionListener, and bind passes each item on to that holder.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.databinding.PromoButtonInputBinding
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class PromoButtonInputDelegate(
    private val actionListener : ItemActionListener?,
) : ItemViewBinder<PromoButtonInputData, RecyclerView.ViewHolder>(PromoButtonInputData::class.java) {
    /**
     * The cast assumes the holder came from createViewHolder below.
     */
    override fun bind(data: PromoButtonInputData, holder: RecyclerView.ViewHolder) {
        (holder as PromoButtonInputViewHolder).bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return  PromoButtonInputViewHolder(
                PromoButtonInputBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                actionListener,
        )
    }
}
