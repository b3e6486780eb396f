/*
 * Builds the tape size choices for the tapes screen from the selected support option. The menu is
 * read from the option's metadata, its items are grouped by tape type into unselected radio
 * entries, and the menu, the entries and the address data are stored in a copy of the cart state.
 */
package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.tapes.TapeAddressData
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.support.ui.viewrenderers.ImageRadioSelectionData
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.SuspendReducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitTapeSizeAction(
    val option: SupportOption?,
    val tapeAddressData: TapeAddressData?
): Action2, SuspendReducer<TapeCartState> {
    /**
     * Grouping keeps first-appearance order: items typed A, A, B give two entries. Entry A holds
     * both of its items and shows the first item's image.
     */
    override suspend fun reduceSuspend(state: TapeCartState): TapeCartState? {
        val tapesState = state
        return withContext(Dispatchers.Default) {
            // Extract tapes menu from the selected option
            val tapesMenu: List<SupportMenuItem>? = option?.metaData?.menu
            // A missing menu returns null, so no new state is produced.
            if (tapesMenu == null || tapesState == null) return@withContext null

            // Create tape size radio selection data from tapes request menu
            val tapeSizeData = tapesMenu
                .groupBy { it.tapeType }
                .map { (type, menus) ->
                    ImageRadioSelectionData(
                        image = menus.firstOrNull()?.image,
                        isSelected = false,
                        title = type,
                        extraData = menus
                    )
                }

            tapesState.copy(
                tapesMenu = tapesMenu,
                tapeSizeList = tapeSizeData,
                addressData = tapeAddressData
            )
        }
    }

}
