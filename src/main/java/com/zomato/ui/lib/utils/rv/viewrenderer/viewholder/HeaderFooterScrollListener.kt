/*
 * Fades a header or footer view as a horizontal list scrolls: dx is summed into data.scrollOffset
 * and turned into an alpha that drops from 1 to 0 across maxOffset pixels. Offset and alpha are
 * kept on HeaderFooterUtilsData, and the offset is also set as the view's tag.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.lib.organisms.snippets.models.HeaderFooterUtilsData

class HeaderFooterScrollListener(
    holder: BGLayoutViewHolder,
    val data: HeaderFooterUtilsData?,
    val view: View?,
    val fadeEnabled: Boolean
) : RecyclerView.OnScrollListener() {

    private val maxOffset = percentOf(ViewUtils.getScreenWidth(holder.itemView.context),50).toFloat()/2


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        data ?: return
        data.scrollOffset = data.scrollOffset.toFloat() + dx
        // With maxOffset 270, an offset of 135 gives alpha 0.5; offsets past maxOffset make alpha
        // negative, and the branch below forces 0.
        val alpha = (maxOffset - (data.scrollOffset.toFloat())) / maxOffset
        data.alpha = alpha

        val isEnable = fadeEnabled
        val view = view
        if ((0.0..1.0).contains(alpha.toDouble())) {
            if(alpha < .9 && view != null && isEnable)
                ViewCompat.setElevation(view, 0f)

            view?.alpha = data.alpha
        }
        if( data.scrollOffset > maxOffset)
            view?.alpha = 0f
        else if(data.scrollOffset == 0f) {
            if(view != null && isEnable)
                ViewCompat.setElevation(view, 10f)

            view?.alpha = 1f
        }
        view?.setTag(data.scrollOffset)
    }
}
