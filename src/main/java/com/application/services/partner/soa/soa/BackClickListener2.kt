/*
 * Sends a back press to the fragment's host activity; id 0 expects a PayoutCycleDetailsFragment
 * and any other id expects a TaxesFragment.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

class BackClickListener2(private val fragment: BaseFragment, private val  id :Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(id){
            0->{
                // The cast throws a ClassCastException when the fragment's type does not match the
                // id it was given.
                fragment as PayoutCycleDetailsFragment
                fragment.activity?.onBackPressed()
            }
            else ->{
                fragment as TaxesFragment
                fragment.activity?.onBackPressed()
            }
        }

    }

}
