/*
 * Shows a breakdown screen for reporting data, and reports filter choices as a value-selection
 * view. onViewCreated binds the layout, gets the view model from the factory, builds the adapter
 * and then calls fetchBreakdown. fetchBreakdown reads the query from a nested arguments bundle,
 * observes the LiveData the view model returns and renders it: a progress bar while loading,
 * header, footer and list on success, and a toast on error. Of the selection callbacks, only
 * updateRadioItem does anything: it fetches again with the chosen key and tracks an analytics
 * event.
 */
package lorvabex.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.statistics.databinding.OutletBreakdownBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.MultiLineTextSnippetVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.appupdate.resolveIconUrl
import com.zomato.sushilib.atoms.drawables.IconDrawable
import lorvabex.LorvaBexViewModelFactory
import lorvabex.viewmodel.ReportingOutletBreakdownVM

class ReportingOutletBreakdownFragment :
    BaseFragment(R.layout.fragment_reporting_outlet_breakdown),
    ValueSelectionView {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime; every UI write goes through a safe call on it.
     */
    var binding: OutletBreakdownBinding? = null

    /**
     * Stays null if there was no context in onViewCreated, and then fetchBreakdown returns without
     * fetching.
     */
    private var viewModel: ReportingOutletBreakdownVM? = null

    /**
     * Created in onViewCreated; only the success branch of fetchBreakdown submits data to it.
     */
    private var adapter: ListAdapter? = null

    companion object

    /**
     * Returns silently if the arguments lack the "arg_reporting_breakdown_bundle" bundle or the
     * view model was never created. Each call observes the LiveData returned by that call, bound
     * to the view lifecycle.
     */
    fun fetchBreakdown(filterKey: String?) {
        val bundle = arguments?.getBundle("arg_reporting_breakdown_bundle") ?: return
        val checkViewModel = viewModel ?: return

        val selectedTab = bundle.getString("selected_tab")
        val selectedDate = bundle.getString("selected_date")
        val selectedTimePeriod = bundle.getString("selected_time_period")
        // A non-null filterKey overrides the bundle's "filter"; onViewCreated passes null, so the
        // first load uses the filter from the arguments.
        val filter = filterKey ?: bundle.getString("filter")

        val data =
            checkViewModel.getOutletBreakdownMetrics(
                selectedTab,
                selectedDate,
                selectedTimePeriod,
                filter,
            )

        data.observe(
            viewLifecycleOwner,
            {
                // The bar shows only while the status is LOADING; SUCCESS, ERROR and any other
                // status hide it.
                binding?.pbReportingOutletBreakdown?.visibility =
                    if (it.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    Resource.Status2.SUCCESS -> {
                        // The header and footer come from fields on the view model, not from the
                        // emitted resource, whose data feeds only the list.
                        val topContainer = viewModel?.topContainer
                        val bottomContainer = viewModel?.bottomContainer

                        binding?.run {
                            topContainer?.let { top ->
                                tvTitle.bindTextView(top.title?.toTextData()?.apply { layoutConfig = LayoutConfigData.Presets.createBaseMargins() })
                                // The title is bound whenever topContainer exists, but the
                                // subtitle, icon and click handler are set only when a subtitle is
                                // present.
                                if (top.subtitle != null) {
                                    // With value "Sort: " (6 chars) and button text "Name",
                                    // subtitle is "Sort: Name" (10 chars), so the span below
                                    // covers indices 6 to 10. If value is null the start is 0 and
                                    // the whole string is underlined.
                                    val subtitle = (top.subtitle?.value ?: "") + (top.button?.text ?: "")
                                    val mutableSpannable = SpannableStringBuilder(subtitle)
                                    val underlineSpan =
                                        DashedUnderlineSpan(
                                            subtitle,
                                            UnderlineConfig(
                                                color = AppContextHolder.mContext.resources.getColor(
                                                    com.application.services.partner.R.color.textColorPrimary,
                                                    AppContextHolder.mContext.theme,
                                                ),
                                            ),
                                        )
                                    // Underline only the button text that follows the subtitle value
                                    mutableSpannable.setSpan(
                                        underlineSpan,
                                        top.subtitle?.value?.let { value -> value.lastIndex + 1 } ?: 0,
                                        subtitle.length,
                                        0,
                                    )
                                    // buildSpannable takes the underlined text together with an
                                    // icon loaded from the button's left image name, tinted with
                                    // the secondary text colour and sized to sushi_textsize_400.
                                    mutableSpannable.run {
                                        tvSubtitle.text =
                                            ColorUtils.buildSpannable(
                                                this,
                                                IconDrawable
                                                    .Builder(
                                                        tvSubtitle.context,
                                                    ).setUrl(top.button?.leftImage?.name?.resolveIconUrl() ?: "")
                                                    .setColor(
                                                        com.application.services.partner.R.color.textColorSecondary,
                                                    ).setSize(
                                                        com.application.services.partner.R
                                                            .dimen.sushi_textsize_400,
                                                    ).build(),
                                            )
                                    }
                                    // LinkMovementMethod lets spans in the text receive touches.
                                    // Separately, the whole view gets a debounced click that
                                    // passes the top container and this fragment to
                                    // TopContainerSortClickListener.
                                    tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
                                    tvSubtitle.setDebouncedClick(TopContainerSortClickListener(top, this@ReportingOutletBreakdownFragment))
                                }
                            }

                            // The footer group becomes visible only once bottomContainer is
                            // non-null; no code here hides it again.
                            bottomContainer?.let { state ->
                                clGroup.visibility = View.VISIBLE
                                // The footer title's colour is replaced with the secondary text
                                // colour, while the subtitle keeps the colour carried by its own
                                // data.
                                tvTitle2.bindTextView(state.title?.toTextData()?.copy(textColor = AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.textColorSecondary, AppContextHolder.mContext.theme)))
                                tvSubtitle2.bindTextView(state.subtitle?.toTextData())
                                clGroup.setDebouncedClick(BottomContainerViewClickListener(state, this@ReportingOutletBreakdownFragment))
                            }
                        }

                        // The emitted data is handed to the adapter as is, including null.
                        adapter?.submitList(it.data as List<Nothing>?)
                    }
                    Resource.Status2.ERROR -> {
                        // The toast shows the resource's message and only appears while the
                        // fragment has a context.
                        context?.let { context -> showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, context, it.message) }
                    }
                    else -> {}
                }
            },
        )
    }

    /**
     * Supplies no snippets to the selection view.
     */
    override fun getSnippets(): List<ListItem>? {
        return emptyList()
    }

    override fun openAction(action: ClickAction, identityConfig: IdentityConfig) {
        // no - op
    }

    /**
     * Returns false for every action.
     */
    override fun handleClickAction(action: ClickAction): Boolean = false

    override fun updateRadioItem(data: FilterTypeItem.FilterRadioItem) {
        // The key is read only when extraData is an IdentityConfig; otherwise null is passed, so
        // the fetch falls back to the bundle's filter.
        fetchBreakdown((data.extraData as? IdentityConfig)?.key)
        // Tagged with the partner resId and the same key, which may be null.
        AnalyticsEvent(
            eventName = "reporting_outlet_breakdown_filter_applied",
            tags =
                arrayOf(
                    PartnerSettings.resId,
                    (data.extraData as? IdentityConfig)?.key,
                ),
        ).track()
    }

    override fun showErrors(errors: Map<String, Set<String>>) {
        // no - op
    }

    override fun clearSelection() {
        // no - op
    }

    override fun setButton(data: ButtonData) {
        // no - op
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so later callbacks find no binding to write to.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =
            OutletBreakdownBinding.bind(
                view,
            )
        // The view model is scoped to this fragment and built through the factory with the current
        // context.
        context?.let { context ->
            viewModel =
                ViewModelProvider(
                    this,
                    LorvaBexViewModelFactory(context),
                )[ReportingOutletBreakdownVM::class]
        }

        val multiLineText = MultiLineTextSnippetVR()

        // These renderers are not given to the adapter directly; they are wrapped in a single
        // ActionsRenderer, which is the adapter's only binder.
        val list = arrayListOf<ItemViewBinder<*, *>>(multiLineText, SpaceVR())
        adapter = ListAdapter(arrayListOf<ItemViewBinder<*, *>>(ActionsRenderer(list as List<ItemViewBinder<out ListItem, out ViewBindingViewHolder<out ListItem>>>)))
        binding?.run {
            tbReportingOutletBreakdown.setNavigationOnClickListener {
                // Toolbar navigation delegates to the activity's back handling.
                activity?.onBackPressed()
            }
            with(rvOutletBreakdown) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ReportingOutletBreakdownFragment.adapter
                // setHasFixedSize tells the RecyclerView that content changes do not alter its own
                // size.
                setHasFixedSize(true)
            }
        }

        // Runs after the binding, view model and adapter are ready, because the success branch
        // writes to all three.
        fetchBreakdown(null)

        // The no-content view follows the connection state that each fetch sets; its retry
        // reloads with the filter from the arguments.
        viewModel?.connectionStateEvents?.observe(this.viewLifecycleOwner) {
            // Each connection-state event is applied through a new OutletBreakdownStateBinder
            // built around this fragment.
            OutletBreakdownStateBinder(this)(it)
        }
    }
}
