package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import com.application.services.partner.R
import com.application.services.partner.databinding.FrameViewStubBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.google.android.play.core.splitcompat.SplitCompat

/**
 * Shows a lightweight frame first and inflates the real layout from a ViewStub on the first
 * resume, deferring the heavier inflation.
 */
abstract class LazyStubFragment : BaseFragment(), DeepLinkHandler {

    /**
     * ViewStubProxy reference
     */
    var viewStubProxy: ViewStubProxy? = null

    /**
     * Override this function for get Layout Id for stub
     *
     * @return The layout resource of view to be inflated when needed.
     */
    abstract fun getStubLayoutId(): Int

    /**
     * Override this function to handle required view instantiations of stub view here
     *
     * @param view     The inflated stub view.
     * @param bundle The saved instance state passed to onCreateView
     */
    abstract fun onStubViewCreated(view: View, bundle: Bundle?)

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs before the layout is inflated so the context is prepared before any resources are
        // read.
        SplitCompat.install(requireContext())
        val binding = DataBindingUtil.inflate<FrameViewStubBinding>(
            inflater,
            R.layout.fragment_lazy_view_stub,
            null,
            false
        )
        viewStubProxy = binding.viewStubProxy
        // The stub layout must be set before the stub is inflated; after inflation the ViewStub is
        // no longer usable.
        viewStubProxy?.viewStub?.layoutResource = getStubLayoutId()
        // The listener receives savedInstanceState so subclasses get the same bundle in
        // onStubViewCreated once the stub inflates.
        viewStubProxy?.setOnInflateListener(
            LazyStubInflateListener(
                this,
                savedInstanceState
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun shouldHandleBack(): Boolean {
        return false
    }

    override fun handleDeepLink(uri: Uri?, arg: Bundle?) {}

    override fun onResume() {
        // Inflates only once: after the first inflation isInflated is true and root is set, so
        // later resumes skip this.
        if (viewStubProxy?.isInflated == false && (viewStubProxy?.root == null)) {
            viewStubProxy?.viewStub?.inflate()
        }
        super.onResume()
    }
}
