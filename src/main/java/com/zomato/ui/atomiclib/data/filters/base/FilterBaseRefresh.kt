package com.zomato.ui.atomiclib.data.filters.base

/**
 * Payload that asks a bound filter view to redraw from its current data.
 */
class FilterBaseRefresh
