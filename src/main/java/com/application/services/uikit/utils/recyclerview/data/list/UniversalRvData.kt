package com.application.services.uikit.utils.recyclerview.data.list

/** A list row of the uikit's lists under the name the snippet builders use. */
typealias UniversalRvData = ListItem
