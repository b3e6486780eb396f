package com.application.services.partner.epicentre

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.epicentre.databinding.EpicentreActivityBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DataHolder
import com.application.services.partner.utils.DeepLinkRouterImpl
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The epicentre screen: a toolbar from the tab config's header, the bottom tabs and a pager of their
 * fragments (see EpicentreViewModel and GetBottomTabConfigContinuation). Links that no tab takes are
 * routed as the home routes them (DeepLinkRouterImpl), their screens shown over the tabs.
 */
class EpicentreActivity : BaseActivity(), DeepLinkHandler, ViewInteractionListener {

    var binding: EpicentreActivityBinding? = null

    val viewModel: EpicentreViewModel by lazy {
        ViewModelProvider(this, EpicentreViewModelFactory(this)).get(EpicentreViewModel::class.java)
    }

    val fragmentStack: DataHolder<TabsBaseFragment> by lazy {
        DataHolder(supportFragmentManager, lifecycle, emptyList())
    }

    val clickActionHandlerLazy: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(this, null, "epicentre_screen")
    }

    /** Wires the bottom tabs to the pager once, when the first tab state is bound. */
    val bottomTabHelperLazy: Lazy<Unit> = lazy {
        binding?.bottomNavigation?.let { bottomNav ->
            val callbacks = EpicentreUiCallbacks(this, 0)
            bottomNav.setOnItemSelectedListener { item ->
                callbacks.onNavigationItemReselected(item)
                true
            }
            bottomNav.setOnItemReselectedListener(callbacks)
        }
        Unit
    }

    var permissionHelper: PermissionRequester? = null

    private val preferenceListener by lazy { EpicentrePreferenceListener(this) }

    /** Routes the links that no tab takes (add meeting, lead lists, metric detail ...). */
    private val deepLinkRouter by lazy { DeepLinkRouterImpl(this) }

    /** The launching deeplink is applied once, after the tabs have loaded. */
    private var isConsumed = false

    /**
     * Opens the tab whose deeplink host the link names (the tabs register their hosts while they
     * are built), or else routes the link as the home does; without a link the launching intent's
     * one is used once.
     */
    override fun handleDeepLink(uri: Uri?, data: Bundle?) {
        val link = uri ?: intent?.data?.takeIf { !isConsumed }?.also { isConsumed = true } ?: return
        viewModel.tabFragmentProvider.indexByKey[link.host.orEmpty()]?.let { index ->
            binding?.pager?.setCurrentItem(index, false)
            binding?.bottomNavigation?.selectedItemId = index
        } ?: deepLinkRouter.handleDeepLink(link, data)
    }

    override fun shouldHandleBack(): Boolean = false

    override fun getContainerId(): Int = binding?.container?.id ?: View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpicentreActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.toolbar?.setDebouncedClick(EpicentreHeaderClickHandler(this))

        viewModel.tabState.observe(this, Observer { state -> state?.let(EpicentreBottomTabsUpdater(this)) })
        viewModel.permissionState.observe(this, Observer(EpicentrePermissionUpdater(this)))
        viewModel.clickActionEvents.observe(this, Observer { action -> action?.let(EpicentreClickActionHandler(this)) })
        viewModel.noContentStateEvents.observe(this, Observer { data -> data?.let(EpicentreNoContentBinder(this)) })
        viewModel.fragmentNavigationEvents.observe(this, Observer { fragment -> fragment?.let { showFragment(it) } })
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toolbarState.collect(EpicentreToolbarUpdater(this@EpicentreActivity))
            }
        }
        lifecycleScope.launch {
            GetBottomTabConfigContinuation(viewModel).run()
        }
        viewModel.getBottomSheets()
        PartnerSettings.getSharedPreferences()?.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun provideContext(): Context = this

    override fun getHostContext(): Context = this

    override fun provideLifecycleOwner(): LifecycleOwner = this

    override fun provideRootView(): View? = binding?.root

    override fun <T> findFragments(type: Class<T>): List<T> = supportFragmentManager.fragments.filterIsInstance(type)

    override fun openFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?) {
        fragment?.let { showFragment(this, it, enterAnim, exitAnim, stackTag = tag) }
    }

    override fun addFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?, addToBackStack: Boolean) {
        fragment?.let { showFragment(this, it, enterAnim, exitAnim, stackTag = tag ?: it.javaClass.simpleName) }
    }

    override fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
    }

    override fun showInContainer(fragment: Fragment, tag: String?, enterAnim: Int?, exitAnim: Int?, isEmptyContainer: Boolean) {
        showFragment(this, fragment, enterAnim, exitAnim, stackTag = tag)
    }

    override fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        PartnerSettings.getSharedPreferences()?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        binding = null
        super.onDestroy()
    }
}
