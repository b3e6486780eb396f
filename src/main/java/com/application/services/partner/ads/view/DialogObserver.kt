package com.application.services.partner.ads.view

/** The ads screens' fragment observer (the budget step's dialog is its branch 2), under the name the budget step uses. */
typealias DialogObserver = FragmentObserver
