package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marker for list data whose snippet reacts to taps; adds no members.
 */
interface TapType
