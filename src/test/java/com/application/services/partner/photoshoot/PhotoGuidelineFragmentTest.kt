package com.application.services.partner.photoshoot

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.ImageGuideline
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.menu.home.helper.ItemImageUploaderImpl
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PhotoGuidelineFragmentTest {
    @get:Rule val api = AppServer()

    /** The menu's photo guideline opens over the home and its video preview opens the guideline video. */
    @Test
    fun opensTheGuidelineVideo() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as androidx.fragment.app.FragmentActivity
        api.awaitMain { home.supportFragmentManager.fragments.isNotEmpty() }
        val guideline = Gson().fromJson("""{"page_title":"Photo tips","header":"Shoot in daylight","video":{"id":"v1","video_embed_url":"https://example.invalid/v1"}}""", ImageGuideline::class.java)
        ItemImageUploaderImpl.showImageGuideline("source_menu_list", true, false, guideline, null, home.supportFragmentManager.fragments.first())
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<PhotoGuidelineFragment>().firstOrNull()?.view }
        api.awaitMain { screen() != null }

        screen()!!.findViewById<View>(R.id.youtubePlayerPreviewView)!!.performClick()
        assertEquals("https://example.invalid/v1", shadowOf(home).nextStartedActivity?.dataString)
    }

    /** The guideline's back arrow closes it, back to the screen that opened it. */
    @Test
    fun backArrowClosesTheGuideline() {
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as androidx.fragment.app.FragmentActivity
        api.awaitMain { home.supportFragmentManager.fragments.isNotEmpty() }
        val guideline = Gson().fromJson("""{"page_title":"Photo tips","header":"Shoot in daylight"}""", ImageGuideline::class.java)
        ItemImageUploaderImpl.showImageGuideline("source_menu_list", true, false, guideline, null, home.supportFragmentManager.fragments.first())
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<PhotoGuidelineFragment>().firstOrNull()?.view }
        api.awaitMain { screen() != null }

        val toolbar = screen()!!.findViewById<Toolbar>(R.id.tbPhotoGuideline)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        api.awaitMain { screen() == null }
        assertNull(screen())
    }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames =
            arrayOf("zmfeaturelogin", "zmfeaturesupport", "zmfeatureorder", "zmfeaturemenu")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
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
