package com.application.services.partner.utils.dynamicfeatures

import com.google.android.play.core.appupdate.c_2
import com.google.android.play.core.appupdate.X

/**
 * The navigation entry of the named feature module through this installer, or null while the
 * module is not installed (see c_2.X).
 */
fun FeatureInstaller.getDynamicFeature(featureName: String): FeatureNavigation? = c_2.X(this, featureName)

/** [getDynamicFeature] in the two-argument form the notification centre calls it by. */
fun getFeatureApi(installer: FeatureInstaller, featureName: String): FeatureNavigation? = installer.getDynamicFeature(featureName)
