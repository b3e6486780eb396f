package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * A section of a sectioned list whose header can be expanded, collapsed or opened from its
 * three-dot icon, and whose items can be selected.
 */
interface Section : Identifiable
