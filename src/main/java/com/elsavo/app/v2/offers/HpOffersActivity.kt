/*
 * Hosts the offers screen by passing the string extra it was started with to a new
 * HpOffersFragment as that fragment's argument.
 */
package com.elsavo.app.v2.offers

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentContainerBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HpOffersActivity : BaseHPActivity() {

    companion object {}

    private val binding: FragmentContainerBinding by lazy {
        // The content view is set on the first access to binding, which happens in onCreate after
        // super.onCreate, when the container id is read.
        DataBindingUtil.setContentView(this, R.layout.activity_hp_offers)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.getStringExtra("hp_offers_activity_data_key")
        val fragment = HpOffersFragment()
        // The activity's extra is re-keyed under the name the fragment reads; a missing extra
        // passes null.
        fragment.arguments =
            bundleOf("hp_offers_fragment_data_key" to data)
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, fragment)
            .commit()
    }
}
