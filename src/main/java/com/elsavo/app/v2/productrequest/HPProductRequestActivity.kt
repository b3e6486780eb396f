/*
 * Hosts the product request screen: it sets its layout through data binding and, on a fresh start
 * only, adds an HPProductRequestFragment that carries the activity's intent extras as its
 * arguments.
 */
package com.elsavo.app.v2.productrequest

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.FrameBinding
import com.elsavo.app.v2.nps.frameContainer
import com.elsavo.app.v2.base.BaseHPActivity

class HPProductRequestActivity : BaseHPActivity() {
    /**
     * Lazy, so setContentView runs on the first read of binding, which happens in onCreate.
     */
    private val binding: FrameBinding by lazy {
        DataBindingUtil.setContentView<FrameBinding>(
            this ,
            R.layout.activity_hp_product_request
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here sets the layout before the restore check, so the content view
        // exists on recreation too.
        val containerId = binding.frameContainer.id
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would put two in the container.
        if (savedInstanceState != null) return
        val bundle = intent.extras
        val orderFragment = HPProductRequestFragment()
        orderFragment.arguments = bundle
        val trans = supportFragmentManager.beginTransaction()
        // Adds the fragment into the frame container, with no tag.
        trans.add(containerId, orderFragment, null)
        trans.commit()
    }
}
