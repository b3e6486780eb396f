package com.application.services.uikit.utils.recyclerview.helper.list

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The row an event came from: its item and its adapter position at the time of the tap. */
data class ItemEventId(val item: ListItem?, val position: Int)
