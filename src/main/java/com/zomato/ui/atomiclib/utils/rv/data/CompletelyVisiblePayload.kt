/*
 * Serializable value carrying a visibility flag and optional overlapping-view dimensions,
 * defaulting null.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class CompletelyVisiblePayload(val visible: Boolean, val overlappingViewDimension: OverlappingViewDimension? = null) : Serializable
