/*
 * Renders a schedule-off row with a title, a subtitle, an optional separator and a tinted leading
 * icon, and reports debounced row clicks with the holder's item and position to a shared action
 * listener. Whether the subtitle shows depends on a global preference, not on the item. Binding
 * needs a ScheduleOffModel inside a view-binding holder, and any other type throws
 * ClassCastException.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.TwoTextWithArrowBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TwoTextWithArrowVR(
    private val universalInteractionListener: ItemActionListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(ScheduleOffModel::class.java){

    override fun bindViewHolder(item: ListItem, holder: RecyclerView.ViewHolder) {
        item as ScheduleOffModel
        holder as ViewBindingViewHolder<*>
        val binding = holder.binding as? TwoTextWithArrowBinding ?: return
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        // isScheduleSet is read at bind time, so every row shows or hides its subtitle together,
        // and a later change to the preference appears only after the rows are bound again.
        binding.tvSubtitle.visibility = if(AppPreferences2.isScheduleSet) View.VISIBLE else View.GONE
        binding.separator.visibility = if(item.showSeparator)View.VISIBLE else View.GONE
        // Leading icon on the title, tinted with the title's text color
        ResourceMappings.mapIconResId(29)?.let { id ->
            val drawableBuilder = com.zomato.sushilib.atoms.drawables.IconDrawable.IconDrawableBuilder(holder.itemView.context)
            // The icon is drawn from text: the string resource returned by the mapping becomes the
            // drawable's text, sized by the spacing_primary_large dimension. When the mapping
            // returns null, no icon is set.
            drawableBuilder.setText(AppContextHolder.mContext.resources.getString(id))
            drawableBuilder.setTextSize(AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_primary_large))
            // This reads the title's color after inflation, so the icon matches whatever color the
            // layout or theme gave the title.
            val tintColor = binding.tvTitle.currentTextColor
            drawableBuilder.drawable.setColor(tintColor)
            // Passing null for the other three sides clears any top, right or bottom drawables on
            // the title.
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableBuilder.drawable, null, null, null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TwoTextWithArrowBinding.inflate(LayoutInflater.from(parent.context),
        parent, false)
        val holder = ViewBindingViewHolder<ScheduleOffModel>(binding)
        binding.root.setOnDebouncedClickListener {
            universalInteractionListener.onItemClicked(holder.item, holder.adapterPosition)
        }
        return holder
    }
}
