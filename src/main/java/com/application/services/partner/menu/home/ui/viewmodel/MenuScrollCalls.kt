package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.snippet.CardContainerData

/**
 * The card's title as the menu's header scroll matches it: the id of its first row, which for an
 * add-on group's card is the group's header toggle (id = the modifier group id, as the add-on
 * stock results name the group).
 */
internal val CardContainerData.title: String?
    get() = (childDataList.firstOrNull() as? SwitchIconWithTagModel)?.id
