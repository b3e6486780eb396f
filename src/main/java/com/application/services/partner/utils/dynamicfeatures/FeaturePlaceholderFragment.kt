/*
 * Shows a dynamic feature's tab screen inside a placeholder that displays install progress until
 * the feature can be navigated to. onCreate reads the name, argument and bundle that newInstance
 * stored. onStubViewCreated then asks OrderingStateAndCurlRecorder.featureNavigation for a
 * navigator and either shows the feature fragment at once or, on null, requests the install and
 * waits. An Installed state from the installer's LiveData repeats the lookup and swaps the
 * fragment in. The hosted child is tagged with featureName, which is how tracking and deep links
 * reach it.
 */
package com.application.services.partner.utils.dynamicfeatures

import android.os.Bundle
import android.net.Uri
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentFeaturePlaceholderBinding
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.CommonLiveEvents
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.appupdate.featureNavigation

class FeaturePlaceholderFragment : TabsBaseFragment() {
    var featureName: String? = null
    var featureArg: String? = null
    var featureArgs: Bundle? = null
    var binding: FragmentFeaturePlaceholderBinding? = null
    /**
     * Lazy because requireContext works only once the fragment is attached; the first use is in
     * onStubViewCreated.
     */
    val installer: FeatureInstaller by lazy { DynamicFeatureManager.getInstance(requireContext()) }

    /**
     * Only Installed is acted on, and other states leave the placeholder as it is. If the
     * navigator lookup still gives null, nothing changes.
     */
    val installStateObserver = Observer<FeatureInstaller.InstallState?> {
        if (it is FeatureInstaller.InstallState.Installed) {
            // Show the feature once its module is installed
            featureName?.let { moduleName ->
                OrderingStateAndCurlRecorder.featureNavigation(installer, moduleName)?.let { navigator ->
                    binding?.groupFeaturePlaceholder?.visibility = View.GONE
                    showFragment(navigator.createTabsFragment(featureArg, featureArgs))
                }
            }
        }
    }

    override fun getStubLayoutId(): Int =
        R.layout.fragment_feature_placeholder

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFeaturePlaceholderBinding.bind(view)
        featureName?.let { moduleName ->
            val navigator = OrderingStateAndCurlRecorder.featureNavigation(installer, moduleName)
            if (navigator != null) {
                binding!!.apply {
                    featurePlaceholderNcv.visibility = View.GONE
                    groupFeaturePlaceholder.visibility = View.GONE
                }
                showFragment(navigator.createTabsFragment(featureArg, featureArgs))
            }

            if (navigator == null) showInstallingState()
        } ?: run {
            // If module name is missing, update UI to reflect that
            binding!!.apply {
                // With no feature name there is nothing to install or show, so the progress group
                // is hidden and the placeholder view is updated instead.
                groupFeaturePlaceholder.visibility = View.GONE
                featurePlaceholderNcv.updateContent(2)
            }
        }

        // Deep links are passed on to the hosted feature fragment. If no fragment is hosted yet,
        // they are dropped.
        CommonLiveEvents.deepLinkEvent.observe(viewLifecycleOwner, Observer<Uri> {
            handleDeepLink(it, null)
        })

        // Observer for install session events
        installer.getInstallState().observe(viewLifecycleOwner, installStateObserver)
    }

    override fun trackScreenView(position: Int, offset: Float?) {
        super.trackScreenView(position, offset)
        findFragment()?.trackScreenView(position, null)
    }

    private fun findFragment(): TabsBaseFragment? {
        // Depends on showFragment having tagged the child with featureName. A null featureName or
        // a child that is not a TabsBaseFragment gives null.
        return childFragmentManager.findFragmentByTag(featureName) as? TabsBaseFragment
    }
    private fun showInstallingState() {
        binding!!.apply {
            featurePlaceholderNcv.visibility = View.GONE
            groupFeaturePlaceholder.visibility = View.VISIBLE
            featurePlaceholderProgress.isIndeterminate = true
        }
        featureName?.let { installer.requestInstall(it) }
        // The same observer and owner are registered again at the end of onStubViewCreated.
        // LiveData ignores a repeated registration of the same pair.
        installer.getInstallState().observe(viewLifecycleOwner, installStateObserver)
    }

    /** The hosted feature fragment, if any (see findFragment). */
    fun findFeatureFragment(): TabsBaseFragment? = findFragment()

    /** Shows the feature's screen once its module is there, as the install observer does. */
    fun openFeature() {
        featureName?.let { moduleName ->
            OrderingStateAndCurlRecorder.featureNavigation(installer, moduleName)?.let { navigator ->
                binding?.groupFeaturePlaceholder?.visibility = View.GONE
                showFragment(navigator.createTabsFragment(featureArg, featureArgs))
            }
        }
    }

    /** The installer, whose install state the placeholder observers follow. */
    fun getFeatureViewModel(): FeatureInstaller = installer

    /** Requests the module's install again (the placeholder's retry and reload), showing the installing state. */
    fun requestFeatureInstall() = showInstallingState()

    fun showFragment(fragment: TabsBaseFragment?) {
        if (fragment == null) return
        val existingFragment = findFragment()
        // Skipping when a fragment of the same class is already hosted avoids replacing and
        // re-tracking it on repeated Installed updates or openFeature calls. A fragment of a
        // different class replaces it.
        if (existingFragment?.javaClass == fragment.javaClass) return

        childFragmentManager.commit { replace(R.id.feature_placeholder_fragment, fragment, featureName) }

        fragment.trackScreenView(tabPosition, null)
    }

    override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        findFragment()?.handleDeepLink(uri, bundle)
    }

    companion object {
        internal const val ARG_PARAM1 = "param1"
        internal const val ARG_PARAM2 = "param2"
        internal const val ARG_PARAM3 = "param3"

        @JvmStatic
        fun newInstance(
            featureName: String?,
            param2: String?,
            bundle: Bundle?
        ) = FeaturePlaceholderFragment().apply {
            // Keys ARG_PARAM1 to ARG_PARAM3 pair with the reads in onCreate, so both places must
            // change together.
            arguments = Bundle().apply {
                putString(ARG_PARAM1, featureName)
                putString(ARG_PARAM2, param2)
                putBundle(ARG_PARAM3, bundle)
            }
        }

        @JvmStatic
        fun newInstanceFromName(moduleName: String?) =
            newInstance(moduleName, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three fields stay null, and onStubViewCreated then takes the
        // missing-name path.
        arguments?.let {
            featureName = it.getString(ARG_PARAM1)
            featureArg = it.getString(ARG_PARAM2)
            featureArgs = it.getBundle(ARG_PARAM3)
        }
    }
}
