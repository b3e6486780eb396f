/*
 * Lets a price input read its limiter and report price changes, which may be null.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.utils.InputDataLimiter

interface PriceInputCallback {
    fun getInputDataLimiter(): InputDataLimiter

    fun onPriceChanged(price: Double?)
}
