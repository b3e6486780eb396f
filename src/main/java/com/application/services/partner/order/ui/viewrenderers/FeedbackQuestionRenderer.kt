/*
 * Builds the view for one feedback question in code: a vertical LinearLayout holding a bold title
 * text view and a two-column grid RecyclerView of answer options. createViewHolder creates these
 * views once per holder and gives the grid its own UniversalListAdapter. That adapter's option
 * delegate reports selections through an OptionSelectionListener that holds the holder, the grid
 * and this renderer. bind finds the title as child 0 and the grid as the last child, so it depends
 * on the child order set up in createViewHolder.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FeedbackQuestion
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.textviews.SushiTextView

class FeedbackQuestionRenderer(val universalInteractionListener: ItemActionListener) :
    ItemViewBinder<FeedbackQuestion, ViewBindingViewHolder<FeedbackQuestion>>(FeedbackQuestion::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<FeedbackQuestion> {
        val spacing = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

            addView(SushiTextView(parent.context).apply {
                setTextFontWeight(600)
                // Only the top and sides get the base spacing; the existing bottom padding is
                // kept, and the gap below the title comes from the grid's top margin.
                setPadding(spacing, spacing, spacing, paddingBottom)
                // The unit is raw pixels because getDimension already returns a pixel value; a
                // scaled unit would apply display scaling a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                )
            })

            addView(RecyclerView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = spacing
                }
                // The RecyclerView is captured under a name because inside the GridLayoutManager
                // apply block, this refers to the layout manager.
                val recyclerView = this
                GridLayoutManager(parent.context, 2).apply {
                    spanSizeLookup = LastRowSpanSizeLookup(recyclerView)
                }.let { layoutManager ->
                    addItemDecoration(
                        ItemDecorationWrapper(
                            GridSpacingProvider(spacing, layoutManager, this),
                        ),
                    )
                    this.layoutManager = layoutManager
                }
            })
        }

        // The holder is created before the adapter because the selection listener needs a
        // reference to it.
        val holder = ViewBindingViewHolder<FeedbackQuestion>(layout)
        (layout.getChildAt(layout.childCount - 1) as? RecyclerView)?.apply {

            // Each view holder gets its own options adapter, so recycled question rows never share
            // option state through the adapter.
            val questionOptionAdapter = UniversalListAdapter(
                arrayListOf<ItemViewBinder<*, *>>(
                    QuestionOptionDelegate(
                        OptionSelectionListener(
                            holder,
                            this,
                            this@FeedbackQuestionRenderer,
                        ),
                    ),
                ),
            )
            adapter = questionOptionAdapter
        }
        return holder
    }

    override fun bind(item: FeedbackQuestion, holder: ViewBindingViewHolder<FeedbackQuestion>) {
        (holder.itemView as? LinearLayout)?.let { container ->
            (container.getChildAt(0) as? SushiTextView)?.text = item.questionName

            // The grid is found as the last child, matching the order in which createViewHolder
            // added it.
            val verifiedAdapter =
                (container.getChildAt(container.childCount - 1) as? RecyclerView)?.adapter as UniversalListAdapter
            verifiedAdapter.submitList(item.optionsList)
            // The explicit notify makes every option row rebind after the new list is submitted.
            verifiedAdapter.notifyDataSetChanged()
        }
    }

}
