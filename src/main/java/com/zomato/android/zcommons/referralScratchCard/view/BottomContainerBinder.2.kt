/*
 * Fills the bottom part of the scratch card screen from optional bottom container data by writing
 * straight into the activity's view binding. Because the binder is itself a function of that data,
 * it can be passed wherever such a callback is expected.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcartofferwidget.CartOfferClickListener
import com.elsavo.app.v2.widgets.hpfilterrail.FilterRailClickListener
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.setTextData

class BottomContainerBinder(
    private val activity: DetailedScratchCardActivity
) : (DetailedScratchCardData.BottomContainerData?) -> Unit {
    override fun invoke(data: DetailedScratchCardData.BottomContainerData?) {
        // A null container returns at once and leaves every bottom view as it was; unlike
        // TopContainerBinder, nothing is hidden.
        data?.let {
            with(activity.binding) {
                subtitleTop.setTextData(StyledTextData.create(25, it.titleData))
                // This second call replaces the text set on subtitleTop by the line above, so the
                // white style is what remains.
                subtitleTop.setTextData(StyledTextData.create(24, it.titleData, color = R.color.sushi_white))
                title.setTextData(StyledTextData.create(22, it.subtitleData, color = R.color.sushi_white))
                subtitle.setTextData(StyledTextData.create(22, it.subtitle2Data, color = R.color.sushi_white))
                button.updateVisibility(it.button, R.dimen.dimen_0)
                // The button listener gets the whole container data and the activity, so a tap can
                // act on the data bound here.
                button.setOnClickListener(CartOfferClickListener(15, it, activity))
                closeButton.setOnClickListener(
                    FilterRailClickListener(
                        activity,
                        25
                    )
                )
            }
        }
    }
}
