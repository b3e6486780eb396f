/*
 * Turns a string fragment id and an optional argument Bundle into a ready-made screen, copying
 * only the arguments each screen reads into a fresh Bundle. createTabsFragment serves tab hosts
 * and falls back to the statistics home screen for any unknown or null id. createFragment returns
 * null for ids it does not know. There is no Intent-based entry point, so callers must go through
 * one of the two fragment factories.
 */
package com.application.services.partner.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.statistics.view.DeliveredOrdersDetailsFragment
import com.application.services.partner.statistics.view.StatisticsHomeFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.dynamicfeatures.FeatureRetryMarker
import lorvabex.fragment.LorvaBexHomeFragment
import lorvabex.fragment.ReportingOutletBreakdownFragment
import lorvabex.fragment.ReportingPagerBaseFragment
import lorvabex.fragment.ReportingWidgetInfoBottomSheet
import lorvabex.pages.analytics.AnalyticsFragment
import lorvabex.pages.download.reporting.DownloadReportingFragment

class StatsFeatureImpl : FeatureRetryMarker {

    override fun createTabsFragment(uniqueFragmentId: String?, data: Bundle?): TabsBaseFragment? {
        when (uniqueFragmentId) {
            "LorvaBexHomeFragment" -> return LorvaBexHomeFragment()
            "AnalyticsFragment" -> {
                // The incoming Bundle is turned into a map and back again, then nested under the
                // "bundle" key instead of being passed flat.
                val pageData = if (data != null) ListUtils2.bundleToMap(data) else null
                return AnalyticsFragment().apply {
                    arguments = Bundle().apply {
                        putBundle("bundle", ListUtils2.mapToBundle(pageData))
                    }
                }
            }
            "ReportingPagerBaseFragment" -> {
                // A non-null Bundle that lacks the key still gives false from getBoolean, so the
                // flag is left out of the arguments only when data itself is null.
                val hideBackButton = data?.getBoolean("hide_back_arrow")
                val deepLinkData = data?.getBundle("deeplink_params")
                return ReportingPagerBaseFragment().apply {
                    arguments = Bundle().apply {
                        if (hideBackButton != null) {
                            putBoolean("hide_back_arrow", hideBackButton)
                        }
                        putBundle("deeplink_params", deepLinkData)
                    }
                }
            }
            else -> {
                // The default of true applies only when data is null. A Bundle without the key
                // yields false, so the home screen then gets hide_back_arrow set to false.
                val hideBackButton = data?.getBoolean("hide_back_arrow") ?: true
                return StatisticsHomeFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("hide_back_arrow", hideBackButton)
                    }
                }
            }
        }
    }

    /**
     * Always null; this feature is reached only through its fragment factories.
     */
    override fun createIntent(context: Context): Intent? = null

    override fun createFragment(uniqueFragmentId: String, data: Bundle?): Fragment? =
        when (uniqueFragmentId) {
            "AnalyticsFragment" -> {
                val pageData = if (data != null) ListUtils2.bundleToMap(data) else null
                AnalyticsFragment().apply {
                    arguments = Bundle().apply {
                        putBundle("bundle", ListUtils2.mapToBundle(pageData))
                    }
                }
            }
            "DownloadReportingFragment" -> {
                val deepLinkData = data?.getBundle("deeplink_params")
                DownloadReportingFragment.newInstance(deepLinkData, null, null)
            }

            "ReportingWidgetInfoBottomSheet" -> {
                // Both values are null when data is null or the keys are absent, and they are
                // handed to the sheet without a check.
                val action = data?.getParcelable<OpenBottomSheetAction>("click_action")
                val pageTitle = data?.getString("page_title")
                ReportingWidgetInfoBottomSheet.newInstance(action, pageTitle)
            }

            "DeliveredOrderDetailsFragment" -> {
                // A null Bundle makes this branch return null instead of a fragment. A Bundle
                // without arg_detail_type passes 0 as the detail type.
                data?.let {
                    val detailType = it.getInt("arg_detail_type")
                    DeliveredOrdersDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putInt("arg_detail_type", detailType)
                        }
                    }
                }
            }
            "ReportingOutletBreakdownFragment" -> ReportingOutletBreakdownFragment().apply {
                arguments = Bundle().apply {
                    putBundle("arg_reporting_breakdown_bundle", data)
                }
            }
            else -> null
        }
}
