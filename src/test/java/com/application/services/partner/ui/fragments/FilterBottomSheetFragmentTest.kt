package com.application.services.partner.ui.fragments

import android.net.Uri
import android.view.View
import com.application.services.partner.AppServer
import com.application.services.partner.AppTestRunner
import com.application.services.partner.R
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.ui.fragments.PastOrdersFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.datepicker.MaterialDatePicker
import lorvabex.fragment.ReportingFragment
import lorvabex.fragment.ReportingPagerBaseFragment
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
class FilterBottomSheetFragmentTest {
    @get:Rule val api = AppServer()

    /** The order history's filter sheet lists the filters' categories; a tap on the second shows that category's filters. */
    @Test
    fun categoryTapShowsItsFilters() {
        val history = """{"hasMore":false,"count":0,"snippets":[],"filters":[
            {"id":"1","name":"Status","key":"state","selection_type":"multi","items":[{"name":"Delivered","value":"DELIVERED"}]},
            {"id":"2","name":"Payment","key":"payment_mode","selection_type":"multi","items":[{"name":"Online","value":"ONLINE"},{"name":"Cash","value":"CASH"}]}]}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(if ("order/history/get-all" in request.path!!) history else "{}")
        }
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://past-orders"), null)
        val screen = { home.supportFragmentManager.fragments.filterIsInstance<PastOrdersFragment>().firstOrNull() }
        api.awaitMain { screen()?.viewModel?.filterMap?.isNotEmpty() == true }

        screen()!!.requireView().performClick() // the filter chip's tap opens the filter sheet
        val sheet = { screen()!!.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().firstOrNull()?.binding }
        api.awaitMain { (sheet()?.rvCategoryFilter?.childCount ?: 0) > 1 }
        sheet()!!.rvCategoryFilter.getChildAt(1).performClick()
        val values = { (sheet()!!.rvItemFilter.adapter as ListAdapter).currentList.filterIsInstance<FilterTypeItem>().map { it.filterValue } }
        api.awaitMain { values() == listOf("ONLINE", "CASH") }

        assertEquals(listOf("ONLINE", "CASH"), values())
    }

    /** Business reports' filter sheet loads its filters from the server; a date filter row's tap opens its date picker. */
    @Test
    fun dateRowOpensItsPicker() {
        val header = """"sticky_header":{"bottom_container":{"left_image":{"click_action":{"type":"api_call_on_tap","api_call_on_tap":{"url":"reporting/filters"}}}}}"""
        val filters = """{"filters":[{"filter_category":{"title":{"text":"Date"},"is_selected":true},"filter_items":[{"radio_snippet_type_1":""" +
            """{"title":{"text":"Custom date"},"identity":{"key":"date_format","value":"custom"},"click_action":{"type":"open_date_picker","open_date_picker":{"min_date":"2020-01-01"}}}}]}]}"""
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                "reporting/get-all-tabs" in request.path!! -> """{"tabs":[{"title":"Sales","is_selected":true,"api_params":"selected_tab=sales","tab_data":{"results":[],$header}}]}"""
                "reporting/filters" in request.path!! -> filters
                else -> "{}"
            })
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = arrayOf("zmfeaturestats")
        PartnerSettings.putString("access_token", "at-1")
        ConfigManager.saveRestaurantConfig(Restaurant(id = "11", resId = 11L, name = "Test Kitchen"))
        val home = Robolectric.buildActivity(TabbedMainActivity::class.java).setup().get()
        home.handleDeepLink(Uri.parse("partnerapp://reporting"), null)
        val tab = { home.supportFragmentManager.fragments.filterIsInstance<ReportingPagerBaseFragment>().firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<ReportingFragment>()?.firstOrNull() }
        api.awaitMain { tab()?.binding?.clGroup?.visibility == View.VISIBLE }

        tab()!!.binding!!.clGroup.performClick() // the filter card opens the filter sheet
        val sheet = { tab()!!.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetFragment>().firstOrNull() }
        val row = { sheet()?.binding?.rvItemFilter?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.cbRightFilter) != null } } }
        api.awaitMain { row() != null }
        row()!!.findViewById<View>(R.id.cbRightFilter).performClick()
        api.awaitMain { sheet()!!.childFragmentManager.fragments.any { it is MaterialDatePicker<*> } }

        assertTrue(sheet()!!.childFragmentManager.fragments.any { it is MaterialDatePicker<*> })
    }
}
