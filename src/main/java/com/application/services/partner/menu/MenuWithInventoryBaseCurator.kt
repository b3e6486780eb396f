/*
 * Builds shared selection UI data for menu screens with inventory through companion helpers. One
 * helper makes radio items for choosing between the delivery and intercity menu roles, and the
 * other makes a two-button switch for the all-items and add-ons tabs. Selection state comes from
 * comparing the passed id with fixed constants, so an id that matches neither leaves nothing
 * selected. Labels, colours and dimensions are read from app resources through AppContextHolder at
 * call time.
 */
package com.application.services.partner.menu

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.snippet.SwitchTabItemData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.LayoutConfigData

abstract class MenuWithInventoryBaseCurator {

    companion object {

        const val ALL_ITEMS_TAB_ID = "tab_all_items"

        const val ADD_ONS_TAB_ID = "tab_add_ons"

        /**
         * Each role constant serves as both the key and the value of its radio item and is
         * compared with the selected role.
         */
        const val DELIVERY_TAKEAWAY = "DELIVERY_TAKEAWAY"

        const val INTERCITY_ROLE = "INTERCITY_ROLE"

        /**
         * Returns delivery, then intercity. A null or unknown role selects neither, while
         * "INTERCITY_ROLE" marks only the second item.
         */
        fun buildRoleSelectionItems(selectedRole: String?): ArrayList<InputSelectionItem> {
            val roles = ArrayList<InputSelectionItem>()

            val deliveryName = AppContextHolder.mContext.resources.getString(R.string.delivery_menu)
            roles.add(
                InputSelectionItem.RadioSelectionItem(
                    displayText = deliveryName,
                    key = DELIVERY_TAKEAWAY,
                    value = DELIVERY_TAKEAWAY,
                    isSelected = selectedRole == DELIVERY_TAKEAWAY
                )
            )

            val intercityName = AppContextHolder.mContext.resources.getString(R.string.intercity_menu)
            roles.add(
                InputSelectionItem.RadioSelectionItem(
                    displayText = intercityName,
                    key = INTERCITY_ROLE,
                    value = INTERCITY_ROLE,
                    isSelected = selectedRole == INTERCITY_ROLE
                )
            )

            return roles
        }

        fun buildMenuTabs(selectedTabId: String): ArrayList<SwitchTabItemData> {
            val tabs = ArrayList<SwitchTabItemData>()
            // Both tabs start from this shared config, which has base padding on both sides; the
            // all-items copy then uses mini spacing at its end and the add-ons copy at its start.
            val spacing = LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_base,
                paddingEnd = R.dimen.sushi_spacing_base,
            )
            spacing.gravity = Gravity.CENTER

            // The selected tab gets the selected text and background colours and no stroke, while
            // an unselected tab gets grey text, the tab background and a stroke width of 1.
            val allItemsButton = ButtonData(
                buttonText = AppContextHolder.getString(R.string.tab_all_items),
                buttonTextColor = AppContextHolder.getColor(
                    if (selectedTabId == ALL_ITEMS_TAB_ID) R.color.selected_tab_text_color else R.color.sushi_merchant_grey_600
                ),
                buttonBgColor = AppContextHolder.getColor(
                    if (selectedTabId == ALL_ITEMS_TAB_ID) R.color.selected_tab_bg_color else R.color.tab_bg_color
                ),
                buttonType = 1,
                buttonStrokeWidth = if (selectedTabId == ALL_ITEMS_TAB_ID) 0 else 1,
                buttonCornerRadius = AppContextHolder.getDimension(R.dimen.sushi_spacing_macro),
                fontWeight = 600,
                isEnabled = true,
                isButtonClickable = true,
            )
            // copy leaves the shared spacing unchanged, so the add-ons button can still derive its
            // own padding from it.
            allItemsButton.layoutConfigData = spacing.copy(paddingEnd = R.dimen.sushi_spacing_mini)

            tabs.add(
                SwitchTabItemData(
                    id = ALL_ITEMS_TAB_ID,
                    tabButtonData = allItemsButton,
                    isSelected = selectedTabId == ALL_ITEMS_TAB_ID
                )
            )

            val addOnsButton = ButtonData(
                buttonText = AppContextHolder.getString(R.string.add_ons),
                buttonTextColor = AppContextHolder.getColor(
                    if (selectedTabId == ADD_ONS_TAB_ID) R.color.selected_tab_text_color else R.color.sushi_merchant_grey_600
                ),
                buttonBgColor = AppContextHolder.getColor(
                    if (selectedTabId == ADD_ONS_TAB_ID) R.color.selected_tab_bg_color else R.color.tab_bg_color
                ),
                buttonType = 1,
                buttonStrokeWidth = if (selectedTabId == ADD_ONS_TAB_ID) 0 else 1,
                buttonCornerRadius = AppContextHolder.getDimension(R.dimen.sushi_spacing_macro),
                fontWeight = 600,
                isEnabled = true,
                isButtonClickable = true,
            )
            addOnsButton.layoutConfigData = spacing.copy(paddingStart = R.dimen.sushi_spacing_mini)

            tabs.add(
                SwitchTabItemData(
                    id = ADD_ONS_TAB_ID,
                    tabButtonData = addOnsButton,
                    isSelected = selectedTabId == ADD_ONS_TAB_ID
                )
            )

            // All items comes first and add-ons second; an id that matches neither constant leaves
            // both tabs unselected.
            return tabs
        }
    }
}
