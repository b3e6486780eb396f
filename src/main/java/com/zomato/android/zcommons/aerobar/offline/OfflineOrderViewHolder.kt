/*
 * Holds a row of the offline order list, plus the icon code strings and animation URL that
 * OfflineOrderItemVR reads while binding. At construction, each row gets a rounded, stroked
 * background: a primary surface fill, an extra-spacing corner radius and a thin grey 300 stroke.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground

class OfflineOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val errorIcon = "e92f"
    val supportIcon = "e88c"
    val animationUrl = "https://assets.example/data/o2_assets/cooking2.json"

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        itemView.setRoundedStrokeBackground(
            itemView.context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
            ResourceUtils.getColor(R.color.sushi_grey_300),
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
    }

}
