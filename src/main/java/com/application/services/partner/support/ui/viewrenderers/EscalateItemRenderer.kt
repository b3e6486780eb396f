/*
 * Renders EscalateItem rows made of a title, a subtitle, an optional icon and an escalate button.
 * A tap on the button is reported through onItemChanged with action type escalate, using the
 * holder's current item. Each bind restyles the button from the item's isEnabled flag, colouring
 * it blue when enabled and in a tertiary text colour otherwise, and sets its clickability to
 * match.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.TextWithButtonBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class EscalateItemRenderer(val interaction: ItemActionListener) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(EscalateItem::class.java) {

    companion object {}

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TextWithButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<EscalateItem>(binding)

        binding.btnEscalate.setOnDebouncedClickListener {
            interaction.onItemChanged(holder.item, holder.adapterPosition, "escalate")
        }

        return holder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val data = item as EscalateItem
        val bindingHolder = holder as ViewBindingViewHolder<EscalateItem>

        (bindingHolder.binding as? TextWithButtonBinding)?.apply {

            bindTextView(tvName, data.title)
            bindTextView(tvSubtitle, data.subtitle)

            // icon may be null; the view is then hidden, and bindIconTextView is still called with
            // null.
            data.icon.apply {
                icon.isVisible = this != null
                icon.bindIconTextView(this)
            }

            // isEnabled is nullable, so only true enables the button; null and false both give the
            // disabled look.
            val isEnabled = data.isEnabled == true
            // Colours are resolved from the application context held by AppContextHolder and its
            // theme, not from the row view's own context.
            val context = AppContextHolder.mContext
            with(context) {
                if (isEnabled) {
                    btnEscalate.strokeColor = resources.getColor(R.color.sushi_blue_500, theme)
                    tvEscalate.setTextColor(resources.getColor(R.color.sushi_blue_500, theme))
                } else {
                    btnEscalate.strokeColor = resources.getColor(R.color.textColorTertiaryVariant, theme)
                    tvEscalate.setTextColor(resources.getColor(R.color.textColorTertiaryVariant, theme))
                }
            }
            // Set on every bind, so a recycled holder becomes clickable again when its next item
            // is enabled.
            btnEscalate.isClickable = isEnabled
        }
    }


}
