/*
 * Entry point for the deferred login feature, which offers login only as an activity: it returns
 * an intent for PhoneLoginActivity, while both fragment factories return null. Callers must
 * therefore treat null as "no fragment available".
 */
package com.application.services.partner.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.DeferredFeatureMarker

class LoginFeatureImpl : DeferredFeatureMarker {

    override fun createIntent(context: Context): Intent? {
        return Intent(context, PhoneLoginActivity::class.java)
    }

    override fun createFragment(uniqueFragmentId: String, bundle: Bundle?): Fragment? {
        return null
    }

    override fun createTabsFragment(uniqueFragmentId: String?, bundle: Bundle?): TabsBaseFragment? {
        return null
    }

}
