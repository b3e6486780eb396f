/*
 * Hosts an HPListingFragment in a fragment container. On Android 14 and later it also registers a
 * screen-capture callback while the activity is visible. onCreate passes the launching intent's
 * extras straight to the fragment as its arguments. onStart registers the callback when the config
 * enables capture screenshots, and onStop unregisters it.
 */
package com.elsavo.app.v2.listing

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentContainerBinding6
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.cartv4.ScreenshotCallbackV4
import com.elsavo.app.v2.utilities.GetConfigTask

open class HPListingActivityV2 : BaseHPActivity() {

    companion object {
        /** No intent flags (the screenshot callback's value for a plain launch). */
        const val NO_FLAGS = 0
    }

    /**
     * Inflated lazily, and the first access also sets the layout as the content view, so onCreate
     * reading the container id is what attaches it.
     */
    val binding: FragmentContainerBinding6 by lazy {
        DataBindingUtil.inflate<FragmentContainerBinding6>(
            layoutInflater, R.layout.activity_hp_listing_v2, null, false, null
        ).also { setContentView(it.root) }
    }

    // Screen Capture
    private val screenCaptureCallback: ScreenshotCallbackV4? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ScreenshotCallbackV4(1) else null

    /**
     * Set only after registration succeeds and cleared in onStop, so unregistering is attempted
     * only for a callback that was registered.
     */
    private var isScreenCaptureRegistered = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras

        val listingFragment = HPListingFragment()
        listingFragment.arguments = bundle

        val containerId = binding.fragmentContainer.id
        // Only a fresh launch adds the fragment. After recreation the fragment manager restores
        // the existing one, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(containerId, listingFragment)
            }
        }

        val viewModel = ViewModelProvider(this)[HPListingVM::class.java]
    }


    override fun onStart() {
        super.onStart()

        // A missing config counts as disabled.
        val isCaptureScreenEnable = GetConfigTask.getConfig()?.isCaptureScreenshotEnabled == true

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) && screenCaptureCallback != null && isCaptureScreenEnable) {
            try {
                registerScreenCaptureCallback(mainExecutor, screenCaptureCallback!!)
                isScreenCaptureRegistered = true
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Unregistering depends on whether onStart registered the callback, so a config change
        // while the screen is visible does not skip it.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) && screenCaptureCallback != null && isScreenCaptureRegistered) {
            // The flag is cleared before the try, so an unregister that throws does not leave it
            // set for the next stop.
            isScreenCaptureRegistered = false
            try {
                unregisterScreenCaptureCallback(screenCaptureCallback!!)
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
