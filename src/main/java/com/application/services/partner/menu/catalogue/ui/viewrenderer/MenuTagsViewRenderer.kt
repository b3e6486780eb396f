/*
 * Binds one group of meat-type tags into a list row. The group title is chosen from categoryName,
 * and the tag container is rebuilt with one ZButton per tag. Each button holds its tag object as
 * its View tag, is styled through MeatTypeTagsViewHolder.bindTagView and gets a debounced
 * MeatTagClickListener. createViewHolder inflates ViewMeatTypesBinding and hands the
 * SelectionCallback to the holder.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.menu.catalogue.ui.fragment.SelectionCallback
import com.application.services.partner.menu.catalogue.ui.viewholder.MeatTypeTagsViewHolder
import com.application.services.partner.menu.catalogue.ui.viewholder.MeatTagClickListener
import com.application.services.partner.menu.databinding.ViewMeatTypesBinding
import com.application.services.partner.menu.home.ui.model.MeatTypeTagRVData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick

class MenuTagsViewRenderer(private val listener: SelectionCallback) :
    ItemViewBinder<MeatTypeTagRVData, MeatTypeTagsViewHolder>(
        MeatTypeTagRVData::class.java
    ) {

    override fun bindItem(item: MeatTypeTagRVData, viewHolder: MeatTypeTagsViewHolder) {
        // The match is exact and case-sensitive: only "popular" gets the popular-options title,
        // and any other value, null included, gets the other-options title.
        val isPopular = item.categoryName == "popular"
        viewHolder.binding.apply {
            if (isPopular) {
                tvTagsTitle.text = AppContextHolder.mContext.resources.getString(R.string.popular_options)
            } else {
                tvTagsTitle.text = AppContextHolder.mContext.resources.getString(R.string.other_options)
            }
            // Holders are recycled, so the buttons of a previously bound item must be cleared
            // first; otherwise new buttons would be appended after the old ones.
            rvTagsList.removeAllViews()
            val list = item.meatTagList
            // A null tag list leaves the container empty, showing only the title.
            list?.forEach {
                val tagView = ZButton(viewHolder.itemView.context)
                tagView.apply {
                    text = it.displayString
                    // Ties each button to its tag object through View.tag.
                    this.tag = it
                    // Corner radius is read as whole pixels from the large primary spacing
                    // dimension.
                    this.cornerRadius = AppContextHolder.mContext.resources.getDimensionPixelSize(
                        com.application.services.partner.R.dimen.spacing_primary_large
                    )
                    MeatTypeTagsViewHolder.bindTagView(it, this)
                }
                tagView.setDebouncedClick(MeatTagClickListener(viewHolder, it, it))
                rvTagsList.addView(tagView)
            }

        }
    }
    override fun createViewHolder(parent: ViewGroup): MeatTypeTagsViewHolder {
        // The layout is inflated with attachToParent false, because the RecyclerView attaches the
        // row itself.
        return MeatTypeTagsViewHolder(
            ViewMeatTypesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )
    }

}
