package com.application.services.partner.menu.zomatogallery

import android.app.Activity
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.menu.catalogue.ui.fragment.MenuPhotoPreviewFragment
import com.application.services.partner.menu.home.ui.fragment.PhotoPickerBottomSheet
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.ImageSnippetData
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
class ZomatoGalleryFragmentTest {
    @get:Rule val api = AppServer()

    /**
     * An item's add-photo on the menu, past the guideline, offers the outlet's gallery in the picker: it opens with the served
     * photos; the one picked, previewed and submitted is mapped to the item (map-image-item) and the menu shows it uploaded.
     */
    @Test
    fun picksFromTheGallery() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to true, "is_photo_picker_bottom_sheet_enabled" to true))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.application.services.uikit.permissions.PermissionUtils.getStoragePermission())
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { asked += request.path!! + " " + request.body.readUtf8(); return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> """{"menuEditable":{"itemEditable":true,"canAddNewItem":true},"menu":{"categories":[{"categoryId":"k1","name":"Mains",
                    "serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries","entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
                    "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true}]}}"""
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                "get-image-gallery" in request.path!! -> """{"data":[{"filter_text":"Food","filter_type":"FOOD","count":1,
                    "media":[{"mediaGalleryId":"g7","url":"https://example.invalid/g7.jpg"}]}]}"""
                "map-image-item" in request.path!! -> """{"status":"success","menuVersion":"v9"}"""
                else -> "{}" }) }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val menu = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<RestaurantMenuFragment>().firstOrNull() }
        val guideline = { home.supportFragmentManager.fragments.filterIsInstance<PhotoGuidelineFragment>().lastOrNull()?.view }
        api.awaitMain { menu()?.view?.findViewById<View>(com.application.services.partner.R.id.llAddImageContainer) != null }
        menu()!!.requireView().findViewById<View>(com.application.services.partner.R.id.llAddImageContainer).performClick()
        api.awaitMain { guideline() != null }
        guideline()!!.findViewById<View>(com.application.services.partner.R.id.btnNext).performClick()
        val picker = { menu()!!.childFragmentManager.fragments.filterIsInstance<PhotoPickerBottomSheet>().firstOrNull() }
        api.awaitMain { picker()?.contentBinding != null }
        picker()!!.contentBinding!!.optionZGallery.performClick()
        val gallery = { home.supportFragmentManager.fragments.filterIsInstance<ZomatoGalleryFragment>().firstOrNull { it.view != null } }
        api.awaitMain { gallery()?.galleryAdapter?.currentList.orEmpty().any { it is ImageSnippetData } }
        assertEquals(listOf("https://example.invalid/g7.jpg"), gallery()!!.galleryAdapter.currentList.filterIsInstance<ImageSnippetData>().map { it.imageUrl })
        clickable(gallery()!!.binding!!.galleryList.findViewHolderForAdapterPosition(gallery()!!.galleryAdapter.currentList.indexOfFirst { it is ImageSnippetData })!!.itemView)!!.performClick()
        api.awaitMain { gallery()!!.viewModel.selectedMediaData.value != null }
        gallery()!!.binding!!.actionButton.performClick()
        val preview = { home.supportFragmentManager.fragments.filterIsInstance<MenuPhotoPreviewFragment>().firstOrNull { it.view != null } }
        api.awaitMain { preview() != null }
        preview()!!.contentBinding!!.submitButton.performClick()
        val snackbar = { menu()!!.binding.snackbar }
        api.awaitMain { snackbar().root.visibility == View.VISIBLE }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to false, "is_photo_picker_bottom_sheet_enabled" to false))

        assertTrue(asked.toString(), asked.any { "get-image-gallery?type=ALL" in it })
        val mapped = asked.single { "map-image-item" in it }
        assertTrue(mapped, "\"g7\"" in mapped && "\"c1\"" in mapped)
        assertEquals(View.VISIBLE, snackbar().root.visibility)
        assertEquals(home.getString(com.application.services.partner.R.string.photo_upload_success_title_msg), snackbar().tvTitle.text.toString())
    }

    /** The first view of [v] (itself or inside it) that takes clicks. */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** The launcher intent of the app, followed to the screen it reaches. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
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
