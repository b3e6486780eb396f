package com.zomato.android.zcommons.faq.views

/**
 * The name of a FAQ deeplink's parameter; the page sends each one as a query parameter of the FAQ
 * call.
 */
typealias DeeplinkFAQParams = String
