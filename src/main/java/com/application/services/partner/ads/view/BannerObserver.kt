package com.application.services.partner.ads.view

/** The ads screens' observer dispatcher (the budget step's tabs are its kind 3), under the name the budget step uses. */
typealias BannerObserver = ObserverDispatcher
