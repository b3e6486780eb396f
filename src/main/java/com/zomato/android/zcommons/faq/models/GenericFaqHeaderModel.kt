package com.zomato.android.zcommons.faq.models

/**
 * The FAQ page's header: the toolbar model resolved for display, under the name its observers and
 * listeners take it by.
 */
typealias GenericFaqHeaderModel = ZGenericFaqToolbarModel
