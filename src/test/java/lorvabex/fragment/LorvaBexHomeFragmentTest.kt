package lorvabex.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.databinding.LottieImageViewBinding
import com.application.services.uikit.snippet.ExpandableTitleData
import com.application.services.uikit.snippet.LottieImageRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LorvaBexHomeFragmentTest {
    @get:Rule val api = AppServer()

    /** The owner hub tab loads its home once and shows the server's rows, the "grow your business" section among them. */
    @Test
    fun showsTheHomeRowsFromOneRequest() {
        val homes = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.contains("owner-hub/home")) homes += path
                return MockResponse().setBody(when {
                    path.contains("home/tabs-config") -> """{"tab_config":[{"id":1,"deeplink":"partnerapp://owner-hub","title":"Hub"}],""" +
                        """"activeColor":"#000000","inactiveColor":"#888888"}"""
                    path.contains("owner-hub/home") -> """{"grow_business_section":{"title":"Grow your business",""" +
                        """"sub_sections":[{"title":"Run ads","sub_title":"Reach more diners","deeplink":"partnerapp://ads"}]}}"""
                    else -> "{}"
                })
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        var hub: LorvaBexHomeFragment? = null
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { if (f is LorvaBexHomeFragment) hub = f }
        }, true)

        api.awaitMain { hub?.adapter?.currentList?.any { it is ExpandableTitleData } == true }
        // A hub that reloads after each list it shows would ask again within this while
        api.awaitMain { homes.size > 1 }

        val list = hub!!.binding!!.rvLorvaBex
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Grow your business", "Run ads", "Reach more diners")))
        assertEquals(1, homes.size)
    }

    /** The festive banner of the owner hub, set up with an image and no aspect ratio, shows its image (binding it threw). */
    @Test
    fun showsTheFestiveImageWithoutAspectRatio() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
            "home_festive_json" to """{"image_url":"https://images.example/festive.png","bg_color_hash":"#FFF1E0"}"""))
        try {
            api.server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                    if (request.path!!.contains("home/tabs-config")) """{"tab_config":[{"id":1,"deeplink":"partnerapp://owner-hub","title":"Hub"}],""" +
                        """"activeColor":"#000000","inactiveColor":"#888888"}""" else "{}"
                )
            }
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
            PartnerSettings.putString("access_token", "at-1")
            ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
            val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
            var hub: LorvaBexHomeFragment? = null
            home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { if (f is LorvaBexHomeFragment) hub = f }
            }, true)
            api.awaitMain { hub?.adapter?.currentList?.any { it is LottieImageRvData } == true }

            val list = hub!!.binding!!.rvLorvaBex
            list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
            val row = list.findViewHolderForAdapterPosition(hub!!.adapter!!.currentList.indexOfFirst { it is LottieImageRvData }) as ViewBindingViewHolder<*>
            assertEquals(View.VISIBLE, (row.binding as LottieImageViewBinding).image.visibility)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("home_festive_json" to ""))
        }
    }
}
