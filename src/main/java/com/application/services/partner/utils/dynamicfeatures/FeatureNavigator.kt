package com.application.services.partner.utils.dynamicfeatures

/**
 * An interface for creating navigation intent for a dynamic feature
 */
interface FeatureNavigator : FeatureNavigation
