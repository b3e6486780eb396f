/*
 * Gives ads fragments a shared view model slot, a lookup of the DIY home fragment by its tag, and
 * deep link routing. handleDeepLink picks a route key from the link, either the scheme or a path
 * segment. For known keys it resets or pops the parent fragment back stack and shows an ads
 * screen, some through the hosting BaseActivity and some through showFragmentInActivity.
 * Budget-variant and subscription-package keys return without any action. Links with no matching
 * key go through checks on the ads path and are then passed to the activity if it is a
 * DeepLinkHandler.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.application.services.partner.ads.viewmodels.AdsSharedViewModel
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.LazyStubFragment

abstract class AdsBaseFragment : LazyStubFragment() {
    var sharedViewModel: AdsSharedViewModel? = null

    fun getDiyHomeFragment(): AdsDiyHomeFragment? = findDiyHomeFragment()

    /**
     * Returns null when the fragment has no activity, when no fragment holds the tag, or when the
     * tagged fragment is of another type.
     */
    fun findDiyHomeFragment(): AdsDiyHomeFragment? {
        return activity
            ?.supportFragmentManager
            ?.findFragmentByTag("AdsDiyHomeFragment") as? AdsDiyHomeFragment
    }

    override fun handleDeepLink(deeplink: Uri?, pageParams: Bundle?) {
        val uri = deeplink ?: return

        // For a link on this host the first path segment is skipped, so the route key is the
        // second segment; for any other host it is the first segment.
        var i = if (uri.host.equals("www.partner-portal.example", ignoreCase = true)) 1 else 0
        var p2 = uri.scheme
        if (uri.scheme != null) {
            val p0 = uri.pathSegments.getOrNull(i)
            if(p0!=null && p0.isNotBlank()){
                p2 = p0;
            }
        }
       when(p2) {
           "ad-home-list" -> {
               // The inclusive pop back to the name of the bottom entry stops earlier screens from
               // staying under the new home list, which is shown with pageType 1.
               val act = activity as? BaseActivity ?: return
               // Clear entire back stack
               parentFragmentManager.popBackStack(
                   parentFragmentManager.getBackStackEntryAt(0).name,
                   FragmentManager.POP_BACK_STACK_INCLUSIVE
               )
               act.showFragment(
                   AdsDiyHomeFragment.newInstance(pageType = 1),
               )
               return
            }
           "ad-create-home" -> {
               val act = activity as? BaseActivity ?: return
               // Clear entire back stack
               parentFragmentManager.popBackStack(
                     parentFragmentManager.getBackStackEntryAt(0).name,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
               )
               act.showFragment(
                   AdsDiyHomeFragment.newInstance(pageType = 0),
               )
               return
            }
            "ad-list-detail" -> {
               // This is the same reset as the home list, but the deep link is also passed to
               // newInstance along with pageType 1.
               val act = activity as? BaseActivity ?: return

               parentFragmentManager.popBackStack(
                   parentFragmentManager.getBackStackEntryAt(0).name,
                   FragmentManager.POP_BACK_STACK_INCLUSIVE
               )
               act.showFragment(
                   AdsDiyHomeFragment.newInstance(
                       deeplink = deeplink,
                       pageType = 1
                   ),
               )
               return
            }
            "ad-billing-details" -> {
                activity as? BaseActivity ?: return

                // Flag 0 pops down to the most recent AdsCreateBillingFragment entry but keeps
                // that entry, so the user lands on it; if no entry has that name, nothing is
                // popped.
                parentFragmentManager.popBackStack(
                    "AdsCreateBillingFragment",
                        0
                )
                return
            }
            "ad-budget-details" -> {
                activity as? BaseActivity ?: return
                parentFragmentManager.popBackStack(
                    "AdsCreateBudgetFragment",
                        0
                )
                return
            }
            "renewal-ad-billing-details" -> {
                // These routes do not pop the back stack before the screen is shown.
                showFragmentInActivity(
                    AdsDiyHomeFragment.newInstance(
                        deeplink = deeplink,
                        pageType = 0
                    )
                )
                return
            }

            "contract-guidelines" -> {
                showFragmentInActivity(
                    AdsContractGuidelinesFragment.newInstance()
                )
                return
            }
            // The ads contract (its terms and conditions), as the contract's own api names it.
            "terms-and-conditions" -> {
                showFragmentInActivity(AdsCampaignContractFragment())
                return
            }
            "impression-ad-budget-details", "video-ad-budget-details" -> {


                // These keys are consumed here, with no screen change and no handoff to the
                // activity.
                return
            }
            "subscription-packages-budget"  -> {
                return
            }
       }

        // An ads-host link with no path stops here and never reaches the activity.
        if(uri.host == "ads" && uri.pathSegments.isEmpty()){
            return
        }
        val index = uri.pathSegments.indexOf("ads")
        // indexOf gives -1 when ads is absent, and lastIndex is -1 only for an empty list, so any
        // link with an empty path also returns here, as does a path that ends in an ads segment.
        if(index==uri.pathSegments.lastIndex){
            return
        }

        (activity as? DeepLinkHandler)?.handleDeepLink(deeplink, pageParams)

    }

    companion object

}
