/*
 * Hosts the profile flow in one fragment container and forwards view-model events to observer
 * objects that act on this activity. onCreate first registers every observer on HPProfileVM, then
 * picks the starting fragment from the "start_flow" extra: "add_phone_number" parses the
 * "endpoint" extra as JSON into ProfileNameData and opens HPProfileNameFragment, while any other
 * value, including none, opens HPProfileFragment. A result for the OTP validation request
 * refreshes the profile page instead of going to the superclass.
 */
package com.elsavo.app.profile

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.SecondaryFragmentBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPProfileNameVM
import com.elsavo.app.profilev2.HPValidateOTPActivity
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.network.GsonHolder

class HPProfileActivity : BaseHPActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Lazy: the first read calls setContentView, which here happens when a fragment is placed in
     * onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<SecondaryFragmentBinding>(
            this, R.layout.activity_hp_profile
        )
    }

    /** The page's loading dialog (the activity's progress dialog). */
    val loadingDialog get() = progressDialog

    /**
     * Activity-scoped; HPEditProfileFragment gets this same instance through requireActivity().
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(HPProfileVM::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code for the OTP request triggers the refresh, and the data intent is
        // ignored; other request codes go to the superclass.
        if (requestCode == HPValidateOTPActivity.OTP_REQUEST_CODE) {
            viewModel.refreshProfilePage()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observer classes take an index, 0 or 1, so one class handles two different events.
        viewModel.loadingEvent.observe(this, ProfileActivityObserver(this, 0))

        viewModel.toastEvent.observe(this, ProfileActivityObserver2(0, this))

        viewModel.errorEvent.observe(this, ProfileErrorObserver(0, this))

        viewModel.redirectionEvent.observe(this, ProfileRedirectionObserver(0, this))

        viewModel.closeEvent.observe(this, ProfileActivityObserver(this, 1))

        viewModel.booleanEvent.observe(this, ProfileActivityObserver2(1, this))

        viewModel.singleStringEvent.observe(this, ProfileErrorObserver(1, this))

        viewModel.integerEvent.observe(this, ProfileRedirectionObserver(1, this))

        viewModel.contactDataEvent.observe(this, ProfileNameNavigator(this))

        viewModel.mapEvent.observe(this, ValidateOtpNavigator(this))

        viewModel.outletSaveEvent.observe(this, DeleteAccountNavigator(this))

        viewModel.reasonEvent.observe(this, DeleteAccountInfoNavigator(this))

        viewModel.outletBooleanEvent.observe(this, DeletedAccountNavigator(this))

        val startFlow = intent.getStringExtra("start_flow")

        if (startFlow == "add_phone_number") {
            // A missing extra falls back to an empty string before parsing.
            val endpointData = intent.getStringExtra("endpoint") ?: ""

            val endpointEntity =
                GsonHolder.getGson()
                    .fromJson(endpointData, HPProfileNameVM.ProfileNameData::class.java)

            val endpoint = endpointEntity.endpoint

            // The endpoint is serialized back to JSON text while source is passed unchanged, and
            // the map becomes the new fragment's input.
            val data = JsonUtils.toHPMap(
                "endpoint" to JsonUtils.toJson(endpoint),
                "source" to endpointEntity.source
            )

            val fragment = HPProfileNameFragment.newInstance(data)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .commit()
        } else {
            // Passes all intent extras on as the fragment's arguments.
            val fragment = HPProfileFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .commit()
        }
    }

    /**
     * Exposes this activity's single view model to the base class as a one-element list.
     */
    override fun getViewModels(): List<HPProfileVM> {
        return listOf(viewModel)
    }

}
