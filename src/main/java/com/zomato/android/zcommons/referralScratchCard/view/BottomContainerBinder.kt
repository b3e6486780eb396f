/*
 * Fills the bottom container from a BottomContainerData: a title and two subtitles in white, the
 * button's visibility, and click handlers on the button and the info icon. A null payload changes
 * nothing, so the views keep whatever state they already had.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler

class BottomContainerBinder(private val activity: DetailedScratchCardActivityV2) : (DetailedScratchCardData.BottomContainerData?) -> Unit {
    override fun invoke(data: DetailedScratchCardData.BottomContainerData?) {
        data?.run {
            // The title and subtitles differ only in the first argument to TextData3.create (24
            // against 22), and all three force white text.
            activity.binding().bottomSheetTitle.setTextData(TextData3.create(24, titleData, textColorId = R.color.sushi_white))
            activity.binding().subtitle.setTextData(TextData3.create(22, subtitleData, textColorId = R.color.sushi_white))
            activity.binding().subtitle2.setTextData(TextData3.create(22, subtitle2Data, textColorId = R.color.sushi_white))
            activity.binding().button.updateVisibility(button, R.dimen.dimen_0)
            activity.binding().button.setOnClickListener(WidgetClickDispatcher(16, this, activity))
            activity.binding().infoIcon.setOnClickListener(ClickActionHandler(activity, 4))
        }
    }
}
