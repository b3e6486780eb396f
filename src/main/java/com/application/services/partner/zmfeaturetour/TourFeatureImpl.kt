/*
 * Supplies feature-tour screens through FeatureFallbackMarker: createFragment builds a
 * TourHomeFragment for the id "HomeFragment", while both other factories return null.
 */
package com.application.services.partner.zmfeaturetour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureFallbackMarker
import com.application.services.partner.zmfeaturetour.ui.home.TourHomeFragment

class TourFeatureImpl : FeatureFallbackMarker {
    override fun createTabsFragment(uniqueFragmentId: String?, bundle: Bundle?): TabsBaseFragment? {
        return null
    }

    override fun createIntent(context: Context): Intent? {
        return null
    }

    override fun createFragment(uniqueFragmentId: String, bundle: Bundle?): Fragment? {
        // Only an exact "HomeFragment" matches, and each call creates a new fragment; any other id
        // gives null.
        return when(uniqueFragmentId){
            "HomeFragment" -> TourHomeFragment()
            else -> null
        }
    }
}
