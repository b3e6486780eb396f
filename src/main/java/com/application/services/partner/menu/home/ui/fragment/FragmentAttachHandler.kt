package com.application.services.partner.menu.home.ui.fragment

/** The menu screens' attach listener (type 2: the item info coverage screen) as that screen names it. */
typealias FragmentAttachHandler = FragmentAttachListener
