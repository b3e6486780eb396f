package com.elsavo.app.v2.notification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.RefreshListBinding3
import com.elsavo.app.hpuikit.molecule.ViewClickHandler
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The notification list: pull to refresh reloads the first page, scrolling loads the next ones
 * (NotificationScrollListener); the settings icon opens the notification settings.
 */
class HPNotificationActivity : BaseHPActivity() {

    /** activity_hp_notification: placeholderImage = back, errorImage = settings, resultsList, refreshLayout. */
    lateinit var binding: RefreshListBinding3
    lateinit var viewModel: HPNotificationVM

    val adapter = HPWidgetAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_notification)
        viewModel = ViewModelProvider(this)[HPNotificationVM::class.java]

        val manager = LinearLayoutManager(this)
        binding.resultsList.layoutManager = manager
        binding.resultsList.adapter = adapter
        binding.resultsList.addOnScrollListener(NotificationScrollListener(this, manager))
        binding.refreshLayout.setOnRefreshListener { viewModel.loadNotifications() }
        binding.placeholderImage.setOnClickListener(ViewClickHandler(this, 24))
        binding.errorImage.setOnClickListener(ClickDispatcher(this, 25))

        viewModel.widgetsLiveData.observe(this) { adapter.submitList(it) }
        viewModel.refreshingLiveData.observe(this) { binding.refreshLayout.isRefreshing = it == true }
        viewModel.errorEvent.observe(this, NotificationObserver(this, 0))
        viewModel.toastEvent.observe(this) { showToast(it) }
        viewModel.redirectionLiveData.observe(this) { RedirectionCallback(this).invoke(it) }

        viewModel.loadNotifications()
    }
}
