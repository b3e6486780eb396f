/*
 * Shows the customer-info access screen: a list fed by CustomerInfoAccessVM, a terms checkbox that
 * gates the register button, and a toolbar back action. onViewCreated binds the view, builds the
 * RecyclerView adapter from four renderers and wires the listeners. It then observes the view
 * model's connection-state events and customer info, both tied to viewLifecycleOwner so they stop
 * with the view. The binding field is set only after this setup and cleared in onDestroyView, so
 * any code reading it outside that span gets null.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.StatefulScreenBinding
import com.application.services.partner.ui.viewmodels.CustomerInfoAccessVM
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.snippet.SnippetType1
import com.application.services.uikit.snippet.SnippetType2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.onboardingplaceholder.PlaceholderObserver

class CustomerInfoAccessFragment: Fragment(R.layout.customer_info_access_fragment) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first access and scoped to this fragment, so the same view model instance
     * outlives a recreated view.
     */
    val viewModel: CustomerInfoAccessVM by lazy {
        ViewModelProvider(this)[CustomerInfoAccessVM::class.java]
    }
    var binding: com.application.services.partner.databinding.FragmentCustomerInfoAccessBinding? = null
    lateinit var adapter: ListAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no destroyed view until the next
        // onViewCreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val mBinding = com.application.services.partner.databinding.FragmentCustomerInfoAccessBinding.bind(view)

        mBinding.rvInfo.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ListAdapter(
                listOf(
                    SnippetType1(),
                    SnippetType2(),
                    SpaceVR(),
                    SimpleTextViewVR()
                )
            ).also {
                // Stored on the fragment; because the field is lateinit, reading it before
                // onViewCreated throws.
                this@CustomerInfoAccessFragment.adapter = it
                setHasFixedSize(true)
            }
        }
        mBinding.grpBottom.visibility = View.GONE
        // Each tap sends the analytics event first and then starts a new register() request,
        // observed until the view is destroyed.
        mBinding.btnRegister.setOnDebouncedClickListener {
            val analyticsEvent = AnalyticsEvent("cx_info_register_tap", arrayOf(AppPreferences2.getResId()))
            analyticsEvent.send()
            viewModel.register()
                .observe(viewLifecycleOwner, PlaceholderObserver(this@CustomerInfoAccessFragment, it, 1))
        }
        // From the first toggle on, the button's enabled state follows the checkbox; its state
        // before any toggle is not set here.
        mBinding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.btnRegister.isEnabled = true
            } else {
                mBinding.btnRegister.isEnabled = false
            }
        }
        mBinding.tbCxInfoAccess.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Published only after every listener is attached, so the loader observer below always
        // finds a fully set-up binding.
        binding = mBinding

        // A posted state shows the loader; null, the state cleared, hides it.
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) { showLoader ->
            binding?.pbLoader?.visibility = if (showLoader != null) View.VISIBLE else View.GONE
        }
        // Starts loading as soon as the view exists; CustomerInfoAccessObserver gets the fragment
        // itself to render the result.
        viewModel.getCustomerInfo(false)
            .observe(viewLifecycleOwner, Observer(CustomerInfoAccessObserver(this)))
    }

}
