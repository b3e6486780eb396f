/*
 * Turns the promo constraints response into a header title and the input rows for the
 * create-promos screen. The title falls back to a string resource. When inputSelector is null the
 * row list is empty, even if a header banner was sent.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.partner.promos.models.network.createpromos.PromoConstraintsResponse
import com.application.services.partner.promos.viewrenderers.BannerRVData2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.zmfeaturepromos.R

fun CreatePromosDataCurator.curateMainData(
    responseData: PromoConstraintsResponse
): Pair<String, List<ListItem>> {

    // 1. Get the header title of the activity
    val headerTitle = responseData.data?.headerTitle
        ?: AppContextHolder.mContext.resources.getString(R.string.grow_your_business)

    // 2. Get list of inputs to be show to user
    val listResult = responseData.data?.inputSelector
        ?.let { dataList ->

            val finalList = mutableListOf<ListItem>()

            // The banner, when the response has one, becomes the first row, ahead of every input.
            responseData.data?.headerBanner?.let { item ->
                finalList.add(
                    BannerRVData2(
                        id = "",
                        bgColor = item.bgColor,
                        titleTextColor = item.textColor,
                        title = item.text,
                        endIconUrl = item.iconUrl?.icon
                    )
                )
            }

            // The promo type may be null and is handed to buildInputs as is, together with the
            // selector list.
            val promotype = responseData.data?.promoType
            finalList.addAll(buildInputs(promotype, dataList))
            // The mutable builder is copied into a read-only list before it is returned.
            finalList.toList()
        } ?: emptyList()

    // 3. Return the final data
    return Pair(headerTitle, listResult)
}
