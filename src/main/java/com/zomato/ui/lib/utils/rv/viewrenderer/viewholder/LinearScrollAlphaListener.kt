/*
 * Fades and raises a LinearLayout as a horizontal list is scrolled, summing dx into
 * data.scrollPosition. The layout is hidden while the last completely visible item is at or before
 * the second-to-last one, and shown at full alpha with elevation once the list cannot scroll
 * further in the dx direction. An intermediate alpha is applied only when the last two items are
 * the ones visible.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

class LinearScrollAlphaListener(
    val holder: BGLayoutViewHolder,
    val data: BGLayoutType4Data?,
    val layout: LinearLayout,
    val fadeEnabled: Boolean = true
) : RecyclerView.OnScrollListener() {

    private val threshold = ViewUtils.getScreenWidth(holder.itemView.context).percentOf(50).toFloat() *2


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollDistance = data ?: return
        val linearLayoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
        scrollDistance.scrollPosition = scrollDistance.scrollPosition.toFloat() + dx
        val count = (holder.horizontalData?.horizontalListItems as? List<*>)?.size
        // With threshold 1080 and scrollPosition 1200, alpha is 120 / 1200 = 0.1; below the
        // threshold it goes negative and fails the range check.
        val alpha = (scrollDistance.scrollPosition - threshold) / scrollDistance.scrollPosition

        val isEnable = fadeEnabled
        val view = layout

        if ((0.0..1.0).contains(alpha.toDouble())
            &&
            linearLayoutManager?.findLastVisibleItemPosition() == count?.minus(1)
            &&
            linearLayoutManager?.findFirstVisibleItemPosition() == count?.minus(2)

        ) {
            if(alpha < .9 && view != null && isEnable)
                ViewCompat.setElevation(view, 0f)

            view?.alpha = alpha
        }
        // NO_POSITION (-1) passes the <= test unless count is 0, so without a LinearLayoutManager
        // the layout is hidden.
        val lastCompletePosition =  linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if(
            (count != null && lastCompletePosition == count - 2)
            ||
            lastCompletePosition <= (count?.minus(2) ?: 0)
            ||
            (linearLayoutManager?.findLastCompletelyVisibleItemPosition()==0 && linearLayoutManager.findFirstCompletelyVisibleItemPosition()==0)){
            view?.alpha = 0f
            if(view != null)
                ViewCompat.setElevation(view, 0f)
        }

        else if(!recyclerView.canScrollHorizontally(dx)){
            if(view != null && isEnable)
                ViewCompat.setElevation(view, 10f)

            view?.alpha = 1f
        }
        view?.setTag(scrollDistance.scrollPosition)
    }
}
