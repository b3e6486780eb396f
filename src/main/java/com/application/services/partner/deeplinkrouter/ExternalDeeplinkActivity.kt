/*
 * Hosts screens opened from external links in an otherwise empty activity, and closes once no
 * fragment is left. For a logged-in user, each link goes to DeepLinkRouterImpl, and a shortcut
 * impression event is logged when the intent has screen_type. Other users get the splash screen.
 * The order list and global interaction interfaces exist so routed fragments can call back into
 * this host. Their methods either do nothing or pass on to showFragment. The outlet status sheet
 * is instead redirected to TabbedMainActivity in a fresh task.
 */
package com.application.services.partner.deeplinkrouter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.DrmProviderAndMiscHelpers
import androidx.activity.ParcelAndStringHelpers
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.ForwardFlowBottomSheetFragment
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.ui.viewinteractions.OrderGlobalInteraction
import com.application.services.partner.ui.viewinteractions.OrderItemsView
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.DeepLinkRouterImpl
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.perfmark.NavigationHelpers

class ExternalDeeplinkActivity : BaseActivity(), OrderItemsView, OrderGlobalInteraction {
    /**
     * Built on the first logged-in link, with this activity as its host.
     */
    private val deepLinkNavigator by lazy {
        DeepLinkRouterImpl(this)
    }

    override fun getContainerId() = R.id.fragment_container
    override fun provideLifecycleOwner() = this
    override fun showBottomSheet(bottomSheetFragment: BottomSheetDialogFragment) {
        // The outlet status sheet takes its callbacks from the home (its parent fragment or activity), which this screen
        // is not: its link goes to the home, which opens the app link it is started with (TabListObserver), as a push's does.
        if (bottomSheetFragment is ResStatusToggleBottomSheetContainer) return startActivity(Intent(this, TabbedMainActivity::class.java)
            .setData(intent?.let { NavigationHelpers.deepLinkOf(it) }).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Every other sheet is shown as a dialog tagged with its class's simple name.
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment::class.java.simpleName)
    }

    override fun handleDeepLink(url: Uri?, extras: Bundle?) {
        // Login is checked on every call, so a logout between links sends the next one to the
        // splash screen.
        if (SettingsManager.isLoggedIn()) {
            val intentExtras = intent?.extras
            // The event is logged only when the launch intent has screen_type; its tags are
            // "shortcuts", the current resId and that screen_type value.
            if (intentExtras?.containsKey("screen_type") == true)
                AnalyticsEvent(
                    "screen_impression",
                    tags = arrayOf(
                        "shortcuts",
                        AppPreferences2.resId,
                        intent?.extras?.getString("screen_type")
                    )
                ).track()
            deepLinkNavigator.handleDeepLink(url, extras)
        } else openSplashScreen()
    }

    override fun shouldHandleBack() = false


    override fun getHostContext() = this
    /**
     * This host has no root view and no fragments to look up, so callers get null and an empty
     * list.
     */
    override fun provideRootView() = null
    override fun <T> findFragments(type: Class<T>): List<T> = emptyList()
    override fun provideContext() = this

    override fun openFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?) {
        // A null fragment is ignored.
        fragment ?: return
        showFragment(this, fragment, enterAnim, exitAnim, stackTag = tag)
    }

    override fun addFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?, addToBackStack: Boolean) {
        fragment ?: return
        // Without an explicit tag, the fragment's class simple name becomes its stack tag.
        showFragment(this, fragment, enterAnim, exitAnim, stackTag = tag ?: fragment.javaClass.simpleName)
    }

    override fun showInContainer(fragment: Fragment, tag: String?, enterAnim: Int?, exitAnim: Int?, isEmptyContainer: Boolean) {
        showFragment(this, fragment, enterAnim, exitAnim, stackTag = tag)
    }

    override fun goBack() {
        // Going through the dispatcher lets registered back callbacks run before the default
        // behaviour.
        onBackPressedDispatcher.onBackPressed()
    }
    /**
     * There is no order list on this screen, so lookups return null and item events do nothing.
     */
    override fun findOrderItem2(orderId: String):OrderItem? = null
    override fun onItemClicked(item: ListItem?, position: Int) {}
    override fun openOrderItem(orderItem: OrderItem) {}
    override fun onItemChanged(item:ListItem?,position:Int,tag:String?){}
    override fun onForwardFlowShown(fragment: ForwardFlowBottomSheetFragment) {
    }

    override fun onSupportIssueSubmitted(orderIssueDetail: SupportOrderIssueDetail, source: String) {
    }

    /**
     * Animated showing has no effect on this host.
     */
    override fun showFragmentAnimated(fragment: Fragment, containerId: Int?, slideDirection: Int?, tag: String?, replace: Boolean) {}
    override fun showFragmentInContainer(fragment: Fragment,containerId: Int?,enterAnim: Int?, tag: String?) {
        // Shown like openFragment, but without an exit animation.
        showFragment(this, fragment, enterAnim, stackTag = tag)
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty_activity)
        // Finish once no fragment is left
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered as non-recursive, so only fragments of the activity's own manager trigger
            // the check, not nested child fragments.
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (fm.getFragments().size == 0) finish()

            }
        }, false)

        // The launch intent's link, or null without an intent, is passed on only after the layout
        // and the callback exist.
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, intent?.let { NavigationHelpers.deepLinkOf(it) }, 2)

        window?.let { DrmProviderAndMiscHelpers.setWindowBackgroundColor(0, it) }
    }

    companion object {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored with setIntent, so intent?.extras in handleDeepLink refers
        // to the latest launch.
        setIntent(intent)
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, if (intent != null) NavigationHelpers.deepLinkOf(intent) else null, 2)
    }
}
