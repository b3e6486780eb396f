package com.elsavo.app.v2.merchantonboarding

/**
 * The terms screen's observer as the fragment starts it: kind 0 its navigation events, kind 1 its
 * status request's error ([MerchantLoginObserver], the class that does both).
 */
typealias MerchantTCObserver = MerchantLoginObserver
