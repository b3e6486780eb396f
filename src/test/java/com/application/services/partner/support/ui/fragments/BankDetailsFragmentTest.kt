package com.application.services.partner.support.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet

@RunWith(AppTestRunner::class)
class BankDetailsFragmentTest {
    @get:Rule val api = AppServer()

    /** The outlet's bank details (partnerapp://update-bank-details) show the account; its edit button opens the edit form. */
    @Test
    fun showsTheAccountAndOpensItsEditForm() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if ("bank/get" in request.path!!) """{"title":"Bank details","account_number":{"title":"Account","text":"XXXX1234"},""" +
                    """"btn_text":"Edit","is_edit_enabled":true,"edit_bank_details_page":{}}""" else "{}"
            )
        }
        PartnerSettings.putString("access_token", "at-1")
        PartnerSettings.putString("user_id_str", "7")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.handleDeepLink(Uri.parse("partnerapp://update-bank-details"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<BankDetailsFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.tvAcNumber?.text?.toString() == "XXXX1234" }
        page()!!.binding!!.btnEdit.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<SupportBankDetailsFragment>().firstOrNull() }
        api.awaitMain { edit()?.isResumed == true }

        assertEquals(true, edit()?.isResumed)
    }

    /** A bank change that needs a cancelled cheque: the picked cheque enables the save button, which raises the ticket with it. */
    @Test
    fun raisesTheBankChangeTicketWithTheCheque() {
        val tickets = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "bank/get" in request.path!! -> """{"title":"Bank details","btn_text":"Edit","is_edit_enabled":true,"ticket_params":{"issue_type":"Bank"},""" +
                    """"edit_bank_details_page":{"btn_text":"Save","show_cheque_upload_option":true,"upload_cheque_details":{}}}"""
                "presigned-url" in request.path!! -> """{"presigned_url":"${api.server.url("/docs/cheque.png")}","file_path":"docs/cheque.png"}"""
                "ticket/create" in request.path!! -> { tickets += request.body.readUtf8(); "{}" }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://update-bank-details"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<BankDetailsFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.btnEdit?.text?.toString() == "Edit" }
        page()!!.binding!!.btnEdit.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<SupportBankDetailsFragment>().firstOrNull() }
        api.awaitMain { edit()?.binding != null }
        val form = edit()!!.binding!!
        listOf(form.tetAccountHolderName, form.tetAccountNumber, form.tetConfirmAccountNumber, form.tetIfsc, form.tetIban)
            .zip(listOf("A Kumar", "123456", "123456", "HDFC0001", "IN01")).forEach { (field, text) -> (field as com.zomato.sushilib.molecules.inputfields.SushiTextInputField).editText.setText(text) }
        edit()!!.uploadChequeBinding!!.tvUploadButton.performClick()
        val file = File(home.cacheDir, "cheque.png").apply { writeText("cheque") }
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        api.awaitMain { form.btnAction.isEnabled }
        assertEquals(true, form.btnAction.isEnabled)
        form.btnAction.performClick()
        api.awaitMain { tickets.isNotEmpty() }

        assertEquals("Bank docs/cheque.png cheque.png", JSONObject(tickets.single()).run { "${getString("issue_type")} ${getString("attachment_path")} ${getString("attachment_name")}" })
    }

    /** A bank change without a cheque: save opens the OTP sheet, whose confirmed code sends the update; its dialog's button reloads the bank page. */
    @Test
    fun updatesTheBankDetailsWithTheOtp() {
        val updates = CopyOnWriteArrayList<String>()
        val loads = java.util.concurrent.atomic.AtomicInteger()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(when {
                "bank/get" in request.path!! -> { loads.incrementAndGet(); """{"title":"Bank details","btn_text":"Edit","is_edit_enabled":true,"edit_bank_details_page":{"btn_text":"Save"}}""" }
                "bank/update" in request.path!! -> { updates += request.body.readUtf8(); """{"dialog_data":{"title":"Updated","positive_btn":{"text":"OK","type":"success"}}}""" }
                else -> "{}"
            })
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen", deliveryEnabled = 1))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.handleDeepLink(Uri.parse("partnerapp://update-bank-details"), null)
        val page = { home.supportFragmentManager.fragments.filterIsInstance<BankDetailsFragment>().firstOrNull() }
        api.awaitMain { page()?.binding?.btnEdit?.text?.toString() == "Edit" }
        page()!!.binding!!.btnEdit.performClick()
        val edit = { home.supportFragmentManager.fragments.filterIsInstance<SupportBankDetailsFragment>().firstOrNull() }
        api.awaitMain { edit()?.binding != null }
        val form = edit()!!.binding!!
        listOf(form.tetAccountHolderName, form.tetAccountNumber, form.tetConfirmAccountNumber, form.tetIfsc, form.tetIban)
            .zip(listOf("A Kumar", "123456", "123456", "HDFC0001", "IN01")).forEach { (field, text) -> (field as com.zomato.sushilib.molecules.inputfields.SushiTextInputField).editText.setText(text) }
        form.btnAction.performClick()
        val sheet = { edit()!!.childFragmentManager.fragments.filterIsInstance<OtpVerificationBottomSheet>().firstOrNull() }
        api.awaitMain { sheet()?.binding != null }
        sheet()!!.binding!!.otpInput!!.setText("123456")
        sheet()!!.binding!!.cancelButton.performClick()
        api.awaitMain { ShadowDialog.getLatestDialog() is com.application.services.uikit.customviews.MaterialDialog }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.application.services.partner.R.id.btnPositive)!!.performClick()
        api.awaitMain { loads.get() == 2 && edit() == null }

        assertEquals("123456 123456 HDFC0001 2", JSONObject(updates.single()).run {
            "${getString("otp")} ${getJSONObject("bank_info").getString("account_number")} ${getJSONObject("bank_info").getString("ifsc_code")} ${loads.get()}" })
    }
}
