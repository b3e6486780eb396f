/*
 * Toggles one image in the gift-selection row of the customer state list and republishes the list.
 * On Dispatchers.Default it finds the HorizontalItemsRVData with id "type_gift_selection" and sets
 * hasDelightItem from the tap. It stores the tapped item's ids in orderId and customerId, then
 * rebuilds each radio item's selection and background and posts the new list as success.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageWithRadioData
import com.application.services.uikit.snippet.SelectionState
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DelightSelectionViewModel.markRecommendedItemSelected(
    index: Int,
    zoomedImageWithRadio: ImageWithRadioData,
) = withContext(Dispatchers.Default){

    // With no current data, nothing changes and nothing is posted.
    val currentItems = customerState.value?.data ?: return@withContext

    // If no row matches, this is -1 and getOrNull yields null, so nothing is posted.
    val indexWithId = currentItems.indexOfFirst { it is HorizontalItemsRVData && it.id == "type_gift_selection" }

    val itemWithId = customerState.value?.data?.getOrNull(indexWithId) as? HorizontalItemsRVData

    val selectedItemPosition = itemWithId?.horizontalListItems?.indexOfFirst { it is ImageWithRadioData && it.isSelected }

    // This is false only when the tapped index is the one already selected, because that tap
    // clears it. For example, selected 2 and tap 2 gives false, while tap 3 gives true. With none
    // selected, indexOfFirst gives -1, so any tap gives true.
    hasDelightItem = (selectedItemPosition == null || index != selectedItemPosition)

    if (itemWithId != null) {
        orderId = zoomedImageWithRadio.getId()
        customerId = zoomedImageWithRadio.extraData.toString()
        val newHorizontalList = itemWithId.horizontalListItems?.mapIndexed { position, listItem ->
            if (listItem is ImageWithRadioData) {
                // Tapping the selected item clears it; tapping another item selects it.
                val newIsSelected = position == index && !listItem.isSelected
                val color = if (newIsSelected) R.color.sushi_blue_500 else R.color.colorSecondaryVariant
                val context = AppContextHolder.mContext
                val resources = context.resources
                val bgConfigData = BgConfigData(resources.getColor(color, context.theme), 0, R.dimen.sushi_spacing_nano)
                listItem.copy(
                    isSelected = newIsSelected,
                    bgConfigData = bgConfigData,
                    selectionStateData = SelectionState.IsSelected(listItem.getId(), newIsSelected, bgConfigData)
                )
            } else listItem
        }
        val newList = customerState.value?.data?.toMutableList()
        newList?.set(indexWithId, itemWithId.copy(horizontalListItems = newHorizontalList))
        // postValue is used because this runs off the main thread.
        customerState.postValue(Resource.success(newList))
    }
}
