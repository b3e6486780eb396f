package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Told when the crystal header banner, its button or its right icon is tapped, with the action to
 * fire. The banner view reports taps with the tapped part's data; those calls hand on its action.
 */
interface CrystalHeaderBannerClickListener {
    fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?)

    fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?)

    fun onButtonClick(buttonData: ButtonData?) {
        onCrystalHeaderBannerSnippetType1ButtonClicked(buttonData?.clickAction)
    }

    fun onActionItemClick(actionItemData: ActionItemData?) {
        onCrystalHeaderBannerSnippetType1Clicked(actionItemData)
    }

    fun onIconClick(iconData: IconData?) {
        onCrystalHeaderBannerRightIconClicked(iconData?.clickAction)
    }
}
