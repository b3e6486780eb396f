package com.application.services.partner.support.screens.tapes.addressinput

import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.screens.tapes.orderconfirmation.TapeOrderConfirmationBottomSheet
import com.application.services.partner.support.screens.tapes.tapesize.TapeSizeSelectionFragment
import com.application.services.partner.support.screens.tapes.unitselection.TapeUnitSelectionBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.application.services.uikit.customviews.MaterialDialog

@RunWith(AppTestRunner::class)
class SupportAddressInputFragmentTest {
    @get:Rule val api = AppServer()

    /** A help topic that orders tapes: its button opens the address form, whose submit raises the tapes ticket. */
    @Test
    fun ordersTapesToTheTypedAddress() {
        val tickets = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                return MockResponse().setBody(
                    """{"status":"success","options":[{"option_id":"12","type":"default","text":{"value":"Order tapes"},"meta":{"issue":"Tapes",""" +
                        """"ticket_description":"Tapes order","form_data":{},"button":{"title":{"value":"Order"},"action_type":"order_tapes"}}}]}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option?option_id=12"), null)
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        api.awaitMain { topic()?.supportOption != null }
        topic()!!.binding.optionDetailBottomActionButton.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<SupportAddressInputFragment>().firstOrNull() }
        api.awaitMain { form()?.binding != null }
        form()!!.binding!!.phoneInput.editText!!.setText("9876543210")
        form()!!.binding!!.nameInput.editText!!.setText("1 Mall Road")
        form()!!.binding!!.actionButton.performClick()
        api.awaitMain { tickets.isNotEmpty() && home.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Tapes order\n9876543210\n1 Mall Road", JSONObject(tickets.single()).getString("issue_description"))
    }

    /** While the tapes ticket is being raised, the button shows the spinner and takes no second tap; both end with the answer. */
    @Test
    fun showsTheSpinnerWhileTheTicketIsRaised() {
        val tickets = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("ticket/create" in request.path!!) tickets += request.body.readUtf8()
                return MockResponse().setBody(
                    """{"status":"success","options":[{"option_id":"12","type":"default","text":{"value":"Order tapes"},"meta":{"issue":"Tapes",""" +
                        """"ticket_description":"Tapes order","form_data":{},"button":{"title":{"value":"Order"},"action_type":"order_tapes"}}}]}"""
                )
            }
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://option?option_id=12"), null)
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        api.awaitMain { topic()?.supportOption != null }
        topic()!!.binding.optionDetailBottomActionButton.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<SupportAddressInputFragment>().firstOrNull() }
        api.awaitMain { form()?.binding != null }
        val binding = form()!!.binding!!
        binding.phoneInput.editText!!.setText("9876543210")
        binding.nameInput.editText!!.setText("1 Mall Road")
        binding.actionButton.performClick()

        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertFalse(binding.actionButton.isClickable)
        api.awaitMain { tickets.isNotEmpty() && home.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(1, tickets.size)
    }

    /** A cart-enabled tapes topic: the address form goes on to the sizes; a size, one unit and the confirm button place the order, whose dialog closes the topic. */
    @Test
    fun ordersTapesThroughTheCart() {
        val orders = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "tapes/order" in request.path!! -> { orders += request.body.readUtf8(); """{"status":"success","dialog":{"title":"Order placed","positive_btn":{"text":"OK"}}}""" }
                "validate-pincode" in request.path!! -> """{"is_valid":true,"city_id":3,"city_name":"Pune","state":"MH"}"""
                "tapes/cart" in request.path!! -> "{}"
                else -> """{"status":"success","options":[{"option_id":"12","type":"default","text":{"value":"Order tapes"},"meta":{"is_cart_enabled":true,""" +
                    """"menu":[{"item_id":5,"item_name":"Tape","tape_type":"2 inch","price":100}],"button":{"title":{"value":"Order"},"action_type":"order_tapes"}}}]}"""
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://option?option_id=12"), null)
        val topic = { home.supportFragmentManager.fragments.filterIsInstance<SupportOptionDetailFragment>().firstOrNull() }
        api.awaitMain { topic()?.supportOption != null }
        topic()!!.binding.optionDetailBottomActionButton.performClick()
        val form = { home.supportFragmentManager.fragments.filterIsInstance<SupportAddressInputFragment>().firstOrNull() }
        api.awaitMain { form()?.binding != null }
        form()!!.binding!!.phoneInput.editText!!.setText("9876543210")
        form()!!.binding!!.nameInput.editText!!.setText("1 Mall Road")
        form()!!.binding!!.pincodeInput.editText!!.setText("411001")
        api.awaitMain { form()!!.viewModel.city == "Pune" }
        form()!!.binding!!.actionButton.performClick()

        val sizes = { home.supportFragmentManager.fragments.filterIsInstance<TapeSizeSelectionFragment>().firstOrNull() }
        val size = { sizes()?.view?.findViewById<RecyclerView>(R.id.tape_size_rv)?.apply { measure(800, 800); layout(0, 0, 800, 800) }?.findViewHolderForAdapterPosition(0) }
        api.awaitMain { size() != null }
        size()!!.itemView.performClick()
        val units = { sizes()!!.childFragmentManager.fragments.filterIsInstance<TapeUnitSelectionBottomSheet>().firstOrNull() }
        api.awaitMain { units()?.binding?.tapesRv?.apply { measure(800, 800); layout(0, 0, 800, 800) }?.findViewHolderForAdapterPosition(0) != null }
        units()!!.binding!!.tapesRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.increment).performClick()
        units()!!.binding!!.actionButton.performClick()
        val confirm = { sizes()!!.childFragmentManager.fragments.filterIsInstance<TapeOrderConfirmationBottomSheet>().firstOrNull() }
        api.awaitMain { confirm()?.viewModel?.store?.stateFlow?.value?.tapeOrderSummary?.status == Resource.Status.SUCCESS }
        confirm()!!.binding!!.primaryButton.performClick()
        api.awaitMain { orders.isNotEmpty() }

        val order = JSONObject(orders.single())
        assertEquals("5", order.getJSONArray("items").getJSONObject(0).getString("item_id"))
        assertEquals("9876543210 1 Mall Road 411001 Pune", order.getJSONObject("customer_details").run { "${getString("mobile")} ${getString("address")} ${getString("pincode")} ${getString("city")}" })
        api.awaitMain { ShadowDialog.getLatestDialog() is MaterialDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        api.awaitMain { topic() == null }
        assertEquals(null, topic())
    }
}
