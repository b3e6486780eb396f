package com.application.services.partner.utils.dynamicfeatures

import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.appupdate.featureNavigation

/**
 * The navigation entry of the named feature module through this installer, or null while the
 * module is not installed (see OrderingStateAndCurlRecorder.featureNavigation).
 */
fun FeatureInstaller.getDynamicFeature(featureName: String): FeatureNavigation? = OrderingStateAndCurlRecorder.featureNavigation(this, featureName)

/** [getDynamicFeature] in the two-argument form the notification centre calls it by. */
fun getFeatureApi(installer: FeatureInstaller, featureName: String): FeatureNavigation? = installer.getDynamicFeature(featureName)
