package com.application.services.partner.ui.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.camera.camera2.internal.CrystalSnippetType1ClickHandler
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.databinding.ActivityTabbedMainBinding
import com.application.services.partner.ui.fragments.SessionExpiredFragment
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.contracts.EnableBluetoothActivityContract
import kotlinx.coroutines.launch

/**
 * The app's main screen: the restaurant's tabs in a pager with a bottom navigation (plain or
 * floating), the aerobar strip above it, and a container for full-screen fragments on top.
 * Start-up work runs in [tabbedMainInit]; the home UI is set up by [initHomeUi] once that is done.
 */
class TabbedMainActivity : BaseActivity() {

    lateinit var binding: ActivityTabbedMainBinding

    val viewModel: TabbedActivityViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(this))[TabbedActivityViewModel::class.java]
    }

    val notificationCentreViewModel: NotificationCentreViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(this))[NotificationCentreViewModel::class.java]
    }

    val customerIssuesViewModel: CustomerIssuesSharedViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(this))[CustomerIssuesSharedViewModel::class.java]
    }

    /**
     * Asks the user to turn Bluetooth on; the answer opens the printer sheet or shows a toast.
     */
    val bluetoothLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(EnableBluetoothActivityContract()) { enabled ->
            CrystalSnippetType1ClickHandler(this, 15).onActivityResult(enabled)
        }

    /**
     * A modal waiting to be shown with the next communication asset; cleared once shown.
     */
    var modalDialog: Dialog? = null

    /**
     * The orders fragment added over the tabs at start-up, if any.
     */
    var activeFragment: Fragment? = null

    /**
     * The orders UI version from the secondary config; V1 when none was stored.
     */
    val orderConfigVersion: OrderConfig.Version?
        get() {
            val number = PartnerSettings.getInt("ui_version", OrderConfig.Version.V1.number)
            return OrderConfig.Version.values().firstOrNull { it.number == number }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTabbedMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            tabbedMainInit(this@TabbedMainActivity)
        }
    }

    override fun getContainerId(): Int = binding.container.id

    override fun showFragment(fragment: Fragment) {
        showFragment(this, fragment)
    }

    fun showLoader(show: Boolean) {
        binding.progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the session expired screen for the error, unless it is already the last screen on the
     * back stack.
     */
    fun showErrorDisplay(data: ErrorDisplayData) {
        val count = supportFragmentManager.backStackEntryCount
        if (count == 0 || supportFragmentManager.getBackStackEntryAt(count - 1).name != "SessionExpiredFragment") {
            val fragment = SessionExpiredFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_error_display_data", data)
            }
            showFragment(fragment)
        }
    }

    /**
     * Fetches the restaurant's details again, so the features they switch on are refreshed.
     */
    fun populateFeatures() {
        viewModel.refreshFeatures()
    }

    suspend fun initHomeUi() {
        initHomeUiCoroutine()
    }

    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Stores an id for this device (the advertising id, or a generated one) when none is stored
         * yet. It looks the advertising id up, so it must not run on the main thread.
         */
        fun initDeviceId(context: Context) {
            if (PartnerSettings.appId.isBlank()) {
                PartnerSettings.putString("app_id", AppUtils.getAdvertisingId())
            }
        }
    }
}
