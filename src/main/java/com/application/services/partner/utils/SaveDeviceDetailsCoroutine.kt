/*
 * Posts this device's details and retries failures with a growing delay. run() wraps the post in a
 * cold flow. After each failure, retryWhen asks RetryDelayBlock whether to retry; that block waits
 * and then grows a delay kept in a Ref.LongRef shared across attempts. catch hands the final error
 * to LogErrorBlock, so run() returns normally instead of throwing.
 */
package com.application.services.partner.utils

import android.os.Build
import com.application.services.partner.SettingsManager
import com.application.services.partner.exception.ServerException
import com.facebook.internal.security.SharedAppState
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.IOException

internal class SaveDeviceDetailsCoroutine {
  suspend fun run() {
    // The delay starts at the policy's initial value and is changed in place by RetryDelayBlock;
    // an initial 500 ms with multiplier 2 gives waits of 500, 1000, then 2000 ms.
    val delayRef = Ref.LongRef().apply { element = RegistrationScheduler.retryPolicy.initialDelayMillis }
    val backoffMultiplier = RegistrationScheduler.retryPolicy.backoffMultiplier
    
    flow<Unit> {
      PostDeviceDetailsBlock().invoke()
    }.retryWhen(RetryDelayBlock(delayRef, backoffMultiplier)).catch(LogErrorBlock).collect()
  }
  
  private class PostDeviceDetailsBlock : suspend () -> Unit {
    override suspend fun invoke() {
      val fields =
        mutableMapOf(
          "res_id" to (PartnerSettings.getOrderResIdsOrDefault().firstOrNull() ?: ""),
          "userID" to PartnerSettings.getUserId(),
          "device_id" to PartnerSettings.getAppId(),
          "appVersion" to "560"
        )
      val deviceDetails = JSONObject()
      deviceDetails.put("sdk_version", Build.VERSION.SDK_INT)
      // Strips all whitespace from the model name, so "My Phone X" becomes "MyPhoneX"; a null
      // model becomes an empty string.
      deviceDetails.put("model", Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: "")
      fields["device_details"] = deviceDetails.toString()
      // The sync time is stored only on success, and getOrThrow rethrows a failure so that
      // retryWhen sees it.
      RegistrationScheduler.repoLazy.value.saveDeviceDetails(LinkedHashMap(fields)).onSuccess {
        SharedAppState.lastDeviceDetailsSyncMs = System.currentTimeMillis()
      }.getOrThrow()
    }
  }
  
  private class RetryDelayBlock(
    val delayRef: Ref.LongRef,
    val backoffMultiplier: Long
  ) : suspend (FlowCollector<Unit>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable, attempt: Long): Boolean {
      val httpResponseCode = (throwable as? ServerException)?.httpResponseCode
      val isUnauthorizedError = httpResponseCode in 401..403
      // 401-403 responses and connectivity errors are never retried; an IOException retries only
      // if the user is still logged in after the wait.
      return when {
        isUnauthorizedError -> false
        throwable is NoConnectivityException -> false
        throwable is IOException -> {
          if (attempt >= RegistrationScheduler.retryPolicy.maxElapsedMillis) {
            false
          } else {
            delay(delayRef.element)
            delayRef.element *= backoffMultiplier
            SettingsManager.isLoggedIn()
          }
        }
        
        else -> false
      }
    }
  }
  
  private object LogErrorBlock : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
      throwable?.let { l0.J("MerchantLogger", "Error occured", it) }
    }
  }
}
