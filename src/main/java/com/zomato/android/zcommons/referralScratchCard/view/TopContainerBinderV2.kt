/*
 * Binds the top container text of DetailedScratchCardActivityV2 in the same way as
 * TopContainerBinder: three white text lines when data is present, or all three views set to GONE
 * when it is null.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.setTextData

class TopContainerBinderV2(private val activity: DetailedScratchCardActivityV2) : (DetailedScratchCardData.TopContainerData?)-> Unit {
    override fun invoke(data: DetailedScratchCardData.TopContainerData?) {
        // Mapping is not by name: titleData fills subtitle2Top, subtitleData fills titleTop and
        // subtitle2Data fills subtitle2.
        if(data != null) {
            with(activity.binding) {
                subtitle2Top.setTextData(StyledTextData.create(24, data.titleData, color = R.color.sushi_white))
                titleTop.setTextData(StyledTextData.create(22, data.subtitleData, color = R.color.sushi_white))
                subtitle2.setTextData(StyledTextData.create(22, data.subtitle2Data, color = R.color.sushi_white))
            }
        }else{
            // GONE removes the views from layout, not just from sight; nothing in this binder sets
            // them back to VISIBLE.
            with(activity.binding) {
                subtitle2Top.visibility = View.GONE
                titleTop.visibility = View.GONE
                subtitle2.visibility = View.GONE
            }
        }
    }
}
