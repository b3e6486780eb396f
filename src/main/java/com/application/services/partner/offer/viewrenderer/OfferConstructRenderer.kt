/*
 * Renders an offer-building card with a seekbar of offer values, a horizontal list of discount
 * caps and a minimum order value selector. createViewHolder inflates the layout once per holder
 * and attaches listener objects that receive this renderer, the binding and the holder. bind moves
 * the seekbar to the selected offer value and then calls bindOfferDetails. bindOfferDetails picks
 * the cap list that matches the selected offer value, then the MOV list that matches both the
 * offer value and the chosen cap, and stores each result back on the OfferConstructData. Each step
 * reads fields set by the step before it, so the order of steps matters.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.promos.databinding.LayoutOfferConstructBinding
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.drawables.IconDrawable

/**
 * Handles OfferConstructData items; with a null listener the two actionType notifications in
 * bindOfferDetails are skipped.
 */
class OfferConstructRenderer(
    val listener: ItemActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    OfferConstructData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutOfferConstructBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<OfferConstructData>(binding)

        // Setup max discount cap selector RecyclerView
        (holder.binding as? LayoutOfferConstructBinding)?.apply {
            maxCapRv.layoutManager = LinearLayoutManager(maxCapRv.context, LinearLayoutManager.HORIZONTAL, false)

            // The adapter starts with no items; bindOfferDetails fills it through submitList on
            // every bind.
            maxCapRv.adapter = ListAdapter(arrayListOf(
                OfferSelectableItemRenderer(
                    OfferSelectionListener(
                        maxCapRv,
                        this@OfferConstructRenderer,
                        this,
                        holder
                    )
                )
            ))


            // The seekbar listener is made once per holder and gets the holder and binding rather
            // than the data, since bound data changes as holders are recycled.
            percentageSeekbar.setOnRangeChangedListener(
                OfferSeekBarListener(
                    holder,
                    this@OfferConstructRenderer,
                    this
                )
            )

            movSelector.apply {
                val iconBuilder = IconDrawable.IconDrawableBuilder(context)
                iconBuilder.setIcon(context.getString(com.application.services.partner.R.string.iconfont_down_triangle))
                iconBuilder.setColorRes(com.application.services.partner.R.color.textColorSecondary)
                iconBuilder.setSizeRes(com.application.services.partner.R.dimen.sushi_spacing_base)
                // The down-triangle icon sits on the right side of the selector text.
                setCompoundDrawablesWithIntrinsicBounds(null, null, iconBuilder.drawable, null)
                setDebouncedClick(OfferCardClickLambda(holder, this@OfferConstructRenderer))
            }
        }

        return holder
    }

    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        // Both casts are unchecked, so a different item or holder type throws ClassCastException
        // here.
        val data = item as OfferConstructData
        val holder = viewHolder as ViewBindingViewHolder<OfferConstructData>
        // Returns early when the holder's binding is some other layout.
        val binding = holder.binding as? LayoutOfferConstructBinding ?: return

        holder.bind(data)



        binding.root.applyLayoutMargins(data.layoutConfigData)

        binding.title.setTextOrHide(data.title)

        // The fold keeps the index of the last selected item: with items 1 and 3 selected it gives
        // 3, and with none selected or no list it gives 0.
        val selectedPos = data.offerValues?.items?.withIndex()?.fold(0) { acc, (i, e) ->
            if (e.isSelected == true) i else acc
        } ?: 0

        val offerList = data.offerValues?.items?.map { it.displayText.nullToEmpty() }
        val offerArray = offerList?.toTypedArray<CharSequence>()

        binding.percentageSeekbar.setTickMarkTextArray(offerArray)
        binding.percentageSeekbar.steps = offerList?.lastIndex ?: 0
        // steps is the last index of the tick list, so selectedPos/steps maps to a 0-100
        // percentage; with four ticks and the third selected, 2*100/3 gives about 66.7. With one
        // tick or no list, steps is 0 and the progress is set to 0.
        binding.percentageSeekbar.setProgress(if (binding.percentageSeekbar.steps > 0) selectedPos * 100f/binding.percentageSeekbar.steps else 0f)

        // adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder has no current
        // position.
        bindOfferDetails(binding, data,holder.adapterPosition)
    }

    fun bindOfferDetails(
        binding: LayoutOfferConstructBinding?,
        data: OfferConstructData?,
        adapterPosition: Int
    ) {
        // Takes the first selected item, which differs from the seekbar's last-selected index when
        // several items are selected.
        val selectedItem = data?.offerValues?.items?.firstOrNull { it.isSelected == true }
        val text = selectedItem?.displayText
        val offerValueWithCurrency = selectedItem?.value
        // With nothing selected the text is empty, so the label starts with a space.
        binding?.constructTextPercentage?.text = "${text.nullToEmpty()} ${AppContextHolder.mContext.resources.getString(R.string.off)}"

        // If no item is selected, offerValueWithCurrency is null and matches any cap group whose
        // offerValue is null.
        data?.currentMaxCapList = data?.maxDiscountAmounts?.values?.firstOrNull {
            it.offerValue == offerValueWithCurrency
        }?.maxAmounts

        (binding?.maxCapRv?.adapter as? ListAdapter)?.apply {
            submitList(data?.currentMaxCapList as List<ListItem>?)
            // A full refresh redraws every cap item, so selection changes show up.
            notifyDataSetChanged()
        }

        data?.currentMaxCapItem = data?.currentMaxCapList?.firstOrNull { it.isSelected == true }


        // The else branch also runs when there is no current cap item; the amount is then hidden
        // because its displayText is null.
        if (data?.currentMaxCapItem?.showSegmentSelection == false) {
            binding?.constructTextFlat?.visibility = View.VISIBLE
            binding?.constructTextAmount?.visibility = View.GONE
        } else {
            binding?.constructTextFlat?.visibility = View.GONE
            binding?.constructTextAmount?.visibility = if (data?.currentMaxCapItem?.displayText.isNullOrBlank()) View.GONE else View.VISIBLE
            binding?.constructTextAmount?.text = "${AppContextHolder.mContext.resources.getString(R.string.up_to).trim()} ${data?.currentMaxCapItem?.displayText}"
        }

        // actionType 2 is sent after the cap is resolved and before the MOV list is, so the
        // listener sees the cap but the MOV list from the previous bind.
        data?.actionType = 2
        listener?.onItemClicked(data,adapterPosition)

        binding?.insightsContainer?.visibility = if (data?.currentMaxCapItem?.insightText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding?.insightsText?.text = data?.currentMaxCapItem?.insightText

        data?.currentMOVList = data?.minimumOrderValues?.values?.firstOrNull {
            it.offerValue == offerValueWithCurrency && it.maxDiscountAmount == data.currentMaxCapItem?.value
        }?.movList

        // The selector is shown only when there is more than one MOV option.
        if ((data?.currentMOVList?.size ?: 0) > 1) {
            binding?.movContainer?.visibility = View.VISIBLE

            binding?.movTitle?.setTextOrHide(data?.minimumOrderValues?.title)
            binding?.footerText?.setTextOrHide(data?.minimumOrderValues?.footerText)

            // When no MOV option is selected, the selector keeps whatever text it had before,
            // which may come from a recycled holder.
            data?.currentMOVList?.firstOrNull { it.isSelected == true }?.let {
                binding?.movSelector?.text = it.displayText
            }
        } else {
            binding?.movContainer?.visibility = View.GONE
        }

        // actionType 3 is sent once currentMOVList is up to date.
        data?.actionType = 3
        listener?.onItemClicked(data,adapterPosition)
    }
}
