/*
 * Fills the order screen's error text and info button, preferring already fetched text and
 * otherwise building it from a JSON config read from Firebase Remote Config. View writes run on
 * the main dispatcher, while the config read and parse stay on the caller's dispatcher.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.utils.ErrorInfoConfig
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend coroutine that applies error info to the order screen.
 * When fetchedTextData is null or could not be shown, it reads the error info config from
 * Remote Config and shows its text (or the downtime message) when the ViewModel is present.
 */
internal suspend fun OrderFragment.handleErrorInfoCoroutine(fetchedTextData: TextData?) {
    if (fetchedTextData != null) {
        val applied = withContext(Dispatchers.Main) {
            binding?.errorText?.bindTextView(fetchedTextData)
        }
        // A null result, whether from a missing binding or from bindTextView itself, falls through
        // to the config path instead of returning.
        if (applied != null) return
    }
    val json = FirebaseRemoteConfig.getInstance().getString("error_info_config")
    // A parse failure is logged and yields a null config, so both texts fall back to string
    // resources and the button is hidden.
    val config: ErrorInfoConfig? = try {
        AppUtils.getGson().fromJson(json, ErrorInfoConfig::class.java)
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
        null
    }
    withContext(Dispatchers.Main) {
        binding?.errorText?.let { t ->
            val data = if (ordersViewModel != null)
                OrdersVM.buildStatusText(
                    config?.infoText.takeIf { !it.isNullOrBlank() }
                        ?: AppContextHolder.mContext.resources.getString(R.string.zomato_downtime_message),
                ) else null
            t.bindTextView(data)
        }
        binding?.errorInfoButton?.apply {
            // Only an explicit true flag shows the button, and a blank or missing label falls back
            // to the refresh string.
            visibility = if (config?.infoButtonEnabled == true) View.VISIBLE else View.GONE
            setTextOrHide(
                config?.infoButtonText.takeIf { !it.isNullOrBlank() }
                    ?: AppContextHolder.mContext.resources.getString(R.string.refresh),
            )
        }
    }
}
