/*
 * Renders an order tile that holds a vertical list of item-level instructions and a confirm
 * button. The nested list has one ItemLevelInstructionVR, whose clicks come back to this holder.
 * On a click, the holder marks the instruction unsynced and works out again whether confirm can be
 * enabled. bindItemData must run first so that item is set. After that, the attach and detach
 * hooks start and stop following the item's loadingLD through the view tree's lifecycle owner. In
 * the disabled variant, neither bindItemData nor an instruction click touches the button, and a
 * debounced tap on confirm reports the item and its position to the listener.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.order.Instruction
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.databinding.ProgressOverlayBinding
import com.application.services.partner.order.ui.OrderScreenObserver
import com.application.services.partner.order.ui.viewrenderers.ItemLevelInstructionVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class OrderItemViewHolder2(
    binding: ProgressOverlayBinding,
    listener: ItemActionListener,
    private val spanCount: Int
) : ViewBindingViewHolder<OrderInstructionRVData>(binding),
    WindowAttachListener, ItemLevelInstructionVR.InstructionListener {

    private val columnCount = 2

    /**
     * Built during construction, before the init block below runs, so the nested RecyclerView gets
     * an adapter that already exists; its only renderer reports instruction clicks back to this
     * holder.
     */
    val adapter = ListAdapter(
        listOf(ItemLevelInstructionVR(this))
    )

    /**
     * One observer instance is kept so that onDetachFromWindow removes exactly the observer that
     * onAttachToWindow added.
     */
    private val instructionObserver = OrderScreenObserver(binding, 6)

    override fun onAttachToWindow() {
        // Nothing is observed if the view tree has no lifecycle owner or no item has been bound
        // yet.
        binding?.root?.findViewTreeLifecycleOwner()?.run {
            item?.loadingLD?.observe(this, instructionObserver)
        }
    }

    override fun onDetachFromWindow() {
        item?.loadingLD?.removeObserver(instructionObserver)
    }

    override fun onInstructionClicked(instruction: Instruction) {
        // This changes the shared Instruction object itself, so every holder of the same instance
        // sees the flag cleared.
        instruction.instructionsSynced = false
        if (holderVariant != disabledVariant) updateConfirmButton(item)
    }

    /**
     * Works on the item passed in rather than on the holder's item; a null item or a binding of
     * another type leaves the button untouched. Example: lines with statuses "ACCEPTED" and
     * "ADDED" make hasAdded true, so the button is disabled and tinted colorTertiaryVariant. Once
     * no line reports "ADDED", it is enabled again in sushi_blue_500.
     */
    fun updateConfirmButton(item: OrderInstructionRVData?) {
        (binding as? ProgressOverlayBinding)?.let { pBinding ->
            item?.apply {
                val instructions = item.instructions
                // The button stays disabled while any instruction is still in the added state
                val hasAdded = instructions.any { line ->
                    val instructions = line.instructions
                    // A line whose instructions are null counts as not added.
                    instructions?.acceptedStatus == "ADDED"
                }
                val instructionButton = pBinding.confirmInstructionBtn
                if (hasAdded) {
                    instructionButton.isEnabled = false
                    if (pBinding.root.context != null) {
                        instructionButton.setBackgroundColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.colorTertiaryVariant,
                                AppContextHolder.mContext.theme
                            )
                        )
                    }
                } else {
                    instructionButton.isEnabled = true
                    if (itemView.context != null) {
                        instructionButton.setBackgroundColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.sushi_blue_500,
                                AppContextHolder.mContext.theme
                            )
                        )
                    }
                }
            }
        }
    }

    init {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The qualifier is needed because, inside run, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@OrderItemViewHolder2.adapter
        }
        // item and adapterPosition are read when the tap happens, so the callback reports the
        // current binding, not the one from construction.
        binding.confirmInstructionBtn.setOnDebouncedClickListener {
            listener.onItemClicked(
                item,
                adapterPosition
            )
        }
    }

    /** The tile's variant (the renderer's variant, given as the third argument). */
    val holderVariant: Int
        get() = spanCount

    /** The variant whose tile shows the count and status tag with the confirm button disabled. */
    val disabledVariant: Int
        get() = DISABLED_VIEW_TYPE

    /** Follows the item's loading state (the same observer the attach hook registers). */
    val loadingObserver: OrderScreenObserver
        get() = instructionObserver

    /**
     * Holds [data] as this tile's item (read by the button, attach and instruction callbacks);
     * outside the disabled variant the confirm button is brought in line with its instructions.
     */
    fun bindItemData(data: OrderInstructionRVData) {
        bind(data)
        // bind comes first because the attach hook and instruction clicks read item later, even
        // though the button check here takes data directly.
        if (holderVariant != disabledVariant) updateConfirmButton(data)
    }

    companion object {
        /**
         * These are the values compared against holderVariant; only DISABLED_VIEW_TYPE changes
         * behaviour in this holder.
         */
        const val DEFAULT_VIEW_TYPE = 0
        const val DISABLED_VIEW_TYPE = 1
    }
}
