/*
 * Serves as this feature's screen factory. Only createFragment returns anything: it maps a fixed
 * string id to a new fragment and passes the bundle's strings on as arguments. The tabs-fragment
 * and intent factories both return null.
 */
package com.application.services.partner.soa.soa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.soa.StatementsFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureCompletionMarker

class SOAFeatureImpl : FeatureCompletionMarker {

    override fun createTabsFragment(uniqueFragmentId: String?, bundle: Bundle?): TabsBaseFragment? {
        return null
    }

    override fun createFragment(uniqueFragmentId: String, bundle: Bundle?): Fragment? {
        // An unknown id yields null. A null bundle makes every forwarded date, cycle type and
        // transaction type argument null. TransactionsFragment gets only the two dates, and its
        // other four arguments are fixed.
        return when (uniqueFragmentId) {
            "TaxesFragment" -> TaxesFragment.newInstance()
            "SettlementsFragment" -> SettlementsFragment.newInstance()
            "InvoicesFragment" -> InvoicesFragment()
            "StatementsFragment" -> StatementsFragment.newInstance()
            "PayoutCycleDetailsFragment" -> PayoutCycleDetailsFragment.newInstance(bundle?.getString("start_date"), bundle?.getString("end_date"), bundle?.getString("cycle_type"),bundle?.getString("transaction_type"))
            "TransactionsFragment" -> TransactionsFragment.newInstance(false, null, bundle?.getString("start_date"), bundle?.getString("end_date"), null, null)
            else -> null
        }
    }

    override fun createIntent(context: Context): Intent? {
        return null
    }
}
