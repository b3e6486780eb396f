package com.zomato.ui.atomiclib.data.filters.base

/**
 * Payload that asks a bound filter view to reset its selection display.
 */
class FilterBaseReset
