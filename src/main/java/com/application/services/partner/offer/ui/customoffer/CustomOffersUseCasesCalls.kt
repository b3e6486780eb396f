package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.promos.viewrenderers.RadioChoiceRVData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.util.Date

/*
 * The use cases live in the companion of [CustomOffersUseCases]; the view model and the result
 * handlers reach them through the instance they hold.
 */

fun CustomOffersUseCases.allValuesBlank(values: Map<String, String>): Boolean =
    CustomOffersUseCases.allValuesBlank(values)

fun CustomOffersUseCases.handleRadioChoice(state: CustomOffersState, data: RadioChoiceRVData): CustomOffersState =
    CustomOffersUseCases.updateFormElement(state, data)

fun CustomOffersUseCases.flattenToMap(items: List<ListItem>): LinkedHashMap<String, String> =
    CustomOffersUseCases.flattenToMap(items)

fun CustomOffersUseCases.updateOfferDate(
    state: CustomOffersState,
    clickedItem: OfferDateSelectionData,
    year: Int,
    month: Int,
    day: Int
): CustomOffersState = CustomOffersUseCases.updateOfferDate(state, clickedItem, year, month, day)

fun CustomOffersUseCases.updateOfferDates(
    state: CustomOffersState,
    clickedItem: OfferDateSelectionData,
    start: Date,
    end: Date
): CustomOffersState = CustomOffersUseCases.updateOfferDates(state, clickedItem, start, end)

/** The menu item picked for the selector row of [formKey]. */
fun CustomOffersUseCases.updateSelectorValue(
    state: CustomOffersState,
    value: String?,
    displayText: String?,
    formKey: String?
): CustomOffersState = CustomOffersUseCases.updateSelectorValue(state, key = formKey, name = displayText, id = value)

fun CustomOffersUseCases.applyRadioSelection(
    state: CustomOffersState,
    radioSelectionItem: InputSelectionItem.RadioSelectionItem?,
    tag: String?
): CustomOffersState = CustomOffersUseCases.applyRadioSelection(state, radioSelectionItem, tag)
