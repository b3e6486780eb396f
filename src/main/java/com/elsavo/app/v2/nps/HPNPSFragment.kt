/*
 * Shows the NPS page. It inflates the layout and shows the widgets in a recycler with a Flexbox
 * layout manager. Typed feedback is copied into the shared interactor state, and the header and
 * container clicks are routed to dispatchers. After taking the view model shared with the
 * activity, it observes each data event, starts loading and reports display tracking.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.screens.contactdetails.ContactDetailsObserver
import com.google.android.flexbox.FlexboxLayoutManager
import com.elsavo.app.databinding.RecyclerCardBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPNPSFragment : BaseHPFragment() {

    companion object {
    }

    lateinit var binding: RecyclerCardBinding

    lateinit var viewModel: HPNPSViewModel

    /**
     * Created with the fragment, not with its view, so one adapter serves every view this fragment
     * creates.
     */
    val adapter = HPWidgetAdapter()
    /**
     * Built on first use in onViewCreated, when the fragment's context is available.
     */
    private val layoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent and no attach: the fragment manager attaches the root returned below.
        binding =
            DataBindingUtil.inflate(
                getThemedInflater(inflater),
                R.layout.fragment_hp_nps,
                null,
                false
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter

        // Zero change duration redraws updated items at once instead of cross-fading them.
        binding.listView.itemAnimator?.changeDuration = 0

        // The typed comment is kept as the feedback text the submit sends.
        binding.sectionHeader.editText.doAfterTextChanged { text ->
            viewModel.interactor.state.feedbackText = text?.toString()
        }
        binding.headerImage.setOnClickListener(ClickDispatcher(this, 26))
        binding.container.setOnClickListener(ViewClickDispatcher(this, 20))

        // The text listener above reads viewModel only when text changes, which happens after this
        // assignment.
        viewModel = ViewModelProvider(requireActivity()).get(HPNPSViewModel::class)
        viewModel.staticDataEvent.observe(
            viewLifecycleOwner,
            ImageTextType16ClickHandler(this, 0)
        )
        viewModel.scaleDataEvent.observe(
            viewLifecycleOwner,
            ContactDetailsObserver( this, 24)
        )
        viewModel.reasonsDataEvent.observe(
            viewLifecycleOwner,
            NpsChangeObserver( this, 0)
        )
        viewModel.feedbackHintEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver( this, 24)
        )
        viewModel.submitButtonEvent.observe(
            viewLifecycleOwner,
            ImageTextType16ClickHandler( this, 1)
        )

        // Loading starts only after every data event above has an observer tied to this view.
        viewModel.loadStaticData()

        // Runs on each view creation, so display tracking is sent again whenever the view is
        // rebuilt and the parameters are non-null.
        viewModel.interactor.npsData?.npsPage2DisplayTrackingParams?.let { AnalyticsTracker.trackAction(it)  }


    }
}
