package com.application.services.partner.ads.view

import androidx.lifecycle.Observer

/** The ads home's list: loading, the curated rows, errors (ObserverDispatcher's ads home branch, 7). */
class AdsFragmentObserverDispatcher(fragment: AdsHomeFragment) : Observer<Any?> by ObserverDispatcher(fragment, 7)
