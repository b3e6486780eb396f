package com.zomato.chatsdk.activities

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zeus.ui.DispatchingClickListener
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.utils.PermissionUtils2
import com.zomato.chatsdk.viewmodels.MessageRepoViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import java.io.Serializable

/**
 * The screen that lets the user pick a point on a map and send it to the chat. The map starts at
 * the device's location; the send button asks for the map image of the point under the centre of
 * the map and hands the location back to the chat as result 11 (see ShareLocationResultHandler).
 *
 * Extras: [EXTRA_CONVERSATION_ID] (the chat the location goes to), [EXTRA_SHARE_DATA] (the
 * button, title and placeholder) and [EXTRA_REPLY_DATA] (the message being replied to, handed
 * back unchanged).
 */
class ChatSdkShareLocationActivity : BaseAppCompactActivity() {

    companion object {
        const val ZOOM_HIGH = 20f
        const val ZOOM_LOW = 4f
        const val ZOOM_DEFAULT = 17f

        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val EXTRA_SHARE_DATA = "SHARE_LOCATION_DATA"
        const val EXTRA_REPLY_DATA = "REPLY_DATA"

        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    var googleMap: GoogleMap? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationListener: LocationCallback? = null

    /** Set while the map should move to the next location fix. */
    var pendingLocationRequest: Boolean = false

    var viewModel: MessageRepoViewModel? = null
    var shareData: ShareLocationFragmentData? = null
    var replyData: Serializable? = null

    lateinit var sendLocationButton: ZButton
    lateinit var shareLocationProgressBar: ProgressBar
    lateinit var bottomSheetEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareData = intent.getSerializableExtra(EXTRA_SHARE_DATA) as? ShareLocationFragmentData
        replyData = intent.getSerializableExtra(EXTRA_REPLY_DATA)

        setContentView(buildContentView())

        val repository = ShareLocationRepo(RetrofitHelper.createService(ChatCoreLocationApiService::class.java, "CHAT"))
        viewModel = ViewModelProvider(
            this,
            MessageRepoViewModel.MessageRepoViewModelFactory(intent.getStringExtra(EXTRA_CONVERSATION_ID), repository)
        )[MessageRepoViewModel::class.java]
        val resultHandler = ShareLocationResultHandler(this)
        viewModel?.responseLiveData?.observe(this, Observer<ChatCoreBaseResponse<SendLocationData>> { resultHandler(it) })

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fetchLocation(false)
    }

    private fun buildContentView(): View {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

        val mapContainer = FrameLayout(this).apply { id = View.generateViewId() }
        root.addView(mapContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(mapContainer.id, mapFragment).commitNow()
        mapFragment.getMapAsync(ShareLocationMapReadyCallback(this))

        // The pin marks the point that is sent: the centre of the map.
        mapContainer.addView(
            TextView(this).apply { text = "\u25BC" },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        mapContainer.addView(
            TextView(this).apply {
                text = "\u2190"
                setOnClickListener(ClickActionHandler(this@ChatSdkShareLocationActivity, 15))
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        )
        mapContainer.addView(
            TextView(this).apply {
                text = "\u25CE"
                setOnClickListener(DispatchingClickListener(this@ChatSdkShareLocationActivity, 27))
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
        )

        val bottomSheet = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        bottomSheet.addView(TextView(this).apply { text = shareData?.bottomTitle?.text })
        bottomSheetEditText = EditText(this).apply { hint = shareData?.placeholderText?.text }
        bottomSheet.addView(bottomSheetEditText)

        val buttonContainer = FrameLayout(this)
        sendLocationButton = ZButton(this)
        ZButton.setButtonData(sendLocationButton, shareData?.shareLocationButton)
        sendLocationButton.setOnClickListener(ClickDispatchListener(this, 4))
        buttonContainer.addView(sendLocationButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        shareLocationProgressBar = ProgressBar(this).apply { visibility = View.GONE }
        buttonContainer.addView(
            shareLocationProgressBar,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        bottomSheet.addView(buttonContainer)
        root.addView(bottomSheet, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    /**
     * Asks for one location fix and moves the map there. Without the location permission it asks
     * for it: through the app's own explanation dialog when [showPermissionDialog] is true (the
     * user tapped "my location"), else through the system prompt.
     */
    fun fetchLocation(showPermissionDialog: Boolean) {
        if (!PermissionUtils2.hasLocationPermission()) {
            if (showPermissionDialog) {
                PermissionUtils2.showLocationPermissionDialog(this, ShareLocationCloseListener(this))
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
            return
        }
        pendingLocationRequest = true
        val callback = locationListener ?: ShareLocationCallback(this).also { locationListener = it }
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()
        try {
            fusedLocationClient?.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            pendingLocationRequest = false
        }
    }

    fun moveMapToLocation(location: Location) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), ZOOM_DEFAULT)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation(false)
        } else {
            PermissionUtils2.showLocationPermissionDialog(this, ShareLocationCloseListener(this))
        }
    }

    override fun onDestroy() {
        locationListener?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }
}
