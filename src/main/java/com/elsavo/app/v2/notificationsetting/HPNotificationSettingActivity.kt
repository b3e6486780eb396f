/*
 * Shows the notification-group settings screen. onCreate wires the layout, a widget list and
 * observers on HPNotificationSettingVM, fills the list with five shimmer placeholders, then loads
 * the groups in viewModelScope. Each observer class serves two LiveData, chosen by kind:
 * INITIAL_INDEX renders the list or the toggle-all header, and 1 handles errors or the loader.
 * Loaded groups replace the placeholders in viewModel.notificationGroups, which is republished
 * through widgetConfigs, and allGroupsEnabled is derived from it. A failed load is pushed to
 * errorLiveData instead.
 */
package com.elsavo.app.v2.notificationsetting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.screens.valueselection.CheckChangeDispatcher
import com.elsavo.app.databinding.NotificationSettingsBase
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingInteractor.Companion.hasDisabledItems
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import kotlinx.coroutines.launch

class HPNotificationSettingActivity : BaseHPActivity() {

    /**
     * Lazy, so the first access (the click-listener setup in onCreate) calls setContentView, which
     * has to happen after super.onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_notification_setting) as NotificationSettingsBase
    }
    /**
     * Null until onCreate; NotificationObserver submits lists through it with a safe call.
     */
    var adapter: HPWidgetAdapter? = null
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    lateinit var viewModel: HPNotificationSettingVM

    // true while the switch reacts to user changes; cleared while its state is set from code
    var suppressToggle = true

    companion object {
        /**
         * Kind value shared by both observer classes. With it they render data; any other kind
         * routes errors or the loader.
         */
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.navigationButton.setOnClickListener(TargetClickListener(this, 28))
        binding.toggleAllSwitch.setOnCheckedChangeListener(CheckChangeDispatcher(this, 2))

        adapter = HPWidgetAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        viewModel = ViewModelProvider(this)[HPNotificationSettingVM::class]
        viewModel.widgetConfigs.observe(this, NotificationObserver(this, INITIAL_INDEX))
        viewModel.allGroupsEnabled.observe(this, NotificationToggleObserver(this, INITIAL_INDEX))
        viewModel.toastLiveData.observe(this, LiveDataObserver(this, 23))
        viewModel.actionLiveData.observe(this, MerchantOnboardingObserver(this, 3))
        viewModel.errorLiveData.observe(this, NotificationObserver(this, 1))
        viewModel.loaderLiveData.observe(this, NotificationToggleObserver(this, 1))

        // shimmer placeholders while the groups are loading
        viewModel.notificationGroups.apply {
            // notificationGroups lives in the retained ViewModel, so clearing first keeps a
            // recreated activity from stacking placeholders on top of an existing list.
            clear()
            viewModel.interactor.run {
                addAll(
                    listOf(
                        HPShimmerWidgetConfig(),
                        HPShimmerWidgetConfig(),
                        HPShimmerWidgetConfig(),
                        HPShimmerWidgetConfig(),
                        HPShimmerWidgetConfig()
                    )
                )
            }
        }
        // Publishing here shows the five placeholders before the request starts.
        viewModel.widgetConfigs.value = viewModel.notificationGroups.extractWidgetConfigs()

        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            val response = viewModel.repository.getNotificationGroupsConfig()

            // A missing response and a missing notificationGroups both fall to the error branch,
            // which publishes response.second to errorLiveData. That value may be null.
            response.first?.notificationGroups?.let { groups ->
                val configs = viewModel.interactor.run {
                    ArrayList<HPWidgetConfig>().apply {
                        groups.forEachIndexed { index, group ->
                            add(HPNotificationSettingItemWidgetConfig(group, group.status == 1).apply {
                                // span carries the position in the server's order, e.g. the third
                                // group gets 2.
                                span = index
                                viewModel = this@HPNotificationSettingActivity.viewModel
                            })
                        }
                    }
                }

                // The ViewModel's own list is replaced in place, so later toggles and update
                // requests work on the loaded items.
                viewModel.notificationGroups.apply {
                    clear()
                    addAll(configs)
                }
                viewModel.widgetConfigs.value = viewModel.notificationGroups.extractWidgetConfigs()
                // true only when no item has enabled == false, so an empty group list also gives
                // true.
                viewModel.allGroupsEnabled.value = viewModel.interactor.run {
                    !viewModel.notificationGroups.hasDisabledItems()
                }
            } ?: run {
                (viewModel.errorLiveData as MutableLiveData<HPError?>).value = response.second
            }
        }
    }
}
