/*
 * Marker interface that only extends FeatureNavigation, adding no members.
 */
package com.application.services.partner.utils.dynamicfeatures

interface FeatureRetryMarker : FeatureNavigation
