/*
 * Turns a possibly null StarRatingData into render-ready styles for the title, the subtitle and
 * the star icon, then copies size, value and title into the RatingData base. The default icon
 * string comes from a string resource.
 */
package com.zomato.ui.atomiclib.data

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class StarRatingViewData(
    data: StarRatingData?,
    defaultIconString: String = AtomicLibUtils.getString2(R.string.icon_font_new_star_rating)
) :
    RatingData() {
    val titleStyle: TextData3
    val subtitleStyle: TextData3
    val iconStyle: IconTextData

    init {
        // With no title, the value's toString becomes the title text; when data is null, TextData2
        // is built from a null string.
        this.titleStyle = TextData3.fromTextModel(
            22,
            data?.title ?: TextData2(data?.value?.toString())
        )
        this.subtitleStyle = TextData3.fromTextModel(
            22, data?.subtitle,
            textColor = R.color.sushi_grey_500
        )
        this.iconStyle = IconTextData.create(
            data?.icon,
            defaultIconString,
            colorResId = R.color.sushi_yellow_700
        )
        // These assign properties inherited from RatingData, so they must stay mutable there; when
        // data is null, all three are null.
        this.size = data?.size
        this.value = data?.value
        this.title = data?.title
    }
}
