package com.library.zomato.jumbo2

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowSystemClock

@RunWith(AppTestRunner::class)
class JumboDataSyncWorkerTest {
    @get:Rule val api = AppServer()

    /** The app's analytics events, cached as they happen, are posted to the analytics server and then leave the cache. */
    @Test
    fun cachedEventsArePostedAndRemoved() {
        val posted = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/events") posted += request.body.readUtf8()
                return MockResponse().setBody("{}")
            }
        }
        PartnerSettings.putString("jumbo_url", api.server.url("/events").toString())
        val scheduled = MerchantApp.getInstance().getWorkManager().getWorkInfosForUniqueWork(JumboDataSyncWorker.TAG).get()

        // The kit's cache outlives a test, so events that earlier tests could not send are cleared first, as on a fresh install.
        JumboEventManager.getInstance().cacheManager.writableDatabase.delete("cache", null, null)
        // The app start's sync is set back past the kit's 50 s window, so the kit syncs at once after the next event.
        JCacheSyncManager.instance?.lastSyncTime = 0L
        AnalyticsEvent("outlet_menu_opened", arrayOf("11")).send()
        val cached = {
            JumboEventManager.getInstance().cacheManager.readableDatabase
                .rawQuery("SELECT count(*) FROM cache WHERE cache_data LIKE ?", arrayOf("%outlet_menu_opened%"))
                .use { it.moveToFirst(); it.getInt(0) }
        }
        // A sync that the app start's own events set off first holds the next one back for the rest of the kit's 50 s
        // window (InsertCallback.java:24, :66-67), so the clock moves on while the test waits.
        api.awaitMain { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); posted.any { "outlet_menu_opened" in it } && cached() == 0 }
        PartnerSettings.putString("jumbo_url", "https://analytics.example/events")

        assertEquals("the upload is scheduled as the app starts", 1, scheduled.size)
        assertTrue(posted.any { "outlet_menu_opened" in it })
        assertEquals(0, cached())
    }
}
