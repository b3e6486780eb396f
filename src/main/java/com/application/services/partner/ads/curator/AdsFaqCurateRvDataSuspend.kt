/*
 * Turns an FAQ response into list rows in a fixed order: an optional support-link row, then a
 * non-blank header, then one question-and-answer item per non-null FAQ entry. A null data field
 * yields an empty list.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.faq.AdsFaqResponse
import com.application.services.partner.ads.viewrenderers.AdsSupportRowData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class AdsFaqCurateRvDataSuspend(private val faqData: AdsFaqResponse) {

    fun curateRvData(): List<ListItem> {
        val rvData = mutableListOf<ListItem>()

        faqData.data?.let { faqData ->

            faqData.supportLink?.let {
                rvData.add(AdsSupportRowData(it.title, it.imgUrl, it.subtitle, it.supportOptionId))
            }


            // Blank or whitespace-only headers are skipped, so no empty banner row appears.
            faqData.header?.takeIf { it.isNotBlank() }?.let {
                rvData.add(SimpleStringModel(
                        string = it,
                        textColor = AppContextHolder.color(R.color.textColorPrimary),
                        bgColor = AppContextHolder.color(R.color.colorSecondary),
                        fontVariance = AppContextHolder.size(R.dimen.sushi_textsize_400),
                        fontWeight = 500
                    ))
            }

            faqData.faqData?.filterNotNull()?.forEach {
                // isExpanded is left at its default false, so every item starts collapsed.
                rvData.add(AdsFAQItemRVData(it.id, it.answer, it.question))
            }
        }

        return rvData
    }
}
