/*
 * Binds MultiLineTextSnippetRvData rows to views inflated from MultiLineTextSnippetBinding.
 * createViewHolder inflates a view and wires its click listeners once. bind then stores the item
 * in the holder and applies background, size, texts, separator lines, image and rating. The click
 * handlers read the holder's current item and position at tap time, so they follow whatever row
 * bind last put in that holder, and with no listener a click does nothing.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.uikit.databinding.MultiLineTextSnippetBinding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class MultiLineTextSnippetVR(val interactionListener: ItemActionListener? = null) :
    ItemViewBinder<MultiLineTextSnippetRvData, ViewBindingViewHolder<*>>(
        MultiLineTextSnippetRvData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val binding = MultiLineTextSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = ViewBindingViewHolder<MultiLineTextSnippetRvData>(binding)
        binding.setupClick(vh)
        return vh
    }

    override fun bind(
        item: MultiLineTextSnippetRvData,
        holder: ViewBindingViewHolder<*>
    ) {
        // The cast lets the holder keep the item, so the click handlers from setupClick can read
        // it later.
        @Suppress("UNCHECKED_CAST")
        (holder as ViewBindingViewHolder<MultiLineTextSnippetRvData>).bind(item)
        (holder.binding as? MultiLineTextSnippetBinding)?.let {
            it.root.applyBackgroundConfig(item.bgConfigData)
            it.root.applySizeConfig(item.layoutConfigData)

            it.tvFirst.bindTextView( item.firstTitle)
            it.tvSecond.bindTextView(item.secondTitle)
            it.tvThird.bindTextView(item.thirdTitle)

            it.tvLeftSubtitle.bindTextView(item.leftSubtitle)

            it.tvRightSubtitle.bindTextView(item.rightSubtitle)

            // Comparing with true maps a null flag to false.
            val iStartVisibility = item.showVerticalSeparator == true
            val showTopSeparator = item.shouldShowTopLine == true
            val showBottomSeparator = item.shouldShowBottomLine == true
            // With the separator flag off, the image and both lines are hidden whatever the top
            // and bottom flags say. With it on, both lines are first made visible, so a recycled
            // view that hid them for an earlier row shows them again, and the top and bottom flags
            // may then hide one each.
            if (iStartVisibility) {
                it.ivFunnel.bindImageView(item.image)
                it.bottomLine.visibility = View.VISIBLE
                it.topLine.visibility = View.VISIBLE
                if (showTopSeparator) it.topLine.visibility = View.GONE
                if (showBottomSeparator) {
                    it.ivFunnel.bindImageView(item.image)
                    it.bottomLine.visibility = View.GONE
                }
            }else{
                it.ivFunnel.visibility = View.GONE
                it.bottomLine.visibility = View.GONE
                it.topLine.visibility = View.GONE
            }
            // A blank, null or non-numeric rating hides the view.
            item.rating?.takeIf { it.isNotBlank() }?.toFloatOrNull()?.let { ativeAgent ->
                with(it.viewRating){
                    // Set visible explicitly because a recycled view may have been hidden for an
                    // earlier row; for example, "4.5" shows 4.5 here, while a later "n/a" in the
                    // same holder hides it.
                    visibility=View.VISIBLE
                    updateRating("", ativeAgent)
                }
            }?:run{
                it.viewRating.visibility=View.GONE
            }
        }
    }

    private fun MultiLineTextSnippetBinding.setupClick(holder: ViewBindingViewHolder<*>) {
        tvFirst.setDebouncedClick {
            // adapterPosition is read at tap time, so it matches the row's current place, and it
            // is RecyclerView.NO_POSITION when the holder has no adapter position.
            interactionListener?.onCtaClick(holder.adapterPosition)
        }
        this.root.setDebouncedClick {
            interactionListener?.onItemClicked(holder.item as? MultiLineTextSnippetRvData, holder.adapterPosition)
        }
    }
}
