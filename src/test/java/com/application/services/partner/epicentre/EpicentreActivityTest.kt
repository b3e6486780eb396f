package com.application.services.partner.epicentre

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.application.services.partner.R
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.epicentre.kamchat.domain.KamChatListFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListDriveResponseUserInputFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.uikit.snippet.FormElementSelectorData
import java.io.File
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.epicentre.ui.fragments.MetricDetailFragment
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.perfmark.NavigationHelpers
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class EpicentreActivityTest {
    @get:Rule val api = AppServer()

    /**
     * In the growth view mode the launcher opens the epicentre, which asks for its bottom sheet; the sheet's link (a
     * metric's detail, which no tab takes) is routed as the home routes it and opens with the link's metric and the
     * served detail's title.
     */
    @Test
    fun bottomSheetLinkOpensTheMetricDetail() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return MockResponse().setBody(if ("epicentre/get-bottom-sheet" in request.path!!)
                    """{"click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://epicentre-metric-detail?metric_id=7"}}}"""
                    else if ("get-epicenter-metric-detail" in request.path!!) """{"title":"Orders this week"}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        PartnerSettings.putString("user_view_mode", "GROWTH")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to true))
        try {
            val epicentre = launch() as EpicentreActivity
            val page = { epicentre.supportFragmentManager.fragments.filterIsInstance<MetricDetailFragment>().firstOrNull() }
            api.awaitMain { page()?.binding?.toolbar?.title == "Orders this week" }

            assertEquals("Orders this week", page()!!.binding!!.toolbar.title)
            assertTrue(asked.toString(), asked.any { "get-epicenter-metric-detail" in it && "metric_id=7" in it })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to false))
        }
    }

    /**
     * A meeting added from the growth epicentre: the form's proof row opens the photo picker, the photo it hands back is
     * uploaded and fills the row, and the confirm button asks first; confirmed, the form's values reach the server and
     * its answer's dialog is shown.
     */
    @Test
    fun addsAMeetingWithItsProof() {
        val bodies = CopyOnWriteArrayList<String>()
        val epicentre = openGrowth { path, body -> when {
            "fetch-form-data" in path -> """{"title":"Add meeting","bottom_button":{"text":"Confirm"},"results":[{"layout_config":
                {"snippet_type":"form_element_selector_action_type_1"},"data":{"items":[{"identity":{"id":"proof"},
                "placeholder_text":{"text":"Add a photo"},"click_action":{"type":"open_gallery"}}]}}]}"""
            "upload-image-proof" in path -> "\"https://cdn.example/proof.jpg\"".also { bodies += body }
            "confirm-meeting-data" in path -> """{"dialog":{"title":"Meeting saved"}}""".also { bodies += body }
            else -> "{}"
        } }
        epicentre.handleDeepLink(Uri.parse("partnerapp://add-meeting"), null)
        val form = { epicentre.supportFragmentManager.fragments.filterIsInstance<AddMeetingFragment>().firstOrNull() }
        val proof = { form()?.viewModel?.state?.value?.uiList?.filterIsInstance<FormElementSelectorData>()?.firstOrNull() }
        api.awaitMain { proof() != null }
        // the proof row's selector, as drawn in the form's list, is tapped
        val selector = { form()?.binding?.recyclerView?.apply { measure(1080, 2000); layout(0, 0, 1080, 2000) }?.findViewById<View>(R.id.selector) }
        api.awaitMain { selector() != null }
        selector()!!.performClick()
        api.awaitMain { epicentre.supportFragmentManager.fragments.any { it is SelectPhotoFragment } }
        // the picked photo comes back as the photo kit's preview hands it over
        val photo = File(epicentre.cacheDir, "visit.jpg").apply { writeText("jpeg") }
        epicentre.supportFragmentManager.setFragmentResult("pick_photo_request", bundleOf("arg_photo_path" to photo.path))
        api.awaitMain { proof()?.value == "visit.jpg" }
        form()!!.binding!!.actionButton!!.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        api.awaitMain { bodies.size > 1 && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Meeting saved" }

        assertTrue(bodies.toString(), "filename=\"visit.jpg\"" in bodies[0] && "\"proof\":\"visit.jpg\"" in bodies[1])
        assertEquals("Meeting saved", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle)?.text?.toString())
    }

    /** A lead list drive's response form (kam-leadlist-response-view): the remark typed is saved as the KAM's response and the server's answer is shown. */
    @Test
    fun savesALeadListResponse() {
        val saved = CopyOnWriteArrayList<String>()
        val epicentre = openGrowth { path, body -> when {
            "get-lead-list-core-view" in path -> """{"title":"Drive response","primary_button":{"text":"Save"},"results":[{"layout_config":
                {"snippet_type":"form_element_input_action_type_2"},"data":{"results":[{"layout_config":{"snippet_type":"mx_text_input_snippet_type_1"},
                "data":{"identity":{"id":"remarks"},"placeholder_text":{"text":"Remarks"}}}]}}]}"""
            "update-lead-list-kam-response" in path -> """{"status":"success","message":"Response saved"}""".also { saved += body }
            else -> "{}"
        } }
        epicentre.handleDeepLink(Uri.parse("partnerapp://kam-leadlist-response-view?drive_id=d1"), null)
        val form = { epicentre.supportFragmentManager.fragments.filterIsInstance<LeadListDriveResponseUserInputFragment>().firstOrNull()?.binding }
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else emptyList()
        val input = { form()?.recyclerView?.apply { measure(1080, 2000); layout(0, 0, 1080, 2000) }?.let { edits(it).firstOrNull() } }
        api.awaitMain { input() != null }
        input()!!.setText("Met the owner")
        form()!!.actionButton.performClick()
        api.awaitMain { saved.isNotEmpty() && ShadowToast.getLatestToast()?.view?.let { "Response saved" in texts(it) } == true }

        assertTrue(saved.toString(), saved.any { "\"input\":{\"remarks\":\"Met the owner\"}" in it })
        assertTrue("Response saved" in texts(ShadowToast.getLatestToast().view!!))
    }

    /** The growth centre tab (served tab config) lists a leaderboard row; tapped, the leaderboard opens with the served ranking's title. */
    @Test
    fun growthCentreRowOpensTheLeaderboard() {
        val asked = CopyOnWriteArrayList<String>()
        val epicentre = openGrowth { path, _ -> asked += path; when {
            "get-configurable-tabs" in path -> """{"tab_config":{"tabs":[{"id":1,"title":"Growth","is_selected":true,
                "click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://growth-centre"}}}]}}"""
            "get-growth-centre-data" in path -> """{"title":"Growth centre","tabs":[{"id":"t1","title":{"text":"Cities"},"is_selected":true}],
                "results":[{"layout_config":{"snippet_type":"form_element_selector_action_type_1"},"data":{"items":[{"placeholder_text":{"text":"Leaderboard"},
                "click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://epicentre-leaderboard?type=city"}}}]}}]}"""
            "get-leaderboard" in path -> """{"header":{"title":{"text":"City leaderboard"}},"results":[]}"""
            else -> "{}"
        } }
        val page = { find(epicentre.supportFragmentManager, GrowthCentreGovCmFragment::class.java) }
        val row = { page()?.viewModel?.screenState?.value?.uiList?.filterIsInstance<FormElementSelectorData>()?.firstOrNull() }
        api.awaitMain { row() != null }
        // the row's selector, as drawn in the page's list, is tapped
        val selector = { page()?.view?.apply { measure(1080, 2000); layout(0, 0, 1080, 2000) }?.findViewById<View>(R.id.selector) }
        api.awaitMain { selector() != null }
        selector()!!.performClick()
        val board = { epicentre.supportFragmentManager.fragments.filterIsInstance<LeaderboardRankingFragment>().firstOrNull()?.binding }
        api.awaitMain { board()?.toolbar?.title == "City leaderboard" }

        assertTrue(asked.toString(), asked.any { "get-leaderboard" in it && "type=city" in it })
        assertEquals("City leaderboard", board()!!.toolbar.title)
    }

    /** A KAM chat row's link (unified-support, as the app routes chat links) opens the chat kit with that link. */
    @Test
    fun kamChatRowOpensTheMerchantsChat() {
        val link = "partnerapp://unified-support?conversationId=c1"
        val epicentre = openGrowth { path, _ -> if ("get-kam-chats" in path) """{"res_list":[{"name":"Test Kitchen","res_id":"11",
            "user_list":[{"name":"Asha","role":"KAM","deeplink":"$link"}]}]}""" else "{}" }
        epicentre.handleDeepLink(Uri.parse("partnerapp://epicentre-kam-chat"), null)
        val list = { epicentre.supportFragmentManager.fragments.filterIsInstance<KamChatListFragment>().firstOrNull()?.binding?.rv
            ?.apply { measure(1080, 4000); layout(0, 0, 1080, 4000) } }
        val asha = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { v -> texts(v).any { "Asha" in it } } } }
        api.awaitMain { asha() != null }
        asha()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chat = shadowOf(epicentre).nextStartedActivity
        assertEquals(ChatSDKDeepLinkRouter::class.java.name, chat?.component?.className)
        assertEquals(link, chat.getStringExtra("uri"))
    }

    private fun <T> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Logs an outlet in, in the growth view mode, answers the server with [answer] (path, body) and follows the launcher. */
    private fun openGrowth(answer: (String, String) -> String): EpicentreActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(answer(request.path!!, request.body.readUtf8()))
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        PartnerSettings.putString("user_view_mode", "GROWTH")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to true))
        return launch() as EpicentreActivity
    }

    @After
    fun epicentreOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to false))
    }


    /**
     * In the merchant view mode, the link switching to the growth mode (change-user-view-mode) opens the epicentre, which
     * asks for the growth mode's tabs (their served header shows) and for its sheet.
     */
    @Test
    fun growthModeLinkOpensTheEpicentre() {
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path!!
                return MockResponse().setBody(if ("get-configurable-tabs?view_mode=GROWTH" in request.path!!) """{"header_data":{"title":{"text":"Growth centre"}}}""" else "{}")
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to true))
        try {
            val app = RuntimeEnvironment.getApplication()
            NavigationHelpers.openDeepLink(app, "partnerapp://change-user-view-mode?view_mode=GROWTH", null)
            val link = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            var next: Intent? = null
            api.awaitMain { next = shadowOf(link).nextStartedActivity; next != null }
            val epicentre = launch(next)
            val title = { (epicentre as? EpicentreActivity)?.binding?.titleText?.text?.toString() }
            api.awaitMain { title() == "Growth centre" && asked.any { "epicentre/get-bottom-sheet" in it } }
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(epicentre is EpicentreActivity)
            assertEquals("Growth centre", title())
            assertEquals("GROWTH", PartnerSettings.getString("user_view_mode", ""))
            assertTrue(asked.toString(), asked.any { "epicentre/get-bottom-sheet" in it })
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_epicentre_enabled" to false))
        }
    }

    /** [start] (the launcher intent if null), followed to the screen it reaches. */
    private fun launch(start: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = start ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent?.component != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        return activity!!
    }
}
