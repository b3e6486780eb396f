package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks a preference toggle item; a carousel lets such items run into its side spacing.
 */
interface PreferenceToggleListener
