package com.zomato.android.zcommons.faq.viewmodels

import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * What the FAQ page's overlay shows: [overlayData] while [showError] (or loading) is set; hidden
 * otherwise.
 */
class FaqOverlayState(val showError: Boolean, val overlayData: NitroOverlayData)
