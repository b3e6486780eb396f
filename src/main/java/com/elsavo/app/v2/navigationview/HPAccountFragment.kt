package com.elsavo.app.v2.navigationview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The account tab of HPTabsFragment (fragment_hp_account): the account widgets of
 * [NavigationViewModel] in one list. Redirections are followed only while the tab is shown
 * ([isFragmentVisible]).
 */
class HPAccountFragment : BaseHPFragment() {

    var adapter: HPWidgetAdapter? = null

    var isFragmentVisible = false

    lateinit var viewModel: NavigationViewModel

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getThemedInflater(inflater).inflate(R.layout.fragment_hp_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(NavigationViewModel::class.java)
        adapter = HPWidgetAdapter()
        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        viewModel.accountItemsLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 22))
        viewModel.redirectionEvent.observe(viewLifecycleOwner, MerchantOnboardingObserver(this, 1))
        viewModel.loadAccountItems()
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
    }

    override fun onPause() {
        isFragmentVisible = false
        super.onPause()
    }
}
