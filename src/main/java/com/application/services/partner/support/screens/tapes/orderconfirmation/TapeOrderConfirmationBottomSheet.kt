/*
 * Shows an order confirmation bottom sheet whose view model is shared with, and scoped to, the
 * parent fragment. onCreateView inflates the layout, checks that each looked-up view exists,
 * builds the binding and styles its backgrounds. onViewCreated wires the summary list and click
 * listeners, starts state collection, then dispatches the order summary load and logs an
 * impression. Store state reaches the sheet through OrderConfirmationStateCollector while the view
 * is at least STARTED, and connection errors arrive through ErrorStateLambda. The binding lives
 * only between onCreateView and onDestroyView, so every access goes through a null check.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R as AppR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.ScrollFormBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.tapes.TapeCartViewModel
import com.application.services.partner.support.screens.tapes.actions.GetOrderSummaryAction as LoadOrderSummary
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.CartItemAdapterDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.launch

class TapeOrderConfirmationBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; that is
     * why callers such as DeferredUpdateRunnable read it with ?.
     */
    var binding: ScrollFormBinding? = null

    /**
     * Resolved once, on first access, from the parent fragment's ViewModelStore, so the parent and
     * this sheet share the same TapeCartViewModel. If there is no parent fragment at that moment,
     * the lazy caches null for good and every viewModel?. call below does nothing. requireContext
     * throws if this is first read before the sheet is attached.
     */
    val viewModel: TapeCartViewModel? by lazy {
        if (parentFragment != null) {
            ViewModelProvider(
                parentFragment as Fragment,
                SupportViewModelFactory(requireContext().applicationContext)
            )[TapeCartViewModel::class.java]
        } else {
            null
        }
    }

    /**
     * Built lazily on its first use in onViewCreated. With a view model, it gets
     * CartItemAdapterDelegate (wired to the view model's cartItemClickListener), TitleVR and
     * SpaceVR. Without a view model, it gets an empty delegate list.
     */
    internal val adapter: ListAdapter by lazy {
        ListAdapter(
            viewModel?.let {
                arrayListOf(CartItemAdapterDelegate(it.cartItemClickListener), TitleVR(null), SpaceVR())
            } ?: arrayListOf()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout params.
        val inflate = inflater.inflate(
            R.layout.bottomsheet_tape_order_confirmation,
            container,
            false
        )
        val button = inflate.findRequiredView<SushiButton>(R.id.action_button)
        val addressText = inflate.findRequiredView<SushiTextView>(R.id.address_text)
        val progressContainer = inflate.findRequiredView<FrameLayout>(R.id.bottom_progress_container)
        // The result is not kept, so this lookup, like those for ivClose, location_icon and
        // tvTitle below, only makes a layout that lacks the view fail here with its resource name.
        inflate.findRequiredView<LineSeparator>(R.id.bottom_separator)
        val containerGroup = inflate.findRequiredView<Group>(R.id.container_group)
        val editIcon = inflate.findRequiredView<SushiTextView>(R.id.edit_icon)
        val infoIcon = inflate.findRequiredView<SushiTextView>(R.id.info_icon)
        val infoLayout = inflate.findRequiredView<LinearLayout>(R.id.info_layout)
        val infoText = inflate.findRequiredView<SushiTextView>(R.id.info_text)
        val ivBack = inflate.findRequiredView<ImageView>(R.id.ivBack)
        inflate.findRequiredView<SushiTextView>(R.id.ivClose)
        inflate.findRequiredView<SushiTextView>(R.id.location_icon)
        val ncv = inflate.findRequiredView<NoContentView>(R.id.ncv)
        val progressBar = inflate.findRequiredView<ProgressBar>(R.id.progress_bar)
        val summaryContainer = inflate.findRequiredView<FrameLayout>(R.id.summary_container)
        val summaryRv = inflate.findRequiredView<RecyclerView>(R.id.summary_rv)
        val topSeparator = inflate.findRequiredView<LineSeparator>(R.id.top_separator)
        inflate.findRequiredView<SushiTextView>(R.id.tvTitle)
        val viewLine = inflate.findRequiredView<View>(R.id.viewLine)
        // The arguments are positional, so their order must match the binding constructor's
        // parameters. The cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        binding = ScrollFormBinding(
            inflate as ConstraintLayout,
            button,
            addressText,
            progressContainer,
            containerGroup,
            editIcon,
            infoIcon,
            infoLayout,
            infoText,
            ivBack,
            ncv,
            progressBar,
            summaryContainer,
            summaryRv,
            topSeparator,
            viewLine
        )
        // Colors are resolved through AppContextHolder.mContext and its theme, not the fragment's
        // own context.
        infoLayout.applyBackgroundConfig(
            backgroundColor = AppContextHolder.mContext.resources.getColor(AppR.color.sushi_yellow_100, AppContextHolder.mContext.theme),
            cornerRadiusResId = AppR.dimen.corner_radius,
            strokeColor = AppContextHolder.mContext.resources.getColor(AppR.color.sushi_yellow_500, AppContextHolder.mContext.theme),
            strokeWidthResId = AppR.dimen.sushi_spacing_pico
        )

        // All three styled views share the corner radius. This one takes a primary fill with a
        // tertiary stroke at pico width, while the next uses a blue fill with a transparent stroke
        // at femto width.
        binding?.let {
            it.loadingView.applyBackgroundConfig(
                backgroundColor = AppContextHolder.mContext.resources.getColor(
                    AppR.color.colorPrimary, AppContextHolder.mContext.theme
                ),
                cornerRadiusResId = AppR.dimen.corner_radius,
                strokeColor = AppContextHolder.mContext.resources.getColor(
                    AppR.color.colorTertiary, AppContextHolder.mContext.theme
                ),
                strokeWidthResId = AppR.dimen.sushi_spacing_pico
            )
        }

        binding?.let {
            it.secondaryAction.applyBackgroundConfig(
                backgroundColor = AppContextHolder.mContext.resources.getColor(AppR.color.sushi_blue_500, AppContextHolder.mContext.theme),
                cornerRadiusResId = AppR.dimen.corner_radius,
                strokeColor = AppContextHolder.mContext.resources.getColor(AppR.color.color_transparent, AppContextHolder.mContext.theme),
                strokeWidthResId = AppR.dimen.sushi_spacing_femto
            )
        }

        // The binding's root becomes the fragment's view, and getPeekHeight later measures it.
        return binding?.container
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself may live on, for example in the back stack; later binding?. calls then skip their
        // work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // itemsRecycler is nullable, so the list is set up only when that view exists.
            // this@TapeOrderConfirmationBottomSheet is needed because inside run, adapter names
            // the RecyclerView's own property.
            it.itemsRecycler?.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@TapeOrderConfirmationBottomSheet.adapter
            }
        }
        binding?.let {
            // Both click handlers are wrapped by setDebouncedClick, and each is given this sheet.
            it.primaryButton.setDebouncedClick(ConfirmOrderClickListener(this))
        }
        binding?.let {
            it.subtitleText.setDebouncedClick(EditAddressClickListener(this))
        }
        // Collection is tied to viewLifecycleOwner rather than the fragment. With STARTED,
        // flowWithLifecycle stops delivery while the sheet is stopped and restarts it when it
        // starts again, and each value goes to OrderConfirmationStateCollector.
        viewModel?.let {
            val flow = it.store.stateFlow
            val owner = viewLifecycleOwner
            l0.lifecycleScopeOf(owner).launch {
                collectWithLifecycle(flow, owner, Lifecycle.State.STARTED, OrderConfirmationStateCollector(this@TapeOrderConfirmationBottomSheet))
            }
        }
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not stack a second one.
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, ErrorStateLambda(this@TapeOrderConfirmationBottomSheet))
        // The summary load is dispatched only after the state collector and error observer are
        // registered, and it runs again each time the view is recreated. The action receives the
        // repository, the store and the view model together.
        viewModel?.let {
            val repoInstance = it.repo
            val storeInstance = it.store
            storeInstance.dispatch(LoadOrderSummary(repoInstance, storeInstance, it))
        }
        // Sent on every onViewCreated, so a recreated view reports another impression; the tags
        // pair the screen name with AppPreferences2.resId.
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf("tape_order_confirmation_screen", AppPreferences2.resId),
            sendImmediately = true
        ).track()
    }

    /**
     * The peek height equals the content's measured height, so the collapsed sheet shows all
     * measured content; it is 0 if the view has not been measured yet.
     */
    override fun getPeekHeight(contentView: View): Int = contentView.measuredHeight

    // Looks up a child of the inflated layout, failing with the missing view's resource name.
    private inline fun <reified T : View> View.findRequiredView(id: Int): T =
        l0.N(id, this) as T? ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
