package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.Resource
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.TicketResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SalesForceViewModelTest {
    @get:Rule val api = AppServer()

    private fun viewModel() = SupportViewModelFactory(RuntimeEnvironment.getApplication())
        .create(SalesForceViewModel::class.java)

    /** The support form's view model opens a ticket with the form's fields and publishes the created ticket. */
    @Test
    fun opensATicket() {
        api.reply("""{"ticket_id":"77","ticket_number":"TK-77"}""")
        val vm = viewModel()

        vm.uploadFile("Payments", "Payout late", "Weekly payout", "Not received", "O-5")
        api.awaitMain { vm.submitResult.value?.status != Resource.Status.LOADING }

        assertEquals(Resource.Status.SUCCESS, vm.submitResult.value!!.status)
        assertEquals("TK-77", (vm.submitResult.value!!.data as TicketResponse).ticketNumber)
        val sent = api.request()
        assertEquals("/merchant-app/support/ticket/create", sent.path)
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("Payments", body.getString("issue_type"))
        assertEquals("O-5", body.getString("order_id"))
    }

    /** A refused ticket publishes an error with the server's message. */
    @Test
    fun refusedTicketShowsTheServerMessage() {
        api.reply("""{"message":"Too many tickets"}""", code = 429)
        val vm = viewModel()

        vm.uploadFile("Payments", "Payout late", null, "Not received")
        api.awaitMain { vm.submitResult.value?.status != Resource.Status.LOADING }

        assertEquals(Resource.Status.ERROR, vm.submitResult.value!!.status)
        assertEquals("Too many tickets", vm.submitResult.value!!.message)
    }
}
