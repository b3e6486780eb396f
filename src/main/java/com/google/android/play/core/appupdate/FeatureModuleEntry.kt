package com.google.android.play.core.appupdate

import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigation

/**
 * The navigation entry class of each feature module, by module name. The entries are loaded by
 * name, because the base app does not link against its feature modules.
 */
private val featureEntryClasses = mapOf(
    "zmfeaturelogin" to "com.application.services.partner.login.LoginFeatureImpl",
    "zmfeaturesupport" to "com.application.services.partner.support.SupportFeatureImpl",
    "zmfeatureorder" to "com.application.services.partner.order.OrderFeatureImpl",
    "zmfeaturemenu" to "com.application.services.partner.menu.MenuFeatureImpl",
    "zmfeatureepicentre" to "com.application.services.partner.epicentre.EpicentreFeatureImpl",
    "zmfeaturestats" to "com.application.services.partner.statistics.StatsFeatureImpl",
    "zmfeaturetour" to "com.application.services.partner.zmfeaturetour.TourFeatureImpl",
    "zmfeaturesoa" to "com.application.services.partner.soa.soa.SOAFeatureImpl",
    "zmfeaturepromos" to "com.application.services.partner.promos.PromosFeatureImpl"
)

/**
 * The navigation entry of the named feature module, or null while the module is not installed
 * (or has no entry class).
 */
fun OrderingStateAndCurlRecorder.featureNavigation(installer: FeatureInstaller, featureName: String): FeatureNavigation? {
    if (!installer.isInstalled(featureName)) return null
    val className = featureEntryClasses[featureName] ?: return null
    return try {
        Class.forName(className).getDeclaredConstructor().newInstance() as FeatureNavigation
    } catch (e: ClassNotFoundException) {
        null
    }
}
