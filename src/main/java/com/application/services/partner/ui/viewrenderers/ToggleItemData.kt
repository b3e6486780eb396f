package com.application.services.partner.ui.viewrenderers

/**
 * The menu's add-on toggle rows (group headers and add-on rows) are switch rows: the name the
 * add-on curators use for [SwitchIconWithTagModel].
 */
typealias ToggleItemData = SwitchIconWithTagModel
