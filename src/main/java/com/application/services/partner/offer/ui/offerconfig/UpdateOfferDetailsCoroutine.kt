/*
 * Works on the snippets and indices that getOfferDetails stored on the view model, so it needs
 * that load to have run first. It starts from the saved option's bullet points and inserts a
 * footer line for the selected user type. It then maps placeholder keys to the selected user type,
 * meal time, weekday and segment texts, and substitutes each {key} in every bullet title. The
 * result replaces the bullet points of the stored details snippet, and a dismiss event is posted.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.text.SpannableStringBuilder
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.offer.viewrenderer.OfferDetailsData
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.snippet.TitleData

// Rebuilds the offer detail bullet points, filling the {key} placeholders with the current selections.
fun OfferConfigViewModel.updateOfferDetails() {
    val offerBulletPoints = arrayListOf<TitleData>()
    currentOption?.bulletPoints?.let { offerBulletPoints.addAll(it) }
    val hashMap = hashMapOf<String?, String?>()
    val segmentData = segmentWithIndex?.first as? OfferSegmentInputData
    segmentData?.let { item ->
        val userType = item.userTypes
        if (userType != null) {
            val item = userType.values?.find { it.isSelected == true }
            hashMap[userType.key] = item?.offerDetailsText
            if (item != null) {
                val footerText = item.footerText
                if (footerText != null) {
                    val keyValueItems = GrowthSnippetCurator.buildKeyValueItems(
                        listOf(KeyValueText(null, footerText.key, footerText.value)),
                    )
                    if (keyValueItems != null) {
                        // The footer goes in before substitution, so its own placeholders are
                        // filled too, and offerDetailsIndex must lie between zero and the current
                        // list size.
                        offerBulletPoints.addAll(userType.offerDetailsIndex, keyValueItems)
                    }
                }
            }
        }
        val currentMealTimeList = item.mealTypes
        hashMap[currentMealTimeList?.key] =
            item.currentMealTimeList?.find { it.isSelected == true }?.offerDetailsText
    }
    val dateRange = dateRangeWithIndex?.first as? OfferDateSelectionData
    dateRange?.let {
        val daysOfWeek = it.daysOfWeekData
        if (daysOfWeek != null) {
            hashMap[daysOfWeek.key] =
                daysOfWeek.values?.find { it.isSelected == true }?.offerDetailsText
        }
    }
    // The minimum order key taken from the construct snippet maps to the chosen segment item's
    // display text.
    hashMap[selectionKey] = getSelectedSegmentItem()?.displayText
    for (i in 0 until offerBulletPoints.size) {
        offerBulletPoints[i].title?.text.let { spannableText ->
            val stringBuilder = SpannableStringBuilder(spannableText ?: "")
            hashMap.forEach {
                val key = "{${ListUtils.nullToEmpty(it.key)}}"
                val value = ListUtils.nullToEmpty(it.value)
                // Only the first occurrence of each placeholder is replaced, so "{day} and {day}"
                // keeps its second {day}.
                val indexOf = stringBuilder.indexOf(key, startIndex = 0, ignoreCase = false)
                if (indexOf >= 0) {
                    stringBuilder.replace(indexOf, key.length + indexOf, value)
                }
            }
            val currentData = offerBulletPoints[i]
            val currentTextData = currentData.title
            // Each bullet is replaced by a copy carrying the new text rather than being changed in
            // place.
            offerBulletPoints[i] =
                currentData.copy(title = currentTextData?.copy(text = stringBuilder))
        }
    }
    (optionWithIndex?.first as? OfferDetailsData)?.apply {
        bulletPoints = offerBulletPoints
    }
    mutableDismissEvent.postValue(Unit)
}
