package com.application.services.partner.support

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.utils.dynamicfeatures.getDynamicFeature
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SupportFeatureImplTest {
    @get:Rule val api = AppServer()

    /** The order screens' complaint feedback goes through the support module to the app's server. */
    @Test
    fun sendsComplaintFeedback() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturesupport")
        api.reply("""{"status":"success","message":"Thanks"}""")
        val support = DynamicFeatureManager.getInstance(app).getDynamicFeature("zmfeaturesupport") as SupportFeedbackApi

        val state = support.requestSupportFeedback("O-5", "Order", "Complaint", true, "Late", "9", Dispatchers.Main, null)
        state.observeForever { }
        api.awaitMain { state.value?.status == Resource.Status.SUCCESS || state.value?.status == Resource.Status.ERROR }

        assertEquals(Resource.Status.SUCCESS, state.value?.status)
        val sent = api.request()
        assertEquals("/merchant-app/support/feedback", sent.path)
        assertEquals("positive", JSONObject(sent.body.readUtf8()).getString("feedback"))
    }
}
