package com.application.services.partner.order.viewmodels.customerissues

import com.application.services.partner.R
import com.application.services.partner.data.model.customerissues.ComplaintsTips
import com.application.services.uikit.snippet.ImageCardTipWithTitleSubtitleRvData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The rows of the complaint tips page: per reason a title row (its id is the reason id, which the
 * tabs scroll to) followed by one tip card per tip.
 */
class ComplaintsTipsCurator {

    fun curate(tips: List<ComplaintsTips>?): List<ListItem> {
        val rows = ArrayList<ListItem>()
        tips?.forEach { group ->
            rows.add(
                TitleData(
                    id = group.reasonId,
                    title = TextData(
                        text = group.reasonDisplayName ?: group.reasonName.orEmpty(),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        fontWeight = 600
                    )
                )
            )
            group.items?.forEachIndexed { index, tip ->
                rows.add(
                    ImageCardTipWithTitleSubtitleRvData(
                        id = "${group.reasonId}_$index",
                        title = tip.title?.let { TextData(text = it, fontWeight = 600) },
                        subtitle = tip.subtitle?.let { TextData(text = it) },
                        imageData = tip.imgUrl?.let { ImageData(url = it) }
                    )
                )
            }
        }
        return rows
    }
}
