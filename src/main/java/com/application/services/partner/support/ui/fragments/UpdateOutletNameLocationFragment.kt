package com.application.services.partner.support.ui.fragments

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.R
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.support.databinding.OutletToolbarBinding
import com.application.services.partner.support.databinding.StepperScreenBinding
import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.partner.support.databinding.latitudeInput
import com.application.services.partner.support.databinding.longitudeInput
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.ShareLocationHelpData
import com.application.services.partner.support.ui.viewmodels.UpdateOutletDetailsVM
import com.application.services.partner.support.ui.viewmodels.fetchUpdateOutletDetailsDiyUi
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.UpdateOutletDetailsResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewrenderers.CustomBannerVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Support screen where the partner edits the outlet's name, address and map location, then
 * attaches an FSSAI certificate; the steps follow the view model's screen state.
 */
class UpdateOutletNameLocationFragment : BaseFragment(R.layout.fragment_update_outlet_name_location) {

    var binding: StepperScreenBinding? = null

    /** The attachment row and the toolbar action of the screen. */
    var toolbarBinding: OutletToolbarBinding? = null

    val viewModel by lazy {
        ViewModelProvider(this, SupportViewModelFactory(requireContext()))[UpdateOutletDetailsVM::class.java]
    }

    val restaurant: Restaurant? get() = PartnerSettings.restaurant

    val supportOptionId: Lazy<String?> = lazy { arguments?.getString(KEY_SUPPORT_OPTION_ID) }

    val adapterLazy: Lazy<ListAdapter> = lazy { ListAdapter(listOf(CustomBannerVR(null))) }

    private var adapterOverride: ListAdapter? = null

    /** The list's adapter: the banner adapter, until a helper installs another (the ticket list). */
    var adapter: ListAdapter
        get() = adapterOverride ?: adapterLazy.value
        set(value) { adapterOverride = value }

    val permissionHandler: Lazy<PermissionRequester> = lazy {
        PermissionRequester.PermissionRequestBuilder(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).setRequestCode(REQUEST_CODE_LOCATION).setShouldShowRationale(true).build()
    }

    var locationSettingsLauncher: ActivityResultLauncher<Intent>? = null

    var googleMap: GoogleMap? = null

    var marker: Marker? = null

    val resultListener by lazy { OutletLocationResultListener(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let {
                viewModel.selectedUri = it
                lifecycleScope.launch { updateCertificateSize() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = StepperScreenBinding(
            view as ConstraintLayout, view.findViewById(R.id.itemsList), view.findViewById(R.id.submitButton),
            view.findViewById(R.id.divider), CheckoutFormBinding.bind(view.findViewById(R.id.contentContainer)),
            SupportFormBinding.bind(view.findViewById(R.id.footerContainer)), view.findViewById(R.id.emptyView),
            view.findViewById(R.id.fragmentContainer), view.findViewById(R.id.stepperView),
            view.findViewById(R.id.stepsList), view.findViewById(R.id.toolbar)
        )
        toolbarBinding = OutletToolbarBinding.bind(view)
        binding?.itemsList?.adapter = adapter
        setDebouncedClick(binding?.submitButton, UpdateOutletNameLocationClickHandler(this))
        // The coordinates typed or put in by the location picker are the ones the submit sends.
        binding?.footerBinding?.latitudeInput?.editText?.addTextChangeListener { viewModel.latitudeInput = it.ifBlank { null } }
        binding?.footerBinding?.longitudeInput?.editText?.addTextChangeListener { viewModel.longitudeInput = it.ifBlank { null } }
        viewModel.currentStep.observe(viewLifecycleOwner, ObserverAdapter(OutletStateBinder(this)))
        observeAddressData()
    }

    override fun onDestroyView() {
        binding = null
        toolbarBinding = null
        super.onDestroyView()
    }

    /** Loads the outlet's details for the support option; NoContentRetryAction runs it again. */
    fun observeAddressData() {
        liveData<Resource<UpdateOutletDetailsResponse>> { viewModel.fetchUpdateOutletDetailsDiyUi(supportOptionId.value.orEmpty(), this) }
            .observe(viewLifecycleOwner, ObserverAdapter(OutletStateHandler()))
    }

    /** Keeps the loaded details in the view model and moves the screen to its first step. */
    private inner class OutletStateHandler : (Resource<UpdateOutletDetailsResponse>) -> Unit {
        override fun invoke(it: Resource<UpdateOutletDetailsResponse>) {
            if (it.status == Resource.Status.SUCCESS) viewModel.currentStep.value = "address_details"
        }
    }

    fun setupMap(map: GoogleMap) {
        googleMap = map
        map.setOnMapClickListener(resultListener)
        loadRestaurantCoordinates()
        moveCameraToMarker(false)
    }

    /** Puts the marker on the coordinates the view model holds (the restaurant's by default). */
    fun loadRestaurantCoordinates() {
        val lat = viewModel.latitudeInput?.toDoubleOrNull() ?: restaurant?.latitude ?: return
        val long = viewModel.longitudeInput?.toDoubleOrNull() ?: restaurant?.longitude ?: return
        val latLng = LatLng(lat, long)
        if (marker == null) marker = googleMap?.addMarker(MarkerOptions().position(latLng)) else marker?.position = latLng
    }

    fun moveCameraToMarker(animate: Boolean) {
        val position = marker?.position ?: return
        val update = CameraUpdateFactory.newLatLngZoom(position, 17f)
        if (animate) googleMap?.animateCamera(update) else googleMap?.moveCamera(update)
    }

    fun resetAttachmentState() {
        viewModel.selectedUri = null
        toolbarBinding?.attachmentContainer?.visibility = View.GONE
        updateAttachmentButton(false)
    }

    fun updateAttachmentButton(hasAttachment: Boolean) {
        toolbarBinding?.actionContainer?.visibility = if (hasAttachment) View.GONE else View.VISIBLE
    }

    fun updateToolbarActionState(enabled: Boolean) {
        toolbarBinding?.actionContainer?.isEnabled = enabled
    }

    fun showShareLocationHelp(data: ShareLocationHelpData?, showButton: Boolean) {
        ShareMapLocationHelpBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_share_location_help_data", data)
                putBoolean("arg_show_button", showButton)
            }
        }.show(childFragmentManager, ShareMapLocationHelpBottomSheetFragment.TAG)
    }

    fun checkLocationSettings() {
        startLocationUpdates()
    }

    fun startLocationUpdates() {
        loadRestaurantCoordinates()
        moveCameraToMarker(true)
    }

    fun showLocationPermissionRationale(text: String, isPermanentlyDenied: Boolean) {
        permissionHandler.value.requestPermissions(this)
    }

    /** Observer built from a plain function, so helpers can pass their lambdas to observe(). */
    class ObserverAdapter<T>(private val block: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = block(value)
    }

    companion object {
        const val KEY_SUPPORT_OPTION_ID = "support_option_id"
        const val KEY_PAGE_TITLE = "page_title"
        private const val REQUEST_CODE_LOCATION = 1001

        fun newInstance(optionId: String?, title: String?) = UpdateOutletNameLocationFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SUPPORT_OPTION_ID, optionId)
                putString(KEY_PAGE_TITLE, title)
            }
        }
    }
}
