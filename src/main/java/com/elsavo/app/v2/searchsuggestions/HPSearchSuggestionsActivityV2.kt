package com.elsavo.app.v2.searchsuggestions

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.RefreshListWithHeaderBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * The search screen: a search bar (styled from the app mode, see AppModeUiBinder) over the list of
 * suggestions that the view model fetches for the typed text.
 */
class HPSearchSuggestionsActivityV2 : BaseHPActivity() {

    companion object {}

    lateinit var viewModel: HPSearchSuggestionsVM

    /** Inflated and set as the content view on first access. */
    val binding: RefreshListWithHeaderBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_search_suggestions_v2)
    }

    var adapter: HPWidgetAdapter? = null

    /** Each change of the search text becomes the query and fetches its suggestions. */
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            viewModel.searchQuery = s?.toString()
            viewModel.fetchSuggestions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HPSearchSuggestionsVM::class.java]

        adapter = HPWidgetAdapter()
        binding.itemList.adapter = adapter

        viewModel.widgetConfigs.observe(this, SuggestionsListLambda(this))
        viewModel.searchHint.observe(this, SearchHintLambda(this))
        viewModel.appModeInfo.observe(this, AppModeUiBinder(this))
        viewModel.errorEvent.observe(this, ShowErrorLambda(this))
        viewModel.loadingLiveData.observe(this) { showLoading(it == true) }
        viewModel.redirectionEvent.observe(this, SuggestionsLiveDataObserver(this, 1))

        viewModel.fetchSuggestions()
    }

    /** The pull-to-refresh spinner stands for the suggestions being loaded. */
    fun showLoading(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    override fun applyHeaderColor(useGradient: Boolean, data: GradientColorData?) {
        val color = if (useGradient) getColorFromData(this, data?.colors?.firstOrNull()) else null
        setStatusBarColor(color ?: Color.WHITE, true)
    }
}
