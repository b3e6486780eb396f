/*
 * Runs one refresh of in-app modal assets and notifications, emitting a loading state and then a
 * success pair of the chosen modal and notification into a LiveData scope. Each fetch is started
 * as an async job in the view model's scope only when its remote-config interval has passed since
 * the last successful fetch recorded in SharedAppState, so the two network calls can overlap.
 * Results are awaited notifications first, then assets, and their side effects go to view model
 * LiveData fields and preferences. The isRefreshing flag is cleared to null at the start and set
 * to false at the end.
 */
package com.application.services.partner.ui.viewmodels

import android.support.v4.media.ViewAndConcatHelpers
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.InAppModalData
import com.application.services.partner.data.model.Notification
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.data.model.promobanner.GenericBannerIdOrder
import com.application.services.partner.data.model.promobanner.PromoBannersResponse
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.AppPreferences2
import com.facebook.internal.security.SharedAppState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FetchAssetsAndNotifications(
    private val viewModel: TabbedActivityViewModel
) {

    /**
     * Success is emitted even when both fetches are skipped or fail, in which case the pair holds
     * only nulls.
     */
    suspend operator fun invoke(
        liveDataScope: LiveDataScope<Resource<Pair<InAppModalData?, Notification?>>>
    ) {
        liveDataScope.emit(Resource.loading(null))
        viewModel.isRefreshing = null

        var assetsDeferred: Deferred<Result<AssetsResponse?>>? = null
        var notificationsDeferred: Deferred<Result<NotificationsResponse?>>? = null

        // Epoch seconds, compared with the stored last-fetch times; e.g. with a frequency of 300
        // and a last fetch at 1000, a call at 1301 refetches but one at 1300 does not, since the
        // test is strictly greater.
        val currentTimeForSession = System.currentTimeMillis() / 1000
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val assetsFreq = firebaseRemoteConfig.getLong("assets_fetch_frequency_seconds")

        val notificationsFreq =
            firebaseRemoteConfig.getLong("notifications_fetch_frequency_seconds")

        val shouldFetchNotifications =
            firebaseRemoteConfig.getBoolean("merchant_app_should_check_notifications")

        // Notifications need both the remote flag and enough elapsed time, while assets below
        // depend on elapsed time alone.
        if (shouldFetchNotifications && currentTimeForSession -
            SharedAppState.lastNotificationsFetchSec > notificationsFreq
        ) {
            notificationsDeferred =
                viewModel.viewModelScope.async {
                    viewModel.repository.fetchNotifications()
                }
        }

        if (currentTimeForSession - SharedAppState.lastModalAssetsFetchSec > assetsFreq) {
            assetsDeferred = viewModel.viewModelScope.async {
                viewModel.repository.fetchModalAssets()
            }
        }

        // First holds the modal and second the notification, and each stays null unless set below.
        var retVal = Pair<InAppModalData?, Notification?>(null, null)
        notificationsDeferred?.let {
            val result = it.await()
            if (result.isSuccess) {
                val notificationData = result.getOrNull()
                // Every served notification is listed in the notification centre (the first also shows as a dialog).
                viewModel.servedNotifications.postValue(notificationData?.notifications.orEmpty())

                // The timestamp moves only on success, so after a failed fetch the next call
                // fetches again whatever the interval.
                SharedAppState.lastNotificationsFetchSec =
                    currentTimeForSession

                val notification = notificationData?.notifications?.firstOrNull()

                if (notification != null) {
                    // update links are marked read instead of shown while no app update is available
                    if ((
                            (notification.deepLink?.contains("https://play.google.com/store") == true) ||
                                (notification.deepLink?.contains("update") == true)
                            ) &&
                        !AppPreferences2.isAppUpdateAvailable()
                    ) {
                        // The second argument is 1 when the notification has a reject button
                        // label, otherwise 0.
                        viewModel.markNotificationRead(
                            notification.id,
                            if (notification.rejectBtnLbl != null) 1 else 0

                        )
                    } else {
                        retVal = retVal.copy(second = notification)
                    }
                }
            }
        }

        assetsDeferred?.let {
            val result = it.await()
            if (result.isSuccess) {
                val assetsData = result.getOrNull()
                SharedAppState.lastModalAssetsFetchSec =
                    currentTimeForSession

                if (RemoteConfigHelper.getRemoteFlag("should_support_carousel_banner")) {
                    // Banner building runs on the Default dispatcher, and the carousel info and
                    // theme Lottie URL are updated only while the remote flag is on.
                    withContext(Dispatchers.Default) {
                        assetsData?.banners?.let { promoBannersResponse ->
                            val bannersList: ArrayList<BannerResponse> =
                                ArrayList()
                            val ids = ArrayList<Int>()
                            val genericOrder = ArrayList<GenericBannerIdOrder>()
                            promoBannersResponse.forEach {
                                if (it.assetId != null) {
                                    ids.add(it.assetId.toInt())
                                }
                                bannersList.add(it)
                                // Only one order entry is created, but it holds the ids list
                                // itself, so ids added in later iterations still appear in it;
                                // e.g. banners with asset ids 7, null and 9 give one order
                                // carrying ids [7, 9].
                                if (genericOrder.isEmpty()) {
                                    genericOrder.add(
                                        GenericBannerIdOrder(
                                            "partner-merchant://order",
                                            ids
                                        )
                                    )
                                }
                            }
                            PromoBannersResponse(
                                genericBanners = bannersList,
                                tabsRepresentation = genericOrder
                            ).also {
                                viewModel.setCarouselBannerInfo(it)
                            }
                        }
                        // With no Lottie the stored URL is overwritten with an empty string rather
                        // than left as it was.
                        val themeLottieUrl = assetsData?.lotties?.firstOrNull()?.uiObject?.lottieUrl ?: ""
                        AppPreferences2.putString("theme_lottie_url", themeLottieUrl)
                    }
                }

                assetsData?.modals?.firstOrNull()?.let { modal ->
                    retVal = retVal.copy(first = modal)
                }

                // Posts the aerobars as they are, which is null when the response or its aerobars
                // are missing.
                viewModel.snippetItems.postValue(assetsData?.aerobars)
            }
        }
        liveDataScope.emit(Resource.success(retVal))
        // Left unchanged if something else set isRefreshing while the fetches were running.
        if (viewModel.isRefreshing == null) {
            viewModel.isRefreshing = false
        }
    }
}
