package com.application.services.uikit.utils.recyclerview.data.list

/** A row of a list ([ListItem]) under the name the menu screens use for their row lists. */
typealias ListItemData = ListItem
