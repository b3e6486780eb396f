/*
 * Builds a CleverTap user profile from the cached signed-in user and pushes it to a CleverTap
 * instance chosen by the manager state. The instance is created lazily on the first push that
 * reaches it, so the state at that moment fixes the config for the rest of the process. If
 * creation fails, the instance stays null and later pushes are silently dropped. A profile is sent
 * only when a signed-in response, an outlet id and a user auth id are all present.
 */
package com.elsavo.app.v2.analytics

import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.elsavo.app.model.AppInfo
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ElsaVoManager.ManagerState
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.getOutletId
import com.elsavo.app.v2.utilities.nullIfBlank

object CleverTapUserProfile {
  private val cleverTapInstance: CleverTapAPI? by lazy {
    try {
      
      // Inside the merchant app (Mx states) the module builds its own account config; once active
      // it uses CleverTap's default instance.
      when (ElsaVoManager.managerState) {
        is ManagerState.MxManagerState -> {
          val config = CleverTapInstanceConfig.createInstance(
            WApplication.getInstance(),
            "YOUR_CLEVERTAP_ACCOUNT_ID",
            "YOUR_CLEVERTAP_ACCOUNT_TOKEN",
            null
          )
          CleverTapAPI.instanceWithConfig(WApplication.getInstance(), config, null)
        }
        
        is ManagerState.ActiveManagerState -> {
          CleverTapAPI.getDefaultInstance(WApplication.getInstance(), null)
        }
      }
      
    } catch (e: Exception) {
      null
    }
  }

  init {
    // Global SDK setting, applied once when this object is loaded
    CleverTapAPI.setDebugLevel(-1)
  }
  
  // Pushes the signed-in user's profile to CleverTap
  fun pushUserProfile() {
    val profile = HashMap<String, Any>()
    // If there is no cached signed-in response, nothing is pushed.
    val signedInUserResponse = SignedInUserCache.getSignedInUserResponse() ?: return
    val outletId = getOutletId()
    // Identity needs both this auth id and an outlet id; if either is null, the whole push is
    // skipped.
    val userId = signedInUserResponse.user?.userAuthId
    
    (outletId?.let { userId?.toString() })?.let { userId0 ->
      profile["Identity"] = userId0
      
      // Numeric ids are sent as whole-number strings, and nullIfBlank leaves out blank names.
      signedInUserResponse.account?.let { account ->
        account.accountId?.toInt()?.toString()?.let { profile["AccountId"] = it }
        account.organizationName.nullIfBlank()?.let { profile["AccountName"] = it }
      }
      
      signedInUserResponse.outlet?.let { outlet ->
        val outletId0 = getOutletId()
        
        // OutletId is read again from getOutletId(), not from the outlet object.
        outletId0?.toLong()?.toString()?.let { profile["OutletId"] = it }
        outlet.outletName.nullIfBlank()?.let { profile["OutletName"] = it }
        outlet.outletAddress?.cityId?.let { profile["OutletCity"] = it.toInt().toString() }
        outlet.warehouseCode?.let { profile["WarehouseCode"] = it }
      }
      
      signedInUserResponse.user?.let { user ->
        user.id?.toInt()?.toString()?.let { profile["UserId"] = it }
        user.name.nullIfBlank()?.let { profile["Name"] = it }
        var phone: String? = null
        user.phoneNumber.nullIfBlank()?.let {
          phone = try {
            // For example, "9876543210" becomes "+919876543210" and "+919876543210" is kept, while
            // "09876543210" (11 digits, no prefix) gives no Phone key.
            if (it.startsWith("+91")) it else if (it.length == 10) "+91$it" else null
          } catch (e: Exception) {
            null
          }
        }
        phone?.let { profile["Phone"] = it }
        user.email.nullIfBlank()?.let { profile["Email"] = it }
      }
      
      try {
        // If the device id can't be read, the error is printed and the profile is still pushed
        // without DeviceId.
        profile["DeviceId"] = ElsaVoManager.deviceId()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      
      // The channel consent flags are the same for every user: email, push and SMS on, WhatsApp
      // off.
      profile["MSG-email"] = true
      profile["MSG-push"] = true
      profile["MSG-sms"] = true
      profile["MSG-whatsapp"] = false
      
      // Device and app metadata go with every profile; OSVersion is the numeric API level, not a
      // release name.
      profile["DeviceName"] = AppInfo.deviceName
      profile["OSVersion"] = Build.VERSION.SDK_INT.toString()
      profile["AppVersion"] = "9.21.0.0"
      profile["ApiVersion"] = "13.3"
      profile["AppMode"] = "prod"
      profile["AppType"] = "android"
      profile["AppSource"] = WApplication.getInstance().packageName
      
      cleverTapInstance?.pushProfile(profile)
    }
  }
}
