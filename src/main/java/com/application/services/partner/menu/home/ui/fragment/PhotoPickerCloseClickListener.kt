package com.application.services.partner.menu.home.ui.fragment

/** The toolbar close button's handler: it only dismisses the sheet, sending no result. */
typealias PhotoPickerCloseClickListener = PhotoPickerDismissClickListener2
