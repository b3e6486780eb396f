/*
 * Hosts the wallet screen. On creation it sets the host layout through a lazy binding, then adds
 * an HPWalletFragment, built from the launching intent's extras, into that layout's container.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHostBindingBase
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.v2.base.BaseHPActivity
import com.zomato.ui.atomiclib.data.GradientColorData

class HPWalletActivity : BaseHPActivity() {

    companion object {}

    /**
     * The first read of value calls setContentView, so the layout is set inside onCreate just
     * before the transaction needs the container id.
     */
    private val binding : Lazy<FragmentHostBindingBase> = lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_wallet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment =  HPWalletFragment.newInstance(intent.extras)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.value.container.id, fragment, null)
        transaction.commit()
    }

    override fun applyHeaderColor(useGradient: Boolean, data: GradientColorData?) {
        // Both arguments are ignored and one fixed status bar color is always applied.
        setStatusBarColor("#E4EEFA".parseColorOrNull()!!, true)
    }
}
