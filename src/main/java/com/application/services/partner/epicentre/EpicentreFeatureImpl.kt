/*
 * Maps string fragment ids to new fragment instances and builds the intent that opens
 * EpicentreActivity, through the FeatureNavigator interface. createFragment covers every known id,
 * while createTabsFragment covers only the four whose fragments are TabsBaseFragment; both return
 * null for unknown ids. Most branches hand the incoming bundle over as arguments, and a few
 * replace a null bundle with an empty one. Three branches build new arguments from a deeplink
 * string or a copied map instead.
 */
package com.application.services.partner.epicentre

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.epicentre.kamchat.domain.KamChatListFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingResSelectorFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListDetailsTabFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListDriveResponseUserInputFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListResDrivesFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListTabFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.epicentre.ui.fragments.MetricDetailFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigator
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.queryParamsToMap

internal class EpicentreFeatureImpl : FeatureNavigator {

    /**
     * The intent carries no extras; only the caller's context and the activity class are set.
     */
    override fun createIntent(context: Context): Intent =
        Intent(context, EpicentreActivity::class.java)

    /**
     * Ids match exactly and case-sensitively. When the bundle is null, the GrowthCentreGovCm
     * details, drive-response input, drives and GrowthCentreGovCm branches get an empty Bundle, so
     * their arguments are never null. The other direct branches set arguments to null.
     */
    override fun createFragment(uniqueFragmentId: String, bundle: Bundle?): Fragment? {
        return  when(uniqueFragmentId){
            "LeadListTabFragment" ->LeadListTabFragment().apply { arguments = bundle }
            "GrowthCentreGovCmDetailsFragment" ->GrowthCentreGovCmDetailsFragment()
                .apply { arguments = bundle ?: Bundle() }

            "MeetingsFragment" -> MeetingsFragment().apply { arguments = bundle }
            "AddMeetingsFragment" -> AddMeetingFragment().apply { arguments = bundle }
            "LeadListDriveResponseUserInputFragment"->LeadListDriveResponseUserInputFragment()
                .apply { arguments = bundle ?: Bundle() }

            "LeadListResDrivesFragment" ->LeadListResDrivesFragment()
                .apply { arguments = bundle ?: Bundle() }

            "GrowthCentreGovCmFragment" ->GrowthCentreGovCmFragment().apply { arguments = bundle ?: Bundle() }

            "GrowthCentreDetailsFragment" ->GrowthCentreDetailsFragment()
                .apply { arguments = bundle }

            "MeetingResSelect" ->MeetingResSelectorFragment().apply { arguments = bundle }

            "GrowthCentreFragment" ->GrowthCentreFragment().apply { arguments = bundle }

            "LeadListDetailsTabFragment" ->LeadListDetailsTabFragment()
                .apply { arguments = bundle }

            "EpicentreMetricDetailFragment"->{
                // A missing key gives the empty-string default, and the elvis covers a null
                // bundle, so deeplinkUri is never null. For example, a null bundle yields "".
                val deeplinkUri=bundle?.getString("deeplink","")?: ""
                // Only the deeplink entry is carried over; every other key in the incoming bundle
                // is dropped.
                MetricDetailFragment().apply { arguments= Bundle().apply { putString("deeplink", deeplinkUri) } }
            }
            "LeaderboardRankingFragment" ->{
                // This is null only when the bundle itself is null, because a missing key falls
                // back to the empty string.
                val deeplink = bundle?.getString("deeplink","")
                // A present deeplink, even an empty one, is parsed and its query parameters are
                // turned into a map and then into a Bundle; only a null bundle skips straight to
                // an empty Bundle.
                val deeplinkBundle = if (deeplink != null) {
                    deeplink.parseUriSafe().queryParamsToMap().mapToBundle()
                } else {
                    Bundle()
                }
                LeaderboardRankingFragment.newInstance(deeplinkBundle, "", true)
            }

            "KamChatListFragment" ->{
                // The bundle is copied into a map and back, then nested under the "bundle" key, so
                // the fragment finds its data in that inner bundle rather than at the top level of
                // its arguments. dataBundle is null when no bundle is passed.
                val dataBundle = bundle?.bundleToMap()
                KamChatListFragment().apply {
                    arguments = Bundle().apply { putBundle("bundle", dataBundle.mapToBundle()) }
                }
            }
            else->null
        }
    }
    /**
     * Only four ids produce a fragment; a null or unknown id gives null. Unlike some
     * createFragment branches, null extras stay null as arguments here.
     */
    override fun createTabsFragment(uniqueFragmentId: String?, extras: Bundle?): TabsBaseFragment? = when(uniqueFragmentId){
        "LeadListTabFragment" ->LeadListTabFragment().apply { arguments = extras }

        "KamChatListFragment" ->{
            // This uses the same copy-and-nest under "bundle" as the matching createFragment
            // branch, so both entry points give KamChatListFragment arguments of the same shape.
            val dataBundle = extras?.bundleToMap()
            KamChatListFragment().apply {
                arguments = Bundle().apply { putBundle("bundle", dataBundle.mapToBundle()) }
            }
        }
        "GrowthCentreFragment" ->GrowthCentreFragment().apply { arguments = extras }

        "LeadListDetailsTabFragment" ->LeadListDetailsTabFragment()
            .apply { arguments = extras }

        else->null
    }

}
