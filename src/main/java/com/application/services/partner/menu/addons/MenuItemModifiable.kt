package com.application.services.partner.menu.addons

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of the add-ons list: the list's items are the kit's list items. */
typealias MenuItemModifiable = ListItem
