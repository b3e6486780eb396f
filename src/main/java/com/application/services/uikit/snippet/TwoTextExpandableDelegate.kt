/*
 * Binds expandable two-text rows in a list: each row shows a left text, left icon and right text,
 * plus, when the item's children are expanded, an accordion of text pairs beneath.
 * createViewHolder wires the row tap once. bindViewHolder fills every view and ends in
 * updateAccordion, while bindWithPayloads redraws only the accordion for matching expand-state
 * payloads. Row and pair taps go to handler objects built with this delegate and the holder.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTwoTextHorizontalBinding
import com.application.services.uikit.databinding.TwoTextExpandableBinding
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.expandcollapse.ExpandStateBase
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TwoTextExpandableDelegate(
    val itemListener: ItemActionListener?,
) : ItemViewBinder<TwoTextExpandableItems, ViewBindingViewHolder<TwoTextExpandableItems>>(TwoTextExpandableItems::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TwoTextExpandableItems> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.snippet_type_expandable_type_1, parent, false)

        val binding = TwoTextExpandableBinding.bind(view)
        val holder = ViewBindingViewHolder<TwoTextExpandableItems>(binding)

        // Wired once per holder rather than per bind; the handler gets the holder, not an item.
        binding.root.setDebouncedClick(onClick = TwoTextExpandableClickHandler(this, holder))

        // Setting any listener, even an empty one, also makes the container clickable.
        binding.accordionContainer.setOnClickListener {
            // Consumes taps on the expanded rows so they don't reach the root click handler
        }

        return holder
    }

    override fun bindViewHolder(
        item: TwoTextExpandableItems,
        holder: ViewBindingViewHolder<TwoTextExpandableItems>,
    ) {
        (holder.binding as? TwoTextExpandableBinding)?.apply {
            leftText.bindTextView(item.leftText)
            leftIcon.bindIconTextView(item.leftIcon)
            rightText.bindTextView(item.rightText)
            // Size and background are reapplied on every bind because holders are reused across
            // items.
            root.applySizeConfig(item.layoutConfigData)
            root.applyBackgroundConfig(item.bgConfigData)
            // The accordion is rebuilt on each full bind, so a reused holder keeps no earlier
            // item's pairs.
            updateAccordion(item, this, holder)
        }
    }

    override fun bindWithPayloads(
        item: TwoTextExpandableItems,
        holder: ViewBindingViewHolder<TwoTextExpandableItems>,
        payloads: List<Any>,
    ) {
        // Non-matching payloads are skipped and an empty list changes nothing; each matching
        // payload rebuilds the accordion again.
        payloads.forEach {
            if (it is ExpandStateBase && it.id == item.headerId && it is ExpandStateBase.ExpandState) {
                (holder.binding as? TwoTextExpandableBinding)?.let { binding ->
                    updateAccordion(item, binding, holder)
                }
            }
        }
    }

    /**
     * Sets the right icon and child rows from areChildrenExpanded alone; both bind paths call it.
     */
    fun updateAccordion(
        item: TwoTextExpandableItems,
        binding: TwoTextExpandableBinding,
        holder: ViewBindingViewHolder<TwoTextExpandableItems>,
    ) {
        val accordionContainer = binding.accordionContainer
        val rightIcon = binding.rightIcon
        if (item.areChildrenExpanded) {
            rightIcon.bindIconTextView(item.expandedIconData)
            // Cleared first so repeated expands do not stack duplicate rows.
            accordionContainer.removeAllViews()
            val context = binding.root.context
            // One inflated pair layout per entry, with first on the left and second on the right;
            // an empty list leaves the container empty.
            val viewsToAdd = item.accordionItems.map { accordionItem ->
                LayoutTwoTextHorizontalBinding
                    .inflate(LayoutInflater.from(context))
                    .apply {
                        val textView = twoTextHorizontalLeftText
                        val secondTextView = twoTextHorizontalRightText
                        textView.bindTextView(accordionItem.first)
                        // In a weighted chain, weights 0 and 1 give all spare width to the right
                        // text.
                        var layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.horizontalWeight = 0f
                        textView.layoutParams = layoutParams
                        // The left and right texts get separate handlers, each built with this
                        // delegate, the pair and the holder.
                        textView.setDebouncedClick(onClick = TwoTextExpandableClickListener(this@TwoTextExpandableDelegate, accordionItem, holder))

                        secondTextView.bindTextView(accordionItem.second)

                        layoutParams = secondTextView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.horizontalWeight = 1f
                        secondTextView.layoutParams = layoutParams

                        secondTextView.setDebouncedClick(onClick = TwoTextExpandableClickListener2(this@TwoTextExpandableDelegate, accordionItem, holder))
                        // Inflated without a parent, so params are set here: full container width,
                        // height wrapped.
                        root.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    }.root
            }

            viewsToAdd.forEach { viewsToAdd ->
                accordionContainer.addView(viewsToAdd)
            }
        } else {
            // Collapsed: collapsed icon and no child rows.
            rightIcon.bindIconTextView(item.collapsedIconData)
            accordionContainer.removeAllViews()
        }
    }
}
