package com.application.services.partner.utils.dynamicfeatures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.fragments.TabsBaseFragment

/**
 * An interface for constructing navigation to open various dynamic feature modules
 */
interface FeatureNavigation {
    /**
     * @return fragment for the given feature argument and arguments
     */
    fun createFragment(
        featureArg: String,
        arguments: Bundle?
    ): Fragment?

    /**
     * @return fragment for the given feature argument and arguments
     */
    fun createTabsFragment(
        featureArg: String?,
        arguments: Bundle?
    ): TabsBaseFragment?

    /**
     * @return Intent for the associated module
     */
    fun createIntent(linkingContext: Context): Intent?

    /**
     * createFragment under the name the click action handler calls.
     */
    fun getFragment(featureArg: String, arguments: Bundle?): Fragment? = createFragment(featureArg, arguments)

    /**
     * The module's tab screen for featureArg, or its default screen when featureArg is null (the
     * deeplink router opens the menu, insights and owner hub screens this way).
     */
    fun getFeatureFragment(featureArg: String? = null, extras: Bundle? = null): Fragment? =
        createTabsFragment(featureArg, extras)
}
