/*
 * Renders a header card in a RecyclerView from HeaderListData: a title, a subtitle, a nested list
 * of rows, a footer, and either a placeholder image or a body container. createViewHolder inflates
 * the layout once and gives the nested list its own ListItemAdapter, which can show spacer rows
 * and two-text rows. Full binds and payload binds both go through bindHeaderList. That method
 * fills the views, replaces the nested list's items, chooses whether the image or the container is
 * visible, draws the rounded backgrounds, and wires the footer click to the same clickListener
 * that the nested rows receive.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.HeaderListLayoutBinding
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.*
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimension
import com.application.services.uikit.utils.AppContextHolder.getDimensionPixelSize
import com.application.services.uikit.utils.AppContextHolder.getDimenFloat as getDimensionAsFloat
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class HeaderListVR(val clickListener : ItemActionListener?) : ItemViewBinder<HeaderListData, ViewBindingViewHolder<HeaderListData>>(HeaderListData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<HeaderListData> {
        // Inflate the header list view
        val headerListBinding = HeaderListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<HeaderListData>(headerListBinding)
        // The nested adapter is built here rather than in bind, so a rebind only replaces its
        // items instead of creating a new adapter.
        headerListBinding.headerListRV.apply {
            layoutManager = LinearLayoutManager(parent.context)
            setHasFixedSize(true)
            adapter = ListItemAdapter(listOf(SpaceVR(), TwoTextHorizontalVR(clickListener)))
        }
        return holder
    }

    override fun bind(item: HeaderListData, holder: ViewBindingViewHolder<HeaderListData>) {
        bindHeaderList(item, holder)
    }

    override fun bindWithPayloads(
        item: HeaderListData,
        holder: ViewBindingViewHolder<HeaderListData>,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(item, holder, payloads)
        // Only payloads that are HeaderListData are applied, in order, so with several such
        // payloads the last one wins; other payload types get nothing beyond the super call.
        payloads.forEach { payload ->
            if (payload is HeaderListData) {
                bindHeaderList(payload, holder)
                holder.bind(payload)
            }
        }
    }

    private fun bindHeaderList(item: HeaderListData, holder: ViewBindingViewHolder<HeaderListData>) {
        // If the binding is not a HeaderListLayoutBinding, the safe cast yields null and nothing
        // is bound.
        val binding = holder.binding as? HeaderListLayoutBinding
        binding?.run {
            applyPaddingConfig(root, item.configHolder.layoutConfig)
            bindTextView(headerListTitle, item.title)
            bindTextView(headerListSubtitle, item.subtitle)
            headerListRV.apply {
                // A null or empty itemList hides the nested list and also sets its items to an
                // empty list, so rows from an earlier item do not linger.
                visibility = if (item.itemList.isNullOrEmpty()) View.GONE else View.VISIBLE
                (adapter as? ListItemAdapter)?.setItems(item.itemList.orEmpty())
            }

            bindTextView(headerListFooter, item.footer)

            // Bind placeholder image and text
            bindTextView(headerListPlaceholderText, item.placeholderText)
            // A non-blank placeholderImage shows only the image and hides the body container; a
            // null or blank one does the reverse, and loadRoundedImage still runs on the
            // nullToEmpty result.
            headerListContainer.visibility = if (item.placeholderImage?.isNotBlank() == true) View.GONE else View.VISIBLE
            headerListPlaceholerImage.apply {
                visibility = if (item.placeholderImage?.isNotBlank() == true) View.VISIBLE else View.GONE }.run {
                loadRoundedImage(nullToEmpty(item.placeholderImage))
            }


            //Update header and body bg
            val cornerRadius = getDimension(R.dimen.sushi_spacing_micro)
            val cornerRadii : FloatArray = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
            headerTextContainer.setCornerRadiiBackground(item.headerBackgroundColor, cornerRadii, getDimensionPixelSize(R.dimen.sushi_spacing_pico), getColor(R.color.colorSecondaryVariant))
            // The footer style comes from footer.bgConfig, and each missing field falls back on
            // its own, so a config with only bckColor still gets the default radius, stroke width
            // and stroke color.
            val data = (item.footer?.bgConfig)
            val bgColor = data?.bckColor ?: getColor(R.color.sushi_red_050)
            // Both cornerRadius and strokeWidth are used as dimension resource ids, not pixel
            // values, because they are resolved through getDimensionAsFloat and
            // getDimensionPixelSize below.
            val cornerRadius2 = data?.cornerRadius ?: R.dimen.sushi_spacing_mini
            val radius = getDimensionAsFloat(cornerRadius2)
            val strokeWidth = data?.strokeWidth ?: R.dimen.sushi_spacing_pico
            val strokeColor = data?.strokeColor ?: getColor(R.color.sushi_red_300)
            headerListFooter.setCornerRadiusBackground(bgColor, radius, getDimensionPixelSize(strokeWidth), strokeColor)
            // The body uses a radius of 0f, so its corners are square, and it gets the same stroke
            // width and color as the header.
            headerListContainer.setCornerRadiusBackground(item.bodyBackgroundColor, 0f, getDimensionPixelSize(R.dimen.sushi_spacing_pico), getColor(R.color.colorSecondaryVariant))
            // The listener is replaced on every bind and captures the item being bound, so a click
            // reports the most recently bound data; holder.adapterPosition is read at click time.
            headerListFooter.setOnDebouncedClickListener {
                item.run { clickListener?.onItemClicked(item, holder.adapterPosition) }
            }
        }
    }

}
