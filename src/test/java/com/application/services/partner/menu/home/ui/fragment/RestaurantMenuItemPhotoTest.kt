package com.application.services.partner.menu.home.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.CameraFragment

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestaurantMenuItemPhotoTest {
    @get:Rule val api = AppServer()

    /** An item's add-photo, past the guideline, takes a photo from the phone's picker; cropped and submitted, it is uploaded for the item (upload-image) and the menu shows it uploaded. */
    @Test
    fun uploadsAPickedPhotoForTheItem() {
        val flags = listOf("is_food_shot_enabled", "is_photo_picker_bottom_sheet_enabled", "is_android_photo_picker_enabled")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(flags.associateWith { true })
        val asked = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse { asked += request.path!! + " " + request.body.readUtf8(); return MockResponse().setBody(when {
                "menu/get?" in request.path!! -> """{"menuEditable":{"itemEditable":true},"menu":{"categories":[{"categoryId":"k1","name":"Mains",
                    "serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries","entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
                    "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true}]}}"""
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                "menu/upload-image" in request.path!! -> """{"status":"success","menuVersion":"v9"}"""
                else -> "{}" }) }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val menu = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<RestaurantMenuFragment>().firstOrNull() }
        api.awaitMain { menu()?.view?.findViewById<View>(R.id.llAddImageContainer) != null }
        menu()!!.requireView().findViewById<View>(R.id.llAddImageContainer).performClick()
        val guideline = { home.supportFragmentManager.fragments.filterIsInstance<PhotoGuidelineFragment>().lastOrNull()?.view }
        api.awaitMain { guideline() != null }
        guideline()!!.findViewById<View>(R.id.btnNext).performClick()
        val picker = { menu()!!.childFragmentManager.fragments.filterIsInstance<PhotoPickerBottomSheet>().firstOrNull() }
        api.awaitMain { picker()?.contentBinding != null }
        while (shadowOf(home).nextStartedActivityForResult != null) Unit // the screens started before the tap
        picker()!!.contentBinding!!.optionPhoneGallery.performClick()
        api.awaitMain { shadowOf(home).peekNextStartedActivityForResult() != null }
        val photo = File(home.cacheDir, "dal.png").apply { outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(photo.path)))
        val crop = { home.supportFragmentManager.fragments.filterIsInstance<PhotoCropFragment>().firstOrNull { it.view != null } }
        api.awaitMain { crop()?.binding?.cropView?.getCroppedBitmap(com.application.services.uikit.utils.crop.CropImageView.SizeOption.NONE) != null }
        crop()!!.binding!!.btnDone.performClick()
        val snackbar = { menu()!!.binding.snackbar }
        api.awaitMain { asked.any { "menu/upload-image" in it } && snackbar().root.visibility == View.VISIBLE }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(flags.associateWith { false })

        val upload = asked.single { "menu/upload-image" in it }
        assertTrue(upload, "name=\"catalogueId\"" in upload && "c1" in upload && "filename=\"" in upload)
        assertEquals(View.VISIBLE, snackbar().root.visibility)
        assertEquals(home.getString(R.string.photo_upload_success_title_msg), snackbar().tvTitle.text.toString())
    }

    /** The gallery's guideline button, reached past the menu's guideline, shows the outlet's photo guideline over the gallery, without its next step. */
    @Test
    fun galleryGuidelineButtonShowsTheGuideline() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to true))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.application.services.uikit.permissions.PermissionUtils.getStoragePermission())
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> """{"menuEditable":{"itemEditable":true},"menu":{"categories":[{"categoryId":"k1","name":"Mains",
                    "serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries","entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
                    "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true}]}}"""
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos",
                    "photo":[{"imageUrl":"https://example.invalid/tip.jpg","message":"Shoot in daylight"}]}}"""
                else -> "{}" })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val menu = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<RestaurantMenuFragment>().firstOrNull() }
        api.awaitMain { menu()?.view?.findViewById<View>(R.id.llAddImageContainer) != null }
        menu()!!.requireView().findViewById<View>(R.id.llAddImageContainer).performClick()
        val guidelines = { home.supportFragmentManager.fragments.filterIsInstance<PhotoGuidelineFragment>().filter { it.view != null } }
        api.awaitMain { guidelines().isNotEmpty() }
        guidelines().last().requireView().findViewById<View>(R.id.btnNext).performClick()
        val gallery = { home.supportFragmentManager.fragments.filterIsInstance<SelectPhotoFragment>().firstOrNull { it.view != null } }
        api.awaitMain { gallery() != null }
        val before = guidelines().size
        gallery()!!.requireView().findViewById<View>(R.id.tvAction).performClick()
        api.awaitMain { guidelines().size == before + 1 }
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to false))

        assertEquals(before + 1, guidelines().size)
        val shown = guidelines().last().requireView()
        assertEquals("Photo tips", shown.findViewById<Toolbar>(R.id.tbPhotoGuideline).title.toString())
        assertEquals(View.GONE, shown.findViewById<View>(R.id.btnNext).visibility)
    }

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

    /** With the camera already allowed, the gallery's camera tile opens the in-app camera. */
    @Test
    fun galleryCameraTileOpensTheCamera() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to true))
        // The gallery's storage access (both media permissions on the test SDK) and the camera are already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, android.Manifest.permission.CAMERA)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "menu/get?" in request.path!! -> """{"menuEditable":{"itemEditable":true},"menu":{"categories":[{"categoryId":"k1","name":"Mains",
                    "serviceRole":"DELIVERY_TAKEAWAY","subCategories":[{"subCategoryId":"s1","name":"Curries","entities":[{"entityType":"CATALOGUE","entityId":"c1"}]}]}],
                    "catalogues":[{"catalogueId":"c1","name":"Dal","inStock":true}]}}"""
                "menu/info" in request.path!! -> """{"guidelines":{"page_title":"Photo tips","header":"Good photos"}}"""
                else -> "{}" })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = launch() as TabbedMainActivity
        api.awaitMain { home.viewModel.getTabIndex("menu_v3") != null }
        home.binding.navView.findViewById<View>(home.viewModel.getTabIndex("menu_v3")!!)!!.performClick()
        val menu = { home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<RestaurantMenuFragment>().firstOrNull() }
        api.awaitMain { menu()?.view?.findViewById<View>(R.id.llAddImageContainer) != null }
        menu()!!.requireView().findViewById<View>(R.id.llAddImageContainer).performClick()
        val guidelines = { home.supportFragmentManager.fragments.filterIsInstance<PhotoGuidelineFragment>().filter { it.view != null } }
        api.awaitMain { guidelines().isNotEmpty() }
        guidelines().last().requireView().findViewById<View>(R.id.btnNext).performClick()
        val tile = { home.supportFragmentManager.fragments.filterIsInstance<SelectPhotoFragment>().firstOrNull { it.view != null }?.view?.findViewById<View>(R.id.ll_use_camera) }
        api.awaitMain { tile() != null }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_food_shot_enabled" to false))
        tile()!!.performClick()
        home.supportFragmentManager.executePendingTransactions()

        assertTrue(home.supportFragmentManager.fragments.map { it.javaClass.simpleName }.toString(),
            home.supportFragmentManager.fragments.any { it is CameraFragment })
    }
}
