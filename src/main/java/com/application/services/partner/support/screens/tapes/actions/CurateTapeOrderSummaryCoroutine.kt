/*
 * Turns the tape cart and a CartResponse into the rows of the order summary list, in the order
 * cards, divider, price breakdown, divider, total. Counts and unit prices come from
 * state.tapeCartItems, whose counts SetCartItemQuantityAction sets; names, breakdown and total
 * come from orderSummary. The cards are CartItem copies that keep their itemId, which lets
 * SetCartItemQuantityAction find, update or remove them later in tapeOrderSummary. Colours and
 * sizes are read through AppContextHolder at build time.
 */
package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.R
import com.application.services.partner.support.model.responses.CartResponse
import com.application.services.partner.support.model.responses.SupportMenuItem
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Builds the tape order summary list:
 * 1. one card per tape size selected (count > 0), with a colorSecondary bg
 * 2. price breakdown rows from calculations
 * 3. total row from orderTotal
 * Stops with an empty list if a selected cart item carries no SupportMenuItem.
 */
internal fun curateTapeOrderSummary(state: TapeCartState, orderSummary: CartResponse): List<ListItem> {
    val items = mutableListOf<ListItem>()

    // The non-local return inside map returns items while it is still empty, because cards are
    // only added by the also after map has finished. A single selected cart item without a
    // SupportMenuItem therefore drops the whole summary, dividers and total included.
    state.tapeCartItems
        .filter { it.count > 0 }
        .map { cartItem ->
            val tapeSize = cartItem.extraData as? SupportMenuItem ?: return items
            // copy keeps the count, unitCost and finalPrice the cart item already has, but
            // replaces the subtitle (the display price in the cart) with the tape type.
            cartItem.copy(
                itemId = tapeSize.itemId.toString(),
                subtitle = ListUtils2.nullToEmpty(tapeSize.tapeType),
            )
                .apply {
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                    // Stroke color uses the same colour as the dividers.
                    bgConfigData = BgConfigData(
                        bckColor = AppContextHolder.getColor(R.color.colorSecondary),
                        strokeColor = AppContextHolder.getColor(R.color.colorTertiary),
                        strokeWidth = R.dimen.sushi_spacing_femto,
                    )
                }
        }
        .also { items.addAll(it) }

    // Divider under the cards, pico spacing high, in the tertiary colour; it is added even when no
    // item is selected.
    items.add(
        SpaceView(
            AppContextHolder.getColor(R.color.colorTertiary),
            AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            null,
            null,
            false,
            true,
            marginBottom = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
        ),
    )

    // Each calculations entry is destructured into a label and a value, giving one row per entry.
    // A null calculations list adds no rows, and both dividers still appear.
    orderSummary.calculations
        ?.map { (label, value) ->
            TitleData(
                title = TextData(
                    text = label,
                    textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                    fontWeight = 500,
                ),
                subtitle = TextData(
                    text = value,
                    textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                    fontWeight = 500,
                ),
            )
                .apply {
                    // Margins are passed as dimension resource ids here, whereas the SpaceView
                    // calls above take pixel sizes.
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_mini,
                        marginBottom = R.dimen.sushi_spacing_mini,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                    )
                }
        }
        ?.also { items.addAll(it) }

    items.add(
        SpaceView(
            AppContextHolder.getColor(R.color.colorTertiary),
            AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            null,
            null,
            false,
            true,
            marginTop = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
        ),
    )

    // Total row; a missing orderTotal, name or cost shows as empty text through nullToEmpty rather
    // than failing.
    items.add(
        TitleData(
            title = TextData(
                text = ListUtils2.nullToEmpty(orderSummary.orderTotal?.name),
                textColor = AppContextHolder.getColor(R.color.colorSecondary),
                fontWeight = 600,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            )
                .apply {
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                },
            subtitle = TextData(
                text = ListUtils2.nullToEmpty(orderSummary.orderTotal?.displayCost),
                textColor = AppContextHolder.getColor(R.color.colorSecondary),
                fontWeight = 600,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            )
                .apply {
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                },
        ),
    )
    return items
}
