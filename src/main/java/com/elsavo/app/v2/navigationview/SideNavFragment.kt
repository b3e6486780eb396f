package com.elsavo.app.v2.navigationview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.merchantonboarding.MerchantOnboardingObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The side navigation (fragment_side_nav): a list of the navigation items of [NavigationViewModel].
 * Shown inside a drawer when the arguments say so ([KEY_DRAWER_MODE]).
 */
class SideNavFragment : BaseHPFragment() {

    var widgetAdapter: HPWidgetAdapter? = null

    lateinit var viewModel: NavigationViewModel

    override fun getViewModels(): List<BaseHPVM<*, *>>? = listOf(viewModel)

    fun isDrawerMode(): Boolean = arguments?.getBoolean(KEY_DRAWER_MODE) == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getThemedInflater(inflater).inflate(R.layout.fragment_side_nav, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(NavigationViewModel::class.java)
        widgetAdapter = HPWidgetAdapter()
        view.findViewById<RecyclerView>(R.id.rv_nav).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = widgetAdapter
        }
        viewModel.navItemsLiveData.observe(viewLifecycleOwner, MerchantOnboardingObserver(this, 2))
    }

    companion object {
        const val KEY_DRAWER_MODE = "is_drawer_mode"
    }
}
