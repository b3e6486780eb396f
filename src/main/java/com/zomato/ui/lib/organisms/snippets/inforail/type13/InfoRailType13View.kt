/*
 * Shows a type-13 info rail as a horizontal grid list inside a frame. The renderer list given to
 * the constructor builds the adapter lazily. setData clears the list and appends each snippet,
 * flattening SnippetData2 groups into their items. It then posts a pass that sets every attached
 * child to the tallest child's height.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.RibbonItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class InfoRailType13View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ZInfoRailType13Data?>{
    private val recyclerView = ZTouchInterceptRecyclerView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Created on first access, which happens in the init block below; changing list after
     * construction does not rebuild it.
     */
    private val adapter: ItemAdapter? by lazy { list?.let { ItemAdapter(it) } }

    init {
        with(recyclerView) {
            this.adapter = this@InfoRailType13View.adapter
            // Orientation 0 is RecyclerView.HORIZONTAL, so the cards scroll sideways.
            layoutManager = SpanLayoutConfigGridLayoutManager(getContext(), orientation = 0)
            addItemDecoration(
                RibbonItemDecoration(getContext())
            )
        }
    }

    init {
        addView(recyclerView)
    }

    override fun setData(data: ZInfoRailType13Data?) {
        // A null payload returns early and keeps whatever items are already shown.
        if(data == null)
            return
        recyclerView.removeAllViews()
        adapter?.clearItems()
        val snippets = data.snippets
        snippets?.forEach {
            // A SnippetData2 adds its inner items one by one, and any other snippet is added as a
            // single item; both append at the current end, index 0 on an empty adapter.
            if (it is SnippetData2) {
                it.items?.let {
                    adapter?.addAllItemsAt(adapter?.items?.size ?: 0, it)
                }
            } else {
                adapter?.addItemAt(adapter?.items?.size ?: 0, it)
            }
        }
        // equalize heights
        post {
            // Runs later on the UI thread, after the new items are laid out; only children
            // attached at that moment are measured, e.g. heights 120, 180 and 150 all become 180.
            var maxHeight = 0
            for (i in 0 until recyclerView.getChildCount()) {
                val height = recyclerView.getChildAt(i).height
                maxHeight = Math.max(maxHeight, height)
            }
            for (i in 0 until recyclerView.getChildCount()) {
                val layoutParams: ViewGroup.LayoutParams =
                    recyclerView.getChildAt(i).getLayoutParams()
                layoutParams.height = maxHeight
                recyclerView.getChildAt(i).setLayoutParams(layoutParams)
            }
        }
    }

    companion object {
        /**
         * The posted height match of [view]'s rail: every attached item takes the height of the
         * tallest one.
         */
        fun runPostedInfoRailAction(view: InfoRailType13View) {
            // Reads the private recyclerView, which the nested companion may do; it measures all
            // children first and then writes, so each child gets the final maximum.
            val recyclerView = view.recyclerView
            var maxHeight = 0
            for (i in 0 until recyclerView.childCount) {
                maxHeight = Math.max(maxHeight, recyclerView.getChildAt(i).height)
            }
            for (i in 0 until recyclerView.childCount) {
                val layoutParams: ViewGroup.LayoutParams = recyclerView.getChildAt(i).layoutParams
                layoutParams.height = maxHeight
                recyclerView.getChildAt(i).layoutParams = layoutParams
            }
        }
    }
}
