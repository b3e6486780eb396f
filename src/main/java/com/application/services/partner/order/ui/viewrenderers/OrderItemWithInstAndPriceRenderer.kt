/*
 * Binds an order line item row with a name, a price, instruction text, a start icon and an
 * instruction block. That block holds an optional extra message and an optional image instruction.
 * createViewHolder inflates the layout once per holder, attaches debounced click handlers and
 * styles the tag. bind then resets every view from the item, so reused holders show fresh state.
 * The handlers are given this renderer and reach the item listener through interactionListener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.order.databinding.OrderItemWithInstAndPriceBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.valueIfTrue

class OrderItemWithInstAndPriceRenderer(val listener: ItemActionListener) : ItemViewBinder<OrderItemWithInstAndPrice, ViewBindingViewHolder<OrderItemWithInstAndPrice>>(
    OrderItemWithInstAndPrice::class.java
) {

    /** The listener under the name the instruction image click handlers read. */
    val interactionListener: ItemActionListener
        get() = listener

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OrderItemWithInstAndPrice> {
        val binder = OrderItemWithInstAndPriceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ViewBindingViewHolder<OrderItemWithInstAndPrice>(binder)
        // Handlers are attached per holder rather than per bind, and they get the holder so they
        // can read whichever item it holds at click time.
        binder.root.setDebouncedClick(OrderItemWithPriceClickListener(this,holder))
        binder.instructions.imageInstruction.root.setDebouncedClick(OrderItemImageClickHandler(this,holder))
        binder.instructions.imageInstruction.imageInstIvEnd.setDebouncedClick(
            OrderItemAltImageClickHandler(this,holder)
        )

        // The tag's fill and stroke colours and its two spacing dimensions do not depend on the
        // item, so they are applied once here.
        binder.instructions.tvTag.applyBackgroundConfig(
            AppContextHolder.mContext.resources.getColor(
                R.color.order_msg_tag_bg_color,
                AppContextHolder.mContext.theme
            ),
            R.dimen.sushi_spacing_micro,
            AppContextHolder.mContext.resources.getColor(
                R.color.order_msg_tag_stroke_color,
                AppContextHolder.mContext.theme
            ),
            R.dimen.sushi_spacing_pico
        )

        return holder
    }

    override fun bind(item: OrderItemWithInstAndPrice, holder: ViewBindingViewHolder<OrderItemWithInstAndPrice>) {

        val binding = holder.binding as? OrderItemWithInstAndPriceBinding ?: return
        val pos = holder.adapterPosition
        // The listener, item and position are kept as the view's tag for code that reads the tag.
        // pos is taken from adapterPosition at bind time.
        binding.tvOrderItem.tag = Triple(listener, item, pos)
        binding.tvOrderItem.text = item.name
        binding.tvOrderPrice.text = item.price

        val clPrice = binding.tvOrderPrice

        val iconInstructionStatus = binding.iconInstructionStatus

        // The icon shows only when the item has an instruction drawable. The divider and
        // instruction text show only for non-null, non-empty instruction text.
        binding.iconInstructionStatus.isVisible = item.instructionDrawable != null
        binding.iconInstructionStatus.setImageDrawable(item.instructionDrawable)
        binding.viewInstruction.isVisible = !item.inst.isNullOrEmpty()
        binding.tvItemInstruction.isVisible = !item.inst.isNullOrEmpty()

        // Falls back to the theme's primary text colour when the item has none
        val textColor = item.textColor
            ?: TypedValue().also {
                binding.root.context.theme.resolveAttribute(android.R.attr.textColorPrimary, it, true)
            }.let {
                // With resolveRefs true, resourceId is 0 when the theme holds a literal colour, so
                // data is the colour. Otherwise the attribute names a colour resource, which
                // getColor turns into an int for the current theme.
                if (it.resourceId == 0) it.data else it.resourceId.let {
                    AppContextHolder.mContext.resources.getColor(it, AppContextHolder.mContext.theme)
                }
            }

        // When inst is null, the old text stays in the view but is hidden by the visibility set
        // above.
        item.inst?.let {
            binding.tvItemInstruction.text = it
            binding.tvItemInstruction.setTextColor(textColor)

            item.instructionDrawable?.let {
                iconInstructionStatus.setImageDrawable(it)
                iconInstructionStatus.visibility = View.VISIBLE
            } ?: let {
                iconInstructionStatus.visibility = View.GONE
            }
        }

        clPrice.setTextColor(textColor)

        binding.iconVeg.isVisible = item.startDrawable != null
        item.startDrawable?.let {
            binding.iconVeg.setImageDrawable(it)
        }
        with(binding.instructions) {
            val extraMessage = item.extraMessage
            // apply runs the block with the Boolean as receiver and returns that Boolean. The
            // layout's visibility therefore equals whether extraMessage exists, while the block
            // fills it in.
            llOrderMsg.isVisible = (extraMessage != null).apply {
                if (extraMessage != null) {
                    tvMessage.setTextOrHide(extraMessage.message)
                    tvHeader.bindTextView(extraMessage.headerTextData)
                    llOrderMsg.applyBackgroundConfig(extraMessage.bgConfigData)
                    // An impression is reported on each bind where shouldTrack is true, together
                    // with the holder's adapter position.
                    if (extraMessage.shouldTrack()) {
                        extraMessage.trackImpression(holder.bindingAdapterPosition)
                    }
                }
            }

            val cakeItemImageInstruction = item.cakeItemImageInstruction
            imageInstruction.root.isVisible = (cakeItemImageInstruction != null).apply {
                if (cakeItemImageInstruction != null) {
                    imageInstruction.tvImageInstTitle.bindTextView(cakeItemImageInstruction.headerTextData)
                    imageInstruction.tvImageInstSubTitle.bindTextView(cakeItemImageInstruction.actionTextData)
                    // Only the first instruction image is shown; a null or empty list passes null
                    // to bindImageView.
                    imageInstruction.imageInstIvEnd.bindImageView(
                        cakeItemImageInstruction.instructionImages?.firstOrNull()
                    )
                    if (cakeItemImageInstruction.shouldTrack()) {
                        cakeItemImageInstruction.trackImpression(holder.bindingAdapterPosition)
                    }
                }

            }

            root.applyBackgroundConfig(item.bgConfigData)
            // The tag follows the extra message when there is one, and otherwise the image
            // instruction. For example, an unimportant extra message hides the tag even when the
            // image instruction is important.
            tvTag.isVisible = (item.extraMessage ?: item.cakeItemImageInstruction)?.isImportant == true
            // The container shows when at least one of the two blocks exists.
            instructionCl.isVisible = !(item.cakeItemImageInstruction == null && item.extraMessage == null)

            val paddingBase =
                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            val paddingBottom =
                valueIfTrue(item.removeBottomPadding, paddingBase)
            // When valueIfTrue yields null, the bottom padding falls back to sushi_spacing_loose;
            // otherwise it is the base spacing. Left, top and right padding keep their current
            // values.
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                paddingBottom ?: AppContextHolder.mContext.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_loose
                )
            )

        }

        // Lets links inside the item name respond to taps.
        binding.tvOrderItem.movementMethod = LinkMovementMethod.getInstance()


    }
}
