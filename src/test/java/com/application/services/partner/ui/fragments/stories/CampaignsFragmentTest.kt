package com.application.services.partner.ui.fragments.stories

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.AppServer
import com.application.services.partner.ads.view.AdsHistoryFragment
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(AppTestRunner::class)
class CampaignsFragmentTest {
    @get:Rule val api = AppServer()

    /** partnerapp://stories plays the campaign's first story into its second and acknowledges the story seen. */
    @Test
    fun acknowledgesTheStorySeen() {
        val story = """{"page_type":"story_page_type_5","page_data":{"id":"s","duration":1}}"""
        val acks = mutableListOf<String>()
        openStories("$story,$story") { if ("acknowledge-story" in it.path!!) acks += it.body.readUtf8() }
        api.awaitMain { acks.isNotEmpty() }

        val body = JSONObject(acks.first())
        assertEquals(listOf(3, 4, "campaign", 2), listOf(body.get("action_id"), body.get("entity_id"), body.get("entity_type"), body.get("story_index")))
    }

    /**
     * A story's button opens its link. The host's choreographer is paused so that the story's progress runs on the
     * looper's clock (unpaused, Robolectric runs an animation's frames back to back and the story ends at once).
     */
    @Test
    fun aStorysButtonOpensItsLink() {
        val link = """{"text":"Opt in","click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://ads-history"}}}"""
        val home = openStories("""{"page_type":"story_page_type_5","page_data":{"id":"s","duration":30,"bottom_button":$link}}""") {}
        ShadowChoreographer.setPaused(true)
        val button = { home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.flatMap { it.childFragmentManager.fragments }?.filterIsInstance<SingleStoryFragment>()?.firstOrNull()?.binding?.shareStory }
        api.awaitMain { button()?.isShown == true }
        button()!!.performClick()
        api.awaitMain { home.supportFragmentManager.fragments.any { it is AdsHistoryFragment } }

        assertTrue(home.supportFragmentManager.fragments.any { it is AdsHistoryFragment })
    }

    /** A story's share starts the share sheet with the story drawn as an image, which the app's fileprovider serves. */
    @Test
    fun aStorysShareStartsTheShareSheetWithItsImage() {
        val share = """{"text":"Share","click_action":{"type":"share","share":{"text":"Grow with us"}}}"""
        val home = openStories("""{"page_type":"story_page_type_5","page_data":{"id":"s","duration":30,"bottom_button":$share}}""") {}
        ShadowChoreographer.setPaused(true)
        val story = { home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.flatMap { it.childFragmentManager.fragments }?.filterIsInstance<SingleStoryFragment>()?.firstOrNull() }
        api.awaitMain { story()?.binding?.shareStory?.isShown == true }
        story()!!.binding!!.shareStory.performClick()

        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "Grow with us"), listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(home.packageName + ".fileprovider", image.authority)
        // Left open: closing a content stream needs java.io opened to Robolectric, which the test JVM does not do.
        val bitmap = BitmapFactory.decodeStream(home.contentResolver.openInputStream(image))
        assertEquals(story()!!.binding!!.root.width, bitmap.width)
    }

    /** An opened story shows its title (the choreographer paused, as above, keeps the story open). */
    @Test
    fun anOpenedStoryShowsItsTitle() {
        val home = openStories("""{"page_type":"story_page_type_5","page_data":{"id":"s","duration":30,"title":{"text":"Grow faster"}}}""") {}
        ShadowChoreographer.setPaused(true)
        val title = { home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.flatMap { it.childFragmentManager.fragments }?.filterIsInstance<SingleStoryFragment>()?.firstOrNull()?.view?.findViewById<TextView>(R.id.tv_title) }
        api.awaitMain { title()?.text?.toString() == "Grow faster" }

        assertEquals("Grow faster", title()?.text?.toString())
    }

    /** A type 7 story (its page content served as config) shows its overlay in place of its button. */
    @Test
    fun aType7StoryShowsItsOverlay() {
        val button = """"bottom_button":{"text":"Opt in","click_action":{"type":"deeplink","deeplink":{"url":"partnerapp://ads-history"}}}"""
        val home = openStories("""{"page_type":"story_page_type_7","page_data":{"id":"s","duration":30,"config":{"url":"https://img.test/a.png"},$button}}""") {}
        ShadowChoreographer.setPaused(true)
        val story = { home.supportFragmentManager.fragments.filterIsInstance<CampaignsFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.flatMap { it.childFragmentManager.fragments }?.filterIsInstance<SingleStoryFragment>()?.firstOrNull() }
        api.awaitMain { story()?.view?.findViewById<View>(R.id.label_text)?.isAttachedToWindow == true }

        assertTrue(story()!!.view!!.findViewById<View>(R.id.label_text).isAttachedToWindow)
        assertEquals(View.GONE, story()!!.binding!!.shareStory.visibility)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens partnerapp://stories on a server that gives one campaign of [stories] and tells [heard] of each request. */
    private fun openStories(stories: String, heard: (RecordedRequest) -> Unit): TabbedMainActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("stories/get-stories" in request.path!!) """{"stories":[{"ui_object":{"result":{"collection":{"stories":""" +
                    """[$stories]}}},"read_index":0,"asset_id":3,"entity_id":4,"entity_type":"campaign","acknowledge":true}]}"""
                else "{}".also { heard(request) }
            )
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_stories_enabled" to true))
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://stories"), null)
        return home
    }
}
