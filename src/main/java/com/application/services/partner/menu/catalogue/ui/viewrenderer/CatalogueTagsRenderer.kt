/*
 * Renders a tag category row. createViewHolder inflates view_catalogue_tags, assembles a
 * ViewCatalogueTagsBinding from its tag-list FlowLayout and title text view, and wraps it in a
 * TagViewHolder. bind then sets the title and rebuilds the FlowLayout with one ZButton per tag.
 * Whether the group is editable decides each button's colours and whether its clicks go to a
 * TagClickListener or do nothing.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.fragment.RetryCallback
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.model.TagsRVData
import com.application.services.partner.menu.catalogue.ui.viewholder.NoOpClickListener
import com.application.services.partner.menu.catalogue.ui.viewholder.TagClickListener
import com.application.services.partner.menu.catalogue.ui.viewholder.TagViewHolder
import com.application.services.partner.menu.databinding.ViewCatalogueTagsBinding
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.customviews.FlowLayout
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

class CatalogueTagsRenderer(
    private val catalogueCallback: RetryCallback?,
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(TagsRVData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if anything other than a TagsRVData and a
        // TagViewHolder reaches bind.
        item as TagsRVData
        holder as TagViewHolder
        // A holder whose binding is not a ViewCatalogueTagsBinding leaves the row unbound without
        // error.
        val binding = holder.binding as? ViewCatalogueTagsBinding ?: return

        binding.tvTagsTitle.text = item.tagCategoryName

        binding.rvTagsList.apply {
            // A recycled holder still holds the previous item's buttons, so they are cleared
            // first; otherwise tags would pile up.
            removeAllViews()
            // A null tagsSet leaves the list empty, and any entry that is not a TagsItemRVData
            // throws.
            item.tagsSet?.forEach { tagListItem ->
                val tagItem = tagListItem as TagsItemRVData
                val context = binding.root.context
                val zButton = ZButton(context)
                zButton.text = tagItem.tagTitle
                zButton.tag = tagItem
                // The radius comes from the app-wide context's resources rather than the button's
                // own context.
                zButton.cornerRadius =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_primary_large)

                // Only a true flag makes tags clickable. A false or null flag still sets colours
                // but attaches NoOpClickListener.
                if (item.isGroupEditable == true) {
                    TagViewHolder.updateTagColors(true, zButton, tagItem)
                    val listener = TagClickListener(holder, tagItem, item, binding)
                    zButton.setOnDebouncedClickListener(listener)
                } else {
                    TagViewHolder.updateTagColors(false, zButton, tagItem)
                    zButton.setOnDebouncedClickListener(NoOpClickListener)
                }

                this.addView(zButton)
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder: TagViewHolder
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val root: View =
            inflater.inflate(MenuR.layout.view_catalogue_tags, parent, false)
        val binding: ViewCatalogueTagsBinding

        // i keeps the id last checked, so the exception names the view that was missing.
        var i = MenuR.id.rvTagsList
        val rvTagsList: FlowLayout? = l0.N(i, root) as FlowLayout?

        if (rvTagsList != null) {
            i = MenuR.id.tvTagsTitle
            val tvTagsTitle: SushiTextView? = l0.N(i, root) as SushiTextView?

            if (tvTagsTitle != null) {
                // The root must be a ConstraintLayout, otherwise the cast throws.
                binding = ViewCatalogueTagsBinding(root as ConstraintLayout, rvTagsList, tvTagsTitle)
                holder = TagViewHolder(binding, catalogueCallback)
            } else {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(i)}")
            }

        } else {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(i)}")
        }
        return holder
    }
}
