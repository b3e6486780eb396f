package com.application.services.uikit.snippet

/**
 * A card row of a list (CardContainerData) under the name the menu's header scroll uses: the
 * add-ons tab shows each add-on group as one card, whose first row is the group's header.
 */
typealias BindContext2 = CardContainerData
