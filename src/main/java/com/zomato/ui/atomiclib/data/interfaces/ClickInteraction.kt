package com.zomato.ui.atomiclib.data.interfaces

/**
 * Base of the listeners that receive a snippet's taps.
 */
interface ClickInteraction
