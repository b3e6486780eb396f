/*
 * Click listener that hands a BGLayoutType4Data model's button to the holder's handleButtonClick;
 * the value of type does not change the outcome.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

class BGLayoutClickListener(val type: Int, val model: BGLayoutType4Data, val holder: BGLayoutViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> holder.handleButtonClick(model.button)
            else -> holder.handleButtonClick(model.button)
        }
    }
}
