/*
 * Sets the activity's title view from nullable text data, wrapped as ZTextData with type 24 and
 * grey 900 as the colour.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.application.services.partner.R

class TitleTextUpdater(private val activity: DetailedScratchCardActivityV2) : Function1<TextData?, Unit> {
    override fun invoke(it: TextData?) {
        activity.binding.title.setTextData(
            ZTextData.create(
                24,
                it,
                color = R.color.sushi_grey_900
            )
        )
    }
}
