package com.application.services.partner.menu.home.network.response

/** The photo picker's options as the item info screen names them. */
typealias PhotoConfigResponse = PhotoPickerOptionData
