/*
 * Renders the offer segment input row: a title, a horizontal list of user-type choices, a
 * meal-time selector and a banner. createViewHolder wires the inner list and the selector once per
 * holder. bindItem and the inner list's click listener both end in bindSegmentDetails, which works
 * out what to show from the item's current selection. Each bind reports the item to
 * selectionListener with actionType 2, while selector clicks report it with actionType 1.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.promos.databinding.OfferSegmentInputBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.IconDrawable

class OfferSegmentInputRenderer(
    val selectionListener: ItemActionListener?
) : ItemViewBinder<OfferSegmentInputData, ViewBindingViewHolder<OfferSegmentInputData>>(
    OfferSegmentInputData::class.java
) {
    /**
     * Does nothing if the holder's binding is not an OfferSegmentInputBinding.
     */
    override fun bindItem(item: OfferSegmentInputData, holder: ViewBindingViewHolder<OfferSegmentInputData>) {
        (holder.binding as? OfferSegmentInputBinding)?.apply {
            holder.bind(item)
            root.applyLayoutMargins(item.layoutConfigData)
            title.setTextOrHide(item.title)
            bindSegmentDetails(this, item, holder.adapterPosition)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OfferSegmentInputData> {
        val binding = OfferSegmentInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listeners get the holder rather than an item, so each click uses whatever item the
        // holder has at that moment, even after the holder is reused for another row.
        return ViewBindingViewHolder<OfferSegmentInputData>(binding).also { holder ->
            (holder.binding as? OfferSegmentInputBinding)?.apply segmentBinding@{
                userTypeRv.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // The inner adapter's single binder gets an OfferSegmentClickListener tied to
                    // this holder and binding, so a tap on a user type rebinds this outer row.
                    adapter = ListAdapter(
                        arrayListOf<ItemViewBinder<*, *>>(
                            OfferSelectableItemRenderer(
                                OfferSegmentClickListener(
                                    this,
                                    holder,
                                    this@OfferSegmentInputRenderer,
                                    this@segmentBinding
                                )
                            )
                        )
                    )
                }

                // The selector gets an icon at its right end; a tap only reports the item to
                // selectionListener and changes nothing here.
                with(mealTimeSelector) {
                    val drawable = IconDrawable.IconDrawableBuilder(context)
                        .setIcon(context.getString(R.string.iconfont_down_triangle))
                        .setColorRes(R.color.textColorSecondary)
                        .setSizeRes(R.dimen.sushi_spacing_base)
                        .build()
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    setOnDebouncedClickListener(SegmentInputClickAction(
                        holder,
                        this@OfferSegmentInputRenderer
                    ))
                }

                // The banner style is fixed per holder: a teal fill and stroke with square
                // corners.
                with(bannerText) {
                    setCornerRadiusBackground(
                        normalColor = AppContextHolder.getColor(R.color.sushi_teal_100),
                        cornerRadius = 0f,
                        strokeWidth = AppContextHolder.getDimension(R.dimen.sushi_spacing_pico),
                        strokeColor = AppContextHolder.getColor(R.color.sushi_teal_300)
                    )
                }
            }
        }
    }

    /**
     * When binding is null, every view update is skipped, but currentMealTimeList, actionType and
     * the listener call still happen.
     */
    fun bindSegmentDetails(binding: OfferSegmentInputBinding?, item: OfferSegmentInputData, adapterPosition: Int) {
        // Disabled items show only the banner, and enabled ones show only the main container.
        binding?.mainContainer?.visibility = if (item.isDisabled) View.GONE else View.VISIBLE
        binding?.bannerText?.visibility = if (item.isDisabled) View.VISIBLE else View.GONE
        binding?.bannerText?.setTextOrHide(item.bannerText)
        (binding?.userTypeRv?.adapter as? ListAdapter)?.apply {
            // notifyDataSetChanged makes the rows redraw even when the submitted objects are the
            // same ones whose flags were just changed in place.
            submitList(item.userTypes?.values)
            notifyDataSetChanged()
        }
        // The first user type with isSelected == true is used. With none selected this is null,
        // and the lookup below then matches only a meal type whose userCohort is null.
        val selectedUserType = item.userTypes?.values?.firstOrNull { it.isSelected == true }
        binding?.footerText?.setTextOrHide(selectedUserType?.footerText?.text)
        // Meal times come from the first meal type whose userCohort equals the selected user
        // type's value.
        val mealTimes = item.mealTypes?.values?.firstOrNull { it.userCohort == selectedUserType?.value }?.mealTimes
        // The item is updated on every bind, and the list is set to null when no meal type
        // matches.
        item.currentMealTimeList = mealTimes
        // With one meal time or none there is nothing to choose, so the container is hidden; a
        // list of two shows it.
        if (mealTimes != null && mealTimes.size > 1) {
            binding?.mealTimeContainer?.visibility = View.VISIBLE
            binding?.mealTimeTitle?.setTextOrHide(item.mealTypes?.title)
            // This replaces the user type's footer text that was set above.
            binding?.footerText?.setTextOrHide(item.mealTypes?.footerText)
            // If no meal time is selected, the selector keeps its previous text.
            item.currentMealTimeList?.firstOrNull { ut -> ut.isSelected == true }?.let { pl ->
                binding?.mealTimeSelector?.text = pl.displayText
            }
        } else {
            binding?.mealTimeContainer?.visibility = View.GONE
        }
        // action type reported after the segment details are bound
        item.actionType = 2
        // This runs inside bindItem as well, so the listener is called on every bind, not only
        // after user input.
        selectionListener?.onItemClicked(item, adapterPosition)
    }
}
