/*
 * Activity screen for picking a delivery location on a map, with the view model owning the
 * coordinates, the address lookups and the saving. Device location fixes from LocationUtility and
 * map pans made by the user are passed to the view model. The view model's LiveData outputs then
 * drive this screen: camera moves, the boundary polygon, whether the action button is enabled, the
 * address list, toasts and the result of the activity. The observers for cameraTarget and boundary
 * use mMap, which is only assigned in onMapReady.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.elsavo.app.databinding.AddressSheetBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.LocationUtility

class HpMapLocationActivity: BaseHPActivity(), OnMapReadyCallback,
    HPLocationAddressPopup.AddressSelectionListener {
    /**
     * Created in onCreate and added as a lifecycle observer there, then removed again in
     * onDestroy.
     */
    lateinit var locationUtility : LocationUtility
    override fun onAddressSelected(
        address: String,
        builtNo: String?,
        nearbyPlace: String?
    ) {
        viewModel.saveAddressDetails(address, builtNo, nearbyPlace)
    }

    /**
     * The first read, at the titleHitv call in onCreate, inflates the layout and sets it as the
     * content view. This has to happen before the map fragment is looked up by R.id.map.
     */
    val binding: AddressSheetBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_hp_map_location
        )
    }
    lateinit var viewModel: HpMapLocationVM
    lateinit var mMap : GoogleMap

    /**
     * Registered while the activity is being constructed, as result launchers must be, and the
     * result it returns is ignored.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HpMapLocationVM::class]
        // The extras are loaded before any observer is attached, so the first values the observers
        // receive already reflect the intent.
        viewModel.initFromExtras(intent?.extras)
        locationUtility = LocationUtility(this)

        locationUtility.let { lifecycle.addObserver(it) }

        // Each location fix first stores the coordinates and then asks for the address at that
        // point.
        locationUtility.location.observe(this) { location ->
            viewModel.updateLocation(location.latitude, location.longitude)
            viewModel.fetchAddress()
        }

        binding.titleHitv.setData("Delivery location")

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        setupClickListeners()
        setUpObserver()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(locationUtility)
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Pad the map at top and bottom by the height of the action container.
        val height = binding.actionContainer.height
        mMap.setPadding(0, height, 0, height)
        // If no coordinates are known yet, the camera opens on 0.0, 0.0 at zoom 18.
        val latitude = viewModel.latitude ?: 0.0
        val longitude = viewModel.longitude ?: 0.0
        val tempLatLng = LatLng(latitude, longitude)
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tempLatLng, 18f))

        // Track why the camera last started moving, to tell user gestures apart.
        var reason = GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
        // The local var is captured by both listeners and starts as a developer animation, so the
        // idle event after the first moveCamera is not reported.
        mMap.setOnCameraMoveStartedListener { reason = it }
        mMap.setOnCameraIdleListener{
            // Only pans made by the user are reported. The animateCamera calls from the
            // cameraTarget observer start with a developer-animation reason, so they do not feed
            // back into onCameraMoved.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE && !isDestroyed && !isFinishing) {
                viewModel.onCameraMoved(
                    mMap.cameraPosition.target.latitude,
                    mMap.cameraPosition.target.longitude
                )
            }
        }
    }

    private fun setUpObserver() {
        viewModel.cameraTarget.observe(this) {
            val cameraUpdateLocation = CameraUpdateFactory.newLatLngZoom(it, 18f)
            mMap.animateCamera(cameraUpdateLocation)
        }

        viewModel.boundary.observe(this) {
            // Each emission adds one more polygon and earlier ones stay on the map. A null list
            // gives a polygon with no points, and a missing lat or lng becomes 0.0.
            val polygon = PolygonOptions().apply {
                it?.forEach { location ->
                    add(LatLng(location.lat?.toDouble() ?: 0.0, location.lng?.toDouble() ?: 0.0))
                }
                strokeWidth(5f)
                strokeColor(Color.BLACK)
            }
            mMap.addPolygon(polygon)
        }

        viewModel.headerDetails.observe(this) {
            binding.leadingIcon.setData(it?.headerTitle.orEmpty())
            binding.trailingIcon.setData(it?.headerSubtitle.orEmpty())
        }

        viewModel.isWithinBoundary.observe(this) { tag ->

            if (tag == false) {
                Toast.makeText(this, "Please set location within black boundry area", Toast.LENGTH_SHORT).show()
            }
            // Only an explicit false disables the button, so a null value leaves it enabled at
            // full opacity.
            binding.actionButton.isEnabled = tag != false
            // The layout's tagAlpha variable: the button dims while the pin is outside the area.
            binding.actionButton.alpha = if (tag == false) 0.4f else 1f
        }

        viewModel.navigationEvent.observe(this) {
            RedirectionHandler2(this).invoke(it)
        }
        viewModel.errorEvent.observe(this) {
            it?.let {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.toastMessage.observe(this) {
            it?.let {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        locationUtility.locationError.observe(this) { error ->
            error.let {
                // Show the location error to the user
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.isAddressSaved.observe(this) {
            if (it) {
                // Finishes with RESULT_OK only when the value is true.
                setResult(RESULT_OK)
                finish()
            }
        }
        viewModel.refreshCart.observe(this) {
            // Sets the result without finishing, so the caller sees RESULT_OK whenever the screen
            // later closes.
            setResult(RESULT_OK)
        }
        // The address popup and toasts the click hubs post on the view model.
        viewModel.resultEvent.observe(this) { it?.show(supportFragmentManager, HPLocationAddressPopup.TAG) }
        viewModel.toastEvent.observe(this) { ToastHandler(this).invoke(it) }

        viewModel.refreshProductPage.observe(this){
            if(it == true) setResult(RESULT_OK)
        }

        viewModel.addressOptions.observe(this){
            // A null or empty list leaves the current address list as it is.
            if(it.isNullOrEmpty()){
                return@observe
            }
            // The list starts at position 0f, and the position it reports back is truncated to an
            // Int index into the same list.
            binding.addressList.setup(it, 0f) { newPosition ->
                viewModel.onAddressPositionChanged(newPosition)
                // Remember the selected address
                viewModel.selectedAddress = it[newPosition.toInt()]
            }
        }

    }

    private fun setupClickListeners() {
        binding.image.setOnClickListener {
            binding.tagRow.visibility = View.GONE
            // Launch the address form
            viewModel.openAddressForm()
        }
        binding.chipRow.setOnClickListener {
            // Sends the stored coordinates again, which re-runs the view model's handling of the
            // current point.
            viewModel.updateLocation(viewModel.latitude ?: 0.0, viewModel.longitude ?: 0.0)
        }
        binding.actionButton.setOnClickListener {
            viewModel.onSaveButtonClick()
        }
        binding.tagRow.setOnClickListener {
            // Looks up the address again for the coordinates the view model currently holds.
            viewModel.fetchAddress()
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
