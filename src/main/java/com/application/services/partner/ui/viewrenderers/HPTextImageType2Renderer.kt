/*
 * Renders HPTextImageType2WidgetData items: createViewHolder inflates an ItemIconLabelBindingBase
 * into an HPTextImageType2ViewHolder that also gets the optional close handler, and bindViewHolder
 * hands each item to that holder's bindItem.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemIconLabelBindingBase
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class HPTextImageType2Renderer(val renderListener: HPTextImageType2ViewHolder.CloseClickHandler?) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(HPTextImageType2WidgetData::class.java) {
    /**
     * Both casts throw if the adapter passes a holder or item other than the types this binder
     * creates and names in its ItemViewBinder constructor.
     */
    override fun bindViewHolder(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        (holder as HPTextImageType2ViewHolder).bindItem(item as HPTextImageType2WidgetData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HPTextImageType2ViewHolder(
            ItemIconLabelBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), renderListener
        )
    }
}
