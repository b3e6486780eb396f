/*
 * Binds AeroBarRvData items into a RecyclerView row with an optional left icon, a close icon and
 * three texts. createViewHolder inflates the row, checks that all five child views exist, builds
 * the binding and attaches debounced click actions to the whole row and to the close icon.
 * bindViewHolder then fills those views from each item and hides any view whose data is absent.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.FragmentAndLayoutHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.AerobarItemViewBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class AerobarItemRenderer(
    val callClickListener: ClickableRenderer
) : ItemViewBinder<AeroBarRvData, ViewBindingViewHolder<AerobarItemViewBinding>>(
    AeroBarRvData::class.java
) {

    override fun bindViewHolder(item: AeroBarRvData, viewHolder: ViewBindingViewHolder<AerobarItemViewBinding>) {
        item as AeroBarRvData
        viewHolder as ViewBindingViewHolder<*>
        // A holder whose binding is not an AerobarItemViewBinding is left untouched.
        val binding = viewHolder.binding as? AerobarItemViewBinding ?: return

        with(binding.ivLeftIcon) {
            // A remote URL wins over a local drawable, and a blank or null URL counts as absent.
            // For example, an item with URL "  " and a drawable shows the drawable. With neither,
            // the icon is set to GONE, so a recycled row does not keep a previous item's icon
            // visible.
            val url = item.leftIconImageUrl?.takeIf { it.isNotBlank() }
            val loaded = if (url != null) {
                visibility = View.VISIBLE
                ZImageLoader.loadUrlSimple(this, url, null)
                true
            } else {
                val drawable = item.leftDrawable
                if (drawable != null) {
                    visibility = View.VISIBLE
                    setImageDrawable(drawable)
                    true
                } else {
                    false
                }
            }
            if (!loaded) {
                visibility = View.GONE
            }
        }

        // Visibility is set in both directions on every bind, because a recycled row may have held
        // an item with the opposite flag.
        binding.ivCloseIcon.visibility = if (item.showCloseIcon) View.VISIBLE else View.GONE
        binding.tvLeft.setTextOrHide(item.title)
        binding.tvLeftSubtitle.setTextOrHide(item.subtitle)
        binding.tvRight.setTextOrHide(item.rightText)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = FragmentAndLayoutHelpers.inflate(parent, "parent", R.layout.aerobar_item_view, parent, false)
        // id always holds the ID of the view being checked, so the exception below names the first
        // view missing. Views are checked in a fixed order: close icon, left icon, title,
        // subtitle, right text.
        var id = R.id.ivCloseIcon
        val ivCloseIcon = l0.N(R.id.ivCloseIcon, view) as ImageView?
        if (ivCloseIcon != null) {
            id = R.id.ivLeftIcon
            val ivLeftIcon = l0.N(R.id.ivLeftIcon, view) as ImageView?
            if (ivLeftIcon != null) {
                // The root is cast without a check, so a layout with a different root type fails
                // here with a ClassCastException instead.
                val root = view as ConstraintLayout
                id = R.id.tvLeft
                val tvLeft = l0.N(R.id.tvLeft, view) as SushiTextView?
                if (tvLeft != null) {
                    id = R.id.tvLeftSubtitle
                    val tvLeftSubtitle = l0.N(R.id.tvLeftSubtitle, view) as SushiTextView?
                    if (tvLeftSubtitle != null) {
                        id = R.id.tvRight
                        val tvRight = l0.N(R.id.tvRight, view) as SushiTextView?
                        if (tvRight != null) {
                            val binding = AerobarItemViewBinding(root, ivCloseIcon, ivLeftIcon, tvLeft, tvLeftSubtitle, tvRight)
                            return ViewBindingViewHolder<AeroBarRvData>(binding).apply {
                                // Both click actions are attached once, when the holder is
                                // created, and are not touched in bindViewHolder. Each action
                                // receives this renderer and this holder.
                                itemView.setDebouncedClick(PillClickAction(this@AerobarItemRenderer, this))
                                ivCloseIcon.setDebouncedClick(CloseClickAction(this@AerobarItemRenderer, this))
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a view was missing. getResourceName turns the numeric ID into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
