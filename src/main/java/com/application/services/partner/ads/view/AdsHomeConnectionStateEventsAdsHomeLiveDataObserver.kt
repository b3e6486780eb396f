package com.application.services.partner.ads.view

import androidx.lifecycle.Observer

/** The ads home's empty state with its retry (AdsLiveDataObserver's ads home branch, 5). */
class AdsHomeConnectionStateEventsAdsHomeLiveDataObserver(fragment: AdsHomeFragment) :
    Observer<Any?> by AdsLiveDataObserver(fragment, 5)
