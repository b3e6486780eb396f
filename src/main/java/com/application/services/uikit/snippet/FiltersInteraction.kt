package com.application.services.uikit.snippet

/**
 * The filter callbacks (change, apply, clear) under the name the filter sheets use.
 */
typealias FiltersInteraction = FilterListener
