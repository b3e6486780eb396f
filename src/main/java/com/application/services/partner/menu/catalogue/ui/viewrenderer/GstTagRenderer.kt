/*
 * Renders one GST tag row in a RecyclerView list. bind shows the title, the goods and services tag
 * views, an error text, a notice when editing is blocked, and a link to update the GSTIN.
 * createViewHolder fits click listeners to each tag view. A click flips that view's selected
 * state, writes the new state into the matching tag of holder.item by id, and reports the row to
 * host with PAYLOAD_ON_TAGS_SELECTION. The id is the one bind stored in the view tag, so bind must
 * run before tag clicks can match anything. styleTag sets background, text colour, tick icon and
 * visibility from the selected and editable flags.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.GstTagItemData
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.databinding.GstTagBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.menu.catalogue.ui.viewrenderer.addIconSpan
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.partner.menu.catalogue.ui.viewrenderer.toIconSpannable
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * host may be null; tag clicks then still update the model but report nothing.
 */
class GstTagRenderer(
    val host: HomeActionListener?,
) : ItemViewBinder<ItemGstTagData, ViewBindingViewHolder<ItemGstTagData>>(ItemGstTagData::class.java) {

    override fun bind(item: ItemGstTagData, holder: ViewBindingViewHolder<ItemGstTagData>) {
        val binding = holder.binding as? GstTagBinding
        val isEditAllowed = item.isEditAllowed
        if (binding != null) {
            binding.tvGstViewTitle.setTextOrHide(item.title)
            // Both tag views are hidden first, so a view reused for a row whose tags lack one of
            // the two types does not keep the old tag on screen.
            binding.tvGoodsTag.visibility = View.GONE
            binding.tvServicesTag.visibility = View.GONE
            // This ends as the last selected tag in list order. If goods is selected and then
            // services is selected, it is services, so the update link stays hidden.
            var selectedGst: GstTagItemData? = null
            item.tags?.forEach {
                // Only the types "goods" and "services" map to a view. Tags of any other type are
                // not drawn but can still become selectedGst.
                val vh = when (it.tagDetails.type) {
                    "goods" -> binding.tvGoodsTag
                    "services" -> binding.tvServicesTag
                    else -> null
                }
                val tagName = it.tagDetails.name
                val isSelected = it.isSelected
                vh?.let { view ->
                    styleTag(view, tagName, isSelected, !isEditAllowed)
                    // The id kept in the view tag is what the click listener in createViewHolder
                    // compares against to find the model tag.
                    view.tag = it.tagDetails.id
                }
                if (isSelected) selectedGst = it
            }
            binding.tvError.setTextOrHide(item.errorMsg)
            val tvInfo = binding.tvInfo
            // When editing is blocked, tvInfo shows editInfoMsg with yellow text on a yellow
            // rounded background. Otherwise it is hidden.
            if(!isEditAllowed){
                tvInfo.setTextOrHide(item.editInfoMsg)
                tvInfo.setTextColor(AppContextHolder.getColor(R.color.sushi_yellow_900))
                tvInfo.applyBackgroundConfig(
                    backgroundColor = AppContextHolder.getColor(R.color.sushi_yellow_200),
                    cornerRadiusResId = R.dimen.sushi_spacing_macro,
                    strokeColor = AppContextHolder.getColor(R.color.color_transparent), strokeWidthResId = null
                )
            }else{
                tvInfo.visibility = View.GONE
            }
            val isGstReg = item.isResGstRegistered
            val tvUpdateGst = binding.tvUpdateGst
            // The link shows only for a restaurant without GST registration whose selected tag is
            // of type goods. For example, isResGstRegistered false with goods selected shows it,
            // and the same with services selected hides it.
            if (!isGstReg && selectedGst?.tagDetails?.type == "goods") {
                tvUpdateGst.visibility = View.VISIBLE
                // This string comes from the feature module's R rather than the partner R used
                // elsewhere.
                val updateText = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.click_here_to_update_gstin)
                val iconBuilder = IconDrawable.Builder(tvUpdateGst.context)
                iconBuilder.setIcon(AppContextHolder.mContext.resources.getString(R.string.iconfont_circle_filled_right_arrow))
                iconBuilder.setColor(R.color.sushi_blue_500)
                iconBuilder.setSize(R.dimen.sushi_textsize_300)
                tvUpdateGst.setText(updateText.toIconSpannable(iconBuilder.drawable, 2))
            } else {
                tvUpdateGst.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ItemGstTagData> {
        val binding = GstTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<ItemGstTagData>(binding)
        // Listeners are fitted once per inflated view. They read holder.item at click time, so
        // they follow whatever row is bound later.
        for (i in 0 until binding.llGstTags.childCount) {
            val c = binding.llGstTags[i]
            // Starts unselected; bind's call to styleTag sets the real state.
            c.isSelected = false
            c.setOnClickListener { v ->
                if (holder.item?.isEditAllowed == false) return@setOnClickListener
                val checkedState: Boolean = !v.isSelected
                v.isSelected = checkedState
                // NO_POSITION means the holder has no adapter position, so neither the model nor
                // the host is touched.
                holder.adapterPosition.let { pos ->
                    if (pos != RecyclerView.NO_POSITION) {
                        val item = holder.item
                        item?.tags?.forEach {
                            // Matches by equality between the tag id and the view tag that bind
                            // stored. Every tag with an equal id gets the new state.
                            if(it.tagDetails.id == v.tag)
                                it.isSelected = checkedState
                        }

                        // The view has already flipped its own selected state here. Background,
                        // colours and tick change only when bind runs again.
                        host?.onItemChanged(item, pos, PAYLOAD_ON_TAGS_SELECTION)
                    }
                }
            }
        }
        // The update link reports through GstUpdateClick, which reads the holder's item and
        // position at click time.
        binding.tvUpdateGst.setOnDebouncedClickListener(GstUpdateClick(this, holder))
        return holder
    }
    companion object {
        /** The row change reported when a GST tag is toggled. */
        const val PAYLOAD_ON_TAGS_SELECTION = "gst_tags_selection"

        @JvmStatic
        fun styleTag(view: SushiTextView, text: String?, selected: Boolean, isNonEditable: Boolean) {
            view.isSelected = selected
            // `it` below is this background colour.
            AppContextHolder.mContext.resources.getColor(if (isNonEditable) R.color.colorSecondary else if (selected) R.color.sushi_green_100 else R.color.colorPrimary, AppContextHolder.mContext.theme).let {
            val strokeColor = AppContextHolder.mContext.resources.getColor(if (isNonEditable) R.color.colorTertiary else if (selected) R.color.sushi_green_500 else R.color.sushi_merchant_grey_200, AppContextHolder.mContext.theme)
            val fillColor = AppContextHolder.mContext.resources.getColor(if (isNonEditable) R.color.sushi_merchant_grey_500 else if (selected) R.color.sushi_green_500 else R.color.textColorPrimaryVariant, AppContextHolder.mContext.theme)
            val radius = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
            val strokeWidth = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(it)
                // A zero radius leaves square corners.
                if (radius > 0) cornerRadius = radius
                setStroke(strokeWidth, strokeColor)
            }
            view.background = bg
            // Despite its name, fillColor is the text colour, not the background.
            view.setTextColor(fillColor)
            // Only selected tags get the tick icon appended to their text.
            if (selected) {
                val spannable = SpannableStringBuilder(text)
                val iconBuilder = IconDrawable.Builder(view.context)
                iconBuilder.setIcon(AppContextHolder.mContext.resources.getString(R.string.iconfont_tick_bold))
                iconBuilder.setColor(if (!isNonEditable) R.color.sushi_green_500 else R.color.sushi_merchant_grey_500)
                iconBuilder.setSize(R.dimen.sushi_textsize_300)
                view.text = spannable.addIconSpan(iconBuilder.drawable, 2)
            } else {
            view.text = text
            }
            // Null or blank text hides the tag view whatever its selected state.
            view.setVisibility(if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
            )

            }
        }
    }
}
