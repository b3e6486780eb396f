/*
 * Carousel row whose LoopingAdapter repeats the items so the list appears endless, with
 * AutoScrollHandler advancing it on a timer. Binding jumps to the start position unless the data
 * already holds one, then gives the helper the new data and start index. Auto scroll starts on
 * attach and on any touch while idle, and stops on detach.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ScrollRunnable
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.LoopingAdapter
import com.zomato.ui.atomiclib.utils.rv.data.BaseRvData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollHandler
import com.zomato.ui.lib.utils.rv.data.SnippetRvDataImpl
import com.zomato.ui.lib.utils.rv.helper.SpacingItemDecoration

class InfiniteCarouselViewHolder(
    itemView: View,
    list: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    interactionListener: ViewRendererInteraction<BaseRvData>? = null,
    lifecycleOwner: LifecycleOwner?
) : RecyclerSnippetViewHolder<SnippetRvDataImpl>(itemView, list, interactionListener) {

    /**
     * The cast lets the contravariant list be handed to LoopingAdapter; this same adapter backs
     * getAdapter and the auto-scroll helper.
     */
    private val loopingAdapter = LoopingAdapter(list as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>)
    override fun getAdapter(): ItemAdapter
        = loopingAdapter

    val autoScrollHelper = AutoScrollHandler(recyclerView,loopingAdapter, lifecycleOwner)


    companion object{
        private const val INITIAL_POSITION = 0
    }

    init {
        val itemDecoration =  SpacingItemDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra), getAdapter())
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setOnTouchListener { _, event ->
            // resume auto scroll onTouchEvent
            if(!autoScrollHelper.isScrolling)
                autoScrollHelper.startAutoScroll()

            // Returning false leaves the touch for the RecyclerView to handle normally.
            false
        }
    }


    override fun bindData(data: SnippetRvDataImpl) {
        super.bindData(data)

        if(data.getScrollData().scrollToPos == null) {
            val initialPosition = loopingAdapter.getStartPosition()
            recyclerView.scrollToPosition(initialPosition)

            recyclerView.post(ScrollRunnable(this, initialPosition, data))
        }
        bindIndicator(data)

        /**
         * AutoScroll stuff starting from here
         */
        autoScrollHelper.config = data
        autoScrollHelper.itemIndex = loopingAdapter.getStartPosition()
        // Removing before adding leaves one registration across repeated binds, and on re-adding
        // the helper is brought up to the current lifecycle state again.
        autoScrollHelper.lifecycleOwner?.lifecycle?.removeObserver(autoScrollHelper)
        autoScrollHelper.lifecycleOwner?.lifecycle?.addObserver(autoScrollHelper)
    }

    override fun notifyItemChanged2(position: Int, obj: Any?) {
        val size = loopingAdapter.items.size
        // notify every looped copy of the item
        (0 until 500).forEach {
            if (it % size == position % size) {
                loopingAdapter.notifyItemChanged(it, obj)
            }
        }
    }

    override fun onAttachToWindow() {
        super.onAttachToWindow()
        autoScrollHelper.startAutoScroll()


    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        autoScrollHelper.stopTimer()
    }
}
