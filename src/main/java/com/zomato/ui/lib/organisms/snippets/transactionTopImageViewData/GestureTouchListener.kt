package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

/**
 * The screen's listener for the transaction top image snippet; the snippet reports no events to
 * it yet (its button row's taps go through TipsClickDispatcher).
 */
interface GestureTouchListener
