package com.application.services.partner.ads.view

/** The ads screens' live data observer (the budget step's rows are its type 4), under the name the budget step uses. */
typealias StateObserver = AdsLiveDataObserver
