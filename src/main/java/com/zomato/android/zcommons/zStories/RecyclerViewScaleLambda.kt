/*
 * Resizes a RecyclerView so its whole vertical content fits its current height. When the scroll
 * range is taller than the view, the view keeps its height and its width shrinks by width divided
 * by range, then a layout pass is requested. An action built from the view and the items is posted
 * afterwards. Nothing runs at all when the item list is null.
 */
package com.zomato.android.zcommons.zStories

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class RecyclerViewScaleLambda(private val itemList : List<SnippetItem>?,private val iFaceContext : ZStoryFragmentType2) : (RecyclerView) -> Unit {

    override fun invoke(it: RecyclerView) {
       itemList?.let { items ->
           val width = it.width.toFloat()
        val contentOffset = it.computeVerticalScrollRange().toFloat()
        val recyclerViewHeight = it.height.toFloat()
        // Resizing is skipped when any measure is zero, which also avoids dividing by a zero
        // range.
        if(contentOffset != 0f && width != 0f && recyclerViewHeight != 0f) {
            val ratio = width / contentOffset
            // Example: width 1080, range 3000 and height 1500 give a ratio of 0.36, so the view
            // becomes 540 wide and stays 1500 tall.
            if(recyclerViewHeight < contentOffset) {
                it.layoutParams?.apply {
                    this.width = ((ratio * recyclerViewHeight).toInt())
                    this.height = recyclerViewHeight.toInt()
                }
            } else {
                val params = (iFaceContext.contentContainer?.layoutParams as? ConstraintLayout.LayoutParams)
                params?.let { lp ->
                    lp.width = ConstraintLayout.LayoutParams.PARENT_ID
                    lp.height = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            it.requestLayout()
          }
        // Posted to the view's queue whether or not a resize happened.
        it.post(com.facebook.internal.AfterLayoutAction(21,it,items))
       }
    }
}
