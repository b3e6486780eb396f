package com.application.services.partner.menu.home.ui.viewmodel

/** The item info coverage screen's view model, under the name its selection updater uses. */
typealias MenuItemPhotoHolderViewModel = MenuItemInfoViewModel
