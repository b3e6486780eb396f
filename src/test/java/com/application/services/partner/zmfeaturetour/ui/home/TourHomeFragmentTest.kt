package com.application.services.partner.zmfeaturetour.ui.home

import com.application.services.partner.AppServer
import android.view.View
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.ExternalDeeplinkActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturetour.ui.InstructionBottomSheet
import com.application.services.partner.zmfeaturetour.ui.NewOrderTourBottomSheet
import com.application.services.partner.zmfeaturetour.ui.OrderTourFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.perfmark.NavigationHelpers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class TourHomeFragmentTest {
    @get:Rule val api = AppServer()

    /** Opens the tour (partnerapp://tour) on the server's [steps], starting at [start], and taps "Get started". */
    private fun tour(start: String, steps: String): TourHomeFragment {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if ("tour/fetch" in request.path!!) """{"startStepId":"$start","steps":[$steps],"homeData":{"title":"Welcome","buttonText":"Get started"},"orderData":{"orderIdText":"ID 1","acceptDurationSeconds":30}}"""
                else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val app = RuntimeEnvironment.getApplication()
        NavigationHelpers.openDeepLink(app, "partnerapp://tour", null)
        val activity = Robolectric.buildActivity(ExternalDeeplinkActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val home = { activity.supportFragmentManager.fragments.filterIsInstance<TourHomeFragment>().firstOrNull() }
        api.awaitMain { home()?.binding?.btnGetStarted?.isShown == true }
        home()!!.binding!!.btnGetStarted.performClick()
        return home()!!
    }

    private fun sheet(home: TourHomeFragment) = home.childFragmentManager.fragments.filterIsInstance<NewOrderTourBottomSheet>().first()

    /** The go-online step shows the order tour in the tour's container; switching the outlet on moves the tour on. */
    @Test
    fun goOnlineSwitchStartsTheOrderTour() {
        val home = tour("toggle_on", """{"stepID":"toggle_on","nextStepID":"new_order_receive","userActionRequired":true},{"stepID":"new_order_receive","previousStepID":"toggle_on"}""")
        val order = { home.childFragmentManager.fragments.filterIsInstance<OrderTourFragment>().firstOrNull()?.binding }
        api.awaitMain { order() != null }
        order()!!.switchButton.isChecked = true
        api.awaitMain { home.viewModel.selectionEvent.value?.id == "new_order_receive" }
        assertEquals("new_order_receive", home.viewModel.selectionEvent.value?.id)
    }

    /** On the prep-time step, changing the preparation time moves the tour on to accepting the order. */
    @Test
    fun prepTimeChangeMovesTheTourOn() {
        val home = tour("new_order_view", """{"stepID":"new_order_view","nextStepID":"set_prep_time"},{"stepID":"set_prep_time","previousStepID":"new_order_view","nextStepID":"accept_order","userActionRequired":true},{"stepID":"accept_order","previousStepID":"set_prep_time"}""")
        api.awaitMain { sheet(home).leftBinding != null && sheet(home).bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED }
        sheet(home).binding!!.bind.btnNext.performClick()
        api.awaitMain { home.viewModel.selectionEvent.value?.id == "set_prep_time" }
        sheet(home).stepBinding!!.tvStepAdd.performClick()
        api.awaitMain { home.viewModel.selectionEvent.value?.id == "accept_order" }
        assertEquals("accept_order", home.viewModel.selectionEvent.value?.id)
    }

    /** On the accept step, tapping Accept on the sample order moves the tour on to the order's instructions. */
    @Test
    fun acceptMovesTheTourOn() {
        val home = tour("new_order_view", """{"stepID":"new_order_view","nextStepID":"accept_order"},{"stepID":"accept_order","previousStepID":"new_order_view","nextStepID":"confirm_instruction","userActionRequired":true},{"stepID":"confirm_instruction","previousStepID":"accept_order"}""")
        api.awaitMain { sheet(home).leftBinding != null && sheet(home).bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED }
        sheet(home).binding!!.bind.btnNext.performClick()
        api.awaitMain { home.viewModel.selectionEvent.value?.id == "accept_order" }
        sheet(home).actionBinding!!.btnStatus.performClick()
        api.awaitMain { home.viewModel.selectionEvent.value?.id == "confirm_instruction" }
        assertEquals("confirm_instruction", home.viewModel.selectionEvent.value?.id)
    }

    /** On the instruction step, accepting the order's instruction and confirming moves the tour on. */
    @Test
    fun confirmInstructionMovesTheTourOn() {
        val home = tour("confirm_instruction", """{"stepID":"confirm_instruction","nextStepID":"finish_order","userActionRequired":true},{"stepID":"finish_order","previousStepID":"confirm_instruction"}""")
        val sheet = { home.childFragmentManager.fragments.filterIsInstance<InstructionBottomSheet>().firstOrNull()?.view }
        api.awaitMain { sheet()?.findViewById<View>(R.id.acceptInstructionButton) != null }
        sheet()!!.findViewById<View>(R.id.acceptInstructionButton).performClick()
        sheet()!!.findViewById<View>(R.id.btnConfirm).performClick()
        api.awaitMain { home.viewModel.selectionEvent.value?.id == "finish_order" }
        assertEquals("finish_order", home.viewModel.selectionEvent.value?.id)
    }
}
