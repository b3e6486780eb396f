package com.application.services.partner.utils.dynamicfeatures

/**
 * The statistics module's entry (StatsFeatureImpl) under the name the click action handler uses.
 */
typealias StatsFeatureApi = FeatureRetryMarker
