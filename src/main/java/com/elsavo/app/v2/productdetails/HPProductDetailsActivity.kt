/*
 * Hosts the product details screen: it sets the content layout, adds HPProductDetailsFragment to
 * the frame on first creation with the launching intent's extras as arguments, and reacts to
 * HPProductDetailsVM. When cartCountEvent emits DEFAULT_VALUE it sets an OK result carrying
 * CART_COUNT_EVENT_KEY as true, and when stateData emits true the activity finishes.
 */
package com.elsavo.app.v2.productdetails

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FrameBinding
import com.elsavo.app.v2.base.BaseHPActivity

@Suppress("PrivatePropertyName")
class HPProductDetailsActivity : BaseHPActivity() {

    /**
     * setContentView runs on the first read of iBinding, which in onCreate is the frame id lookup
     * after the observers are set.
     */
    private val iBinding by lazy {
        DataBindingUtil.setContentView<FrameBinding>(this, R.layout.activity_hp_product_details)
    }

    /** The screen's binding (NpsChangeObserver 12 adds the big image fragment into its frame). */
    val binding: FrameBinding
        get() = iBinding

    private val iViewModel by lazy {
        ViewModelProvider(this).get(HPProductDetailsVM::class.java)
    }

    companion object {
        /**
         * The only cartCountEvent value that sets the activity result.
         */
        const val DEFAULT_VALUE = 0
    }

    /** The product page is done with ([done]): the screen closes. */
    private fun onStateChanged(done: Boolean) {
        if (done) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        iViewModel.cartCountEvent.observe(this) {
            // Any value other than DEFAULT_VALUE (0) is ignored, e.g. 3 returns here.
            if (it != DEFAULT_VALUE) return@observe
            val intent = Intent()
            intent.putExtra(HPProductDetailsFragment.CART_COUNT_EVENT_KEY, true)
            // Only stores the result; the caller receives it once this activity finishes.
            setResult(RESULT_OK, intent)
        }

        iViewModel.stateData.observe(this, ::onStateChanged)

        val frameId = iBinding.frame.id
        // On re-creation the fragment manager restores the fragment already added, so adding again
        // would stack a second one.
        if (savedInstanceState == null) {
            val hpProductDetailsFragment = HPProductDetailsFragment()
            hpProductDetailsFragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().apply {
                add(frameId, hpProductDetailsFragment, null)
                commit()
            }
        }

    }
}
