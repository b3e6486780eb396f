package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HeaderCtaBinding
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ReferralData
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.utilities.LocationUtility
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Asks where the outlet is before the map opens: the primary CTA uses the device's current
 * location, the secondary one opens the place search. Either position opens the map screen
 * ([HpMapLocationActivity]) with the CTA's action and the coordinates.
 */
class HpCurrentLocationCheckActivity : BaseHPActivity() {

    /** The location carried in a CTA's action data. */
    data class LocationData(@SerializedName("Location") val location: String? = null)

    lateinit var binding: HeaderCtaBinding
    lateinit var locationUtility: LocationUtility

    var data: ReferralData? = null

    /** The search CTA's action (tracked when the search opens). */
    var ctaAction: CTAAction? = null
    var primaryAction: CTAAction? = null
    var secondaryAction: CTAAction? = null

    /** The position picked last, cleared before a new location request. */
    var selectedLocation: Pair<Double, Double>? = null
    var currentLatitude: Double? = null

    val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            CallbackDispatcher(this, 6).onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_current_location_check)
        locationUtility = LocationUtility(this)
        locationUtility.location.observe(this) { location ->
            // Only a location asked for by the primary CTA (selection cleared) is used.
            if (selectedLocation == null) onLocationResult(location.latitude, location.longitude)
        }
        locationUtility.locationError.observe(this) { error ->
            error?.let { showToast(com.elsavo.app.hpuikit.HPToastPOJO(it)) }
        }

        data = intent?.getStringExtra(DATA_KEY)?.let {
            try {
                Gson().fromJson(it, ReferralData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        primaryAction = data?.primaryCTA?.action
        secondaryAction = data?.secondaryCTA?.action
        ctaAction = secondaryAction

        binding.titleHitv.setData(text = intent?.getStringExtra(TITLE_KEY) ?: "Outlet location")
        binding.headingHitv.setData(
            text = data?.header?.heading,
            isVisible = !data?.header?.heading.isNullOrBlank()
        )
        binding.subHeadingHitv.setData(
            text = data?.header?.subHeading,
            isVisible = !data?.header?.subHeading.isNullOrBlank()
        )
        intent?.getStringExtra(IMAGE_KEY)?.takeIf { it.isNotBlank() }?.let {
            Glide.with(this).load(it).into(binding.imageHpiv)
        }
        binding.primaryCtaMb.text = data?.primaryCTA?.text ?: "Use current location"
        binding.secondaryCtaMb.text = data?.secondaryCTA?.text ?: "Search location"
        binding.secondaryCtaMb.visibility = View.VISIBLE

        binding.primaryCtaMb.setOnClickListener(ClickDispatcher(this, 18))
        binding.secondaryCtaMb.setOnClickListener(ViewClickDispatcher(this, 12))
        binding.backHiv.setOnClickListener(TargetClickListener(this, 25))
    }

    /** A position from the device or from the search screen: opens the map there. */
    fun onLocationResult(latitude: Double?, longitude: Double?) {
        if (latitude == null || longitude == null) return
        selectedLocation = latitude to longitude
        currentLatitude = latitude
        onLocationReceived(latitude, longitude)
    }

    fun onLocationReceived(latitude: Double?, longitude: Double?) {
        if (latitude == null || longitude == null) return
        startActivity(Intent(this, HpMapLocationActivity::class.java).apply {
            putExtras(intent?.extras ?: Bundle())
            putExtra(HpMapLocationVM.INTENT_LATITUDE, latitude)
            putExtra(HpMapLocationVM.INTENT_LONGITUDE, longitude)
            (primaryAction ?: secondaryAction)?.actionType?.let { putExtra("action", it) }
        })
        finish()
    }

    companion object {
        const val DATA_KEY = "data"
        const val TITLE_KEY = "title"
        const val IMAGE_KEY = "image"
    }
}
