package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Update payload sent to the rows of a list when the user starts dragging it; rows that keep
 * transient state (a half-run animation, a stacked layout) reset it.
 */
object RvDraggingPayload
