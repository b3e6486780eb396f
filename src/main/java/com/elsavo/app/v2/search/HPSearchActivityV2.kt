/*
 * Hosts the search results screen: on first creation only, it adds an HPSearchFragment to the
 * inherited binding's fragment container and passes the launching intent's extras on as the
 * fragment's arguments.
 */
package com.elsavo.app.v2.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.elsavo.app.v2.listing.HPListingActivityV2

class HPSearchActivityV2 : HPListingActivityV2() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState != null) return
        val bundle = intent.extras
        val fragment: Fragment = HPSearchFragment()
        // HPSearchVM later reads the query, title and reference params out of these extras.
        fragment.arguments = bundle

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(
            binding.fragmentContainer.id,
            fragment,
            null
        )
        fragmentTransaction.commit()
    }
}
