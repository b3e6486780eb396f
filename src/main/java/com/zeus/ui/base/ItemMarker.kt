package com.zeus.ui.base

/**
 * Marker interface.
 */
interface ItemMarker
