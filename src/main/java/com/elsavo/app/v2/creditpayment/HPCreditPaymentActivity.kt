/*
 * Hosts the credit payment screen, HPCreditPaymentFragment, in a single container. On the first
 * creation it passes the intent extras to that fragment as its arguments. It also lets the
 * fragment block and unblock touches on the whole window while work is in progress.
 */
package com.elsavo.app.v2.creditpayment

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentContainerBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPCreditPaymentActivity : BaseHPActivity(), IPaymentsActivity {

    val binding: FragmentContainerBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_hpcredit_payment
        )
    }

    companion object {}

    override fun prolongClickEvents() {
        // Blocks every touch on the window until reinstateClickEvents clears the flag; the
        // fragment calls the pair from its loadingEvent observer.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun reinstateClickEvents() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy setContentView, so the layout is set even when state
        // is restored and the method returns early below.
        val containerId = binding.container.id
        // On recreation the fragment manager restores the earlier fragment itself; adding another
        // here would stack a duplicate in the container.
        if (savedInstanceState != null) return
        val args = intent.extras
        val fragment: Fragment = HPCreditPaymentFragment()
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, null)
        transaction.commit()
    }
}
