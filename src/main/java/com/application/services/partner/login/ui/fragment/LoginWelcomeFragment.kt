/*
 * Sets up the login welcome screen: a horizontal carousel that snaps one page at a time, a page
 * indicator tied to it, and a register button, then starts the view model's data load.
 * onViewCreated creates the binding and view model, wires the carousel, adapter and indicator, and
 * registers the indicator's observer on the adapter. Only then does it observe welcome-page data
 * and connection events. onDestroyView clears the movement methods of the terms, privacy and
 * code-of-conduct texts, unregisters the observer and drops the binding, so no views are held once
 * the view is gone.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.login.databinding.FragmentLoginWelcomeBinding
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.login.ui.viewrenderer.WelcomeCarouselAdapterDelegate
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener

class LoginWelcomeFragment : BaseFragment(R.layout.fragment_login_welcome) {

    var viewModel: LoginViewModel2? = null

    var adapter: ListAdapter? = null

    var binding: FragmentLoginWelcomeBinding? = null

    /**
     * Assigned in onViewCreated; being lateinit, reading it before the view is created throws.
     */
    lateinit var snapHelper: PagerSnapHelper

    /**
     * Kept so onDestroyView can unregister the same observer instance that was registered.
     */
    private var indicatorObserver: RecyclerView.AdapterDataObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginWelcomeBinding.bind(view)
        viewModel = ViewModelProvider(this, LoginViewModelFactory(requireContext()))
            .get(LoginViewModel2::class.java)


        binding?.apply {
            val llm = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            vpLogin.layoutManager = llm
            adapter = ListAdapter(arrayListOf(WelcomeCarouselAdapterDelegate(DebugMenuItemListener(this@LoginWelcomeFragment))))
            vpLogin.adapter = adapter
            snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(vpLogin)
            // The indicator is handed the same snap helper that drives the carousel.
            indicator.attachRecyclerView(vpLogin, snapHelper)
            // Registering the indicator's observer on the adapter lets it be told when the
            // carousel's items change.
            indicator.getAdapterDataObserver().let { observer ->
                indicatorObserver = observer
                vpLogin.adapter?.registerAdapterDataObserver(observer)
            }

            vpLogin.scheduleNextScroll()

            btnRegister.setOnDebouncedClickListener(
                SignUpClickAction(this@LoginWelcomeFragment)
            )
        }

        // Both observers are bound to viewLifecycleOwner, so they stop with the view; fetchData
        // runs only after both are in place.
        viewModel?.welcomePageData?.observe(viewLifecycleOwner, PlaceOrderRepository(this, 1))
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, LiveEventObserver(this, 1))
        viewModel?.fetchData()
    }


    override fun onDestroyView() {
        binding?.tvTerms?.movementMethod = null
        binding?.tvPrivacy?.movementMethod = null
        binding?.tvCodeOfConduct?.movementMethod = null
        // Unregistering reaches the adapter through binding, so it must run before binding is set
        // to null.
        indicatorObserver?.let { observer ->
            binding?.vpLogin?.adapter?.unregisterAdapterDataObserver(observer)
        }
        indicatorObserver = null
        binding = null
        super.onDestroyView()

    }

    companion object
}
