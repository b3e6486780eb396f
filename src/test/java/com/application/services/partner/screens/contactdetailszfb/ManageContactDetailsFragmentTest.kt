package com.application.services.partner.screens.contactdetailszfb

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.NavigationHelpers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ManageContactDetailsFragmentTest {
    @get:Rule val api = AppServer()

    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun tall(v: View) { if (v is androidx.recyclerview.widget.RecyclerView) { v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 800, 6000) } else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { tall(g.getChildAt(it)) } } }

    /** The outlet's users (contact details v2) are fetched and listed by role: signed-up users with their details, invited ones with their invite. */
    @Test
    fun listsTheOutletsUsers() {
        val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().also { paths.add(request.path!!) }.setBody(
                if ("contacts/v2/get-all" in request.path!!) """{"contacts":{"owners":{"title":"Owners","user_type":"owner","users":[{"user_id":"5","name":"Asha","description":"Asha Owner","is_self":true}]},"managers":{"title":"Managers","user_type":"manager","users":[{"user_id":"6","name":"Ravi","description":"Ravi Manager"}],"invited_users":[{"invite_id":"9","name":"Neha","phone_label":"Invited: 98xxxx","can_resend_invite":true}]},"add_new_user":true}}"""
                else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://contact-details-v2", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val shown = { tall(activity.window.decorView); texts(activity.window.decorView).let { "Asha Owner" in it && "Ravi Manager" in it && "Invited: 98xxxx" in it } }
        api.awaitMain(shown)

        assertTrue(paths.any { "contacts/v2/get-all" in it })
        assertTrue(shown())
    }

    /** A user's delete icon asks first; confirming deletes the user under their role. */
    @Test
    fun deleteIconDeletesTheUser() {
        val deletes = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "contacts/v2/get-all" in request.path!! -> """{"contacts":{"managers":{"title":"Managers","user_type":"manager","users":[{"user_id":"6","name":"Ravi","description":"Ravi Manager","contact_type":"manager","is_deletable":true}]}}}"""
                "contacts/v2/delete" in request.path!! -> { deletes += request.body.readUtf8(); """{"status":"success"}""" }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://contact-details-v2", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val delete = { tall(activity.window.decorView); activity.window.decorView.findViewById<View>(com.application.services.partner.R.id.icDelete)?.takeIf { it.isShown } }
        api.awaitMain { delete() != null }
        delete()!!.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(com.application.services.partner.R.id.btnPositive)!!.performClick()
        api.awaitMain { deletes.isNotEmpty() }
        assertTrue(deletes.toString(), deletes.single().contains("\"user_id\":\"6\"") && deletes.single().contains("\"role\":\"manager\""))
    }

    /** Add user (partnerapp://add-user) lists the config's roles; a 10-digit phone under the preselected role sends the invite. */
    @Test
    fun addUserSendsTheInvite() {
        val invites = java.util.concurrent.CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "invite/config" in request.path!! -> """{"status":"success","data":{"phone_config":{"default_country_isd":"91"},"role_config":{"title":"Role","role":[{"title":"Manager","role":"manager"}]}}}"""
                "invite/create" in request.path!! -> { invites += request.body.readUtf8(); """{"status":"success","message":"Invite sent"}""" }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(com.application.services.partner.ui.activities.TabbedMainActivity::class.java).setup().get()

        home.handleDeepLink(android.net.Uri.parse("partnerapp://add-user?defaultRole=manager"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment>().firstOrNull() }
        api.awaitMain { (page()?.binding?.llRolesContainer?.childCount ?: 0) > 0 }
        page()!!.binding!!.etPhone.setText("9876543210")
        page()!!.binding!!.btnInviteUser.performClick()
        api.awaitMain { invites.isNotEmpty() }
        assertTrue(invites[0], "9876543210" in invites[0] && "manager" in invites[0])
    }
}
