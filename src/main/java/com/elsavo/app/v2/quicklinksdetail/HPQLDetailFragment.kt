/*
 * Shows a quick-links detail screen: a collapsing app bar with a styled toolbar, a search card and
 * a cart button above a vertical list of widgets. The fragment gets an activity-scoped
 * QuickLinksDetailVM, passes it the fragment arguments and starts loading. It then reacts to the
 * view model's LiveData streams through small handler objects tied to the view's lifecycle.
 * bindToolbar picks expanded or collapsed styling from the app bar state and hands the search card
 * to bindSearch and the cart badge to bindCartCount. binding and viewModel are lateinit and are
 * set in onCreateView and onViewCreated, so every bind method relies on that order.
 */
package com.elsavo.app.v2.quicklinksdetail

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchRunnable
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.databinding.QuickLinksDetailBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.utilities.addOnScrolledToEndListener
import com.elsavo.app.hpuikit.utilities.setRoundedOutline
import com.elsavo.app.hpuikit.utilities.setTintFromString
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CartContainer
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.beans.SearchContainer
import com.elsavo.app.v2.cartv4.AppBarOffsetListener
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.text.TextData3
import android.animation.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.utilities.toPxFloat
import com.elsavo.app.v2.utilities.toPxInt
import com.zomato.ui.atomiclib.utils.viewDimensions
import kotlinx.coroutines.launch

/**
 * Click, scroll, offset and observer callbacks come back into this fragment through handler
 * objects that are each given this instance.
 */
class HPQLDetailFragment : BaseHPFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuickLinksDetailBinding
    /**
     * Assigned in onViewCreated; showLoader checks isInitialized so that calls made before then do
     * nothing.
     */
    lateinit var viewModel: QuickLinksDetailVM

    val widgetAdapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }
    /**
     * Created once per fragment instance and reused by each new view. onDestroyView detaches it
     * because a LayoutManager can be attached to only one RecyclerView at a time.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
    }
    val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }
    val transparentColor = ResourceUtils.getColor(R.color.color_transparent)
    val whiteColor = ResourceUtils.getColor(R.color.sushi_white)

    /**
     * Built on first access from the host activity, so it needs an attached fragment.
     * setInterpolator replaces any interpolator the anim resource declares with the spring
     * interpolator.
     */
    val cartAnimation: Animation by lazy {
        val bounce = AnimationUtils.loadAnimation(activity, R.anim.cart_anim)
        val spring = SpringInterpolator(0.4, 20.0)
        bounce.setInterpolator(spring)
        return@lazy bounce
    }

    /**
     * Added to the app bar in onViewCreated and removed in onDestroyView, so a destroyed view's
     * app bar does not keep a reference to this fragment.
     */
    val cartOffsetListener = AppBarOffsetListener(this, 2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newInflater = getThemedInflater(inflater)
        binding = QuickLinksDetailBinding.inflate(
            newInflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.appBar.removeOnOffsetChangedListener(cartOffsetListener)
        // Without this, the old RecyclerView keeps the shared lazy layout manager, and attaching
        // it to the next view's RecyclerView fails.
        binding.recyclerView.layoutManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentFragment = requireActivity()
        // Keyed on the activity, so the same instance outlives this fragment's views and is shared
        // with any other fragment of that activity that asks for this class.
        viewModel = ViewModelProvider(parentFragment)[QuickLinksDetailVM::class]
        // Arguments are loaded before resumeDetail so that the first load uses them.
        viewModel.loadArguments(arguments)
        viewModel.resumeDetail()

        binding.recyclerView.apply {
            layoutManager = this@HPQLDetailFragment.layoutManager
            adapter = widgetAdapter

        }

        // Reset on every view creation, because the activity-scoped view model keeps its old value
        // when the view is rebuilt.
        viewModel.isFirstLoad = true
        binding.recyclerView.addOnScrolledToEndListener(false, PageLoadHandler(this@HPQLDetailFragment))

        binding.cartBar.apply {
            backHiv.setOnClickListener(DispatchClickListener(this@HPQLDetailFragment, 20))
            searchMcv.setOnClickListener(ReportIssueClickListener(this@HPQLDetailFragment, 17))
            cartCard.setOnClickListener(ViewClickHandler(this@HPQLDetailFragment, 13))
        }
        binding.appBar.addOnOffsetChangedListener(cartOffsetListener)

        setupBaseObservers(viewModel)

        // Every observer is bound to viewLifecycleOwner, so delivery stops when the view is
        // destroyed and a recreated view registers fresh observers without stacking duplicates.
        with(viewModel) {
            toastEvent.observe(
                viewLifecycleOwner,
                Observer(ToastHandler(this@HPQLDetailFragment))
            )
            errorBundleEvent.observe(
                viewLifecycleOwner,
                Observer(ErrorBundleHandler(this@HPQLDetailFragment))
            )
            loadingVisibility.observe(
                viewLifecycleOwner,
                Observer(LoadingVisibilityHandler(this@HPQLDetailFragment))
            )
            errorEvent.observe(
                viewLifecycleOwner,
                Observer(ErrorHandler(this@HPQLDetailFragment))
            )
            progressDialogEvent.observe(
                viewLifecycleOwner,
                Observer(ProgressDialogHandler(this@HPQLDetailFragment))
            )
            widgetList.observe(
                viewLifecycleOwner,
                Observer(WidgetListHandler(this@HPQLDetailFragment))
            )
            toolbarData.observe(
                viewLifecycleOwner,
                Observer(ToolbarUpdateHandler(this@HPQLDetailFragment))
            )
            ctaButtonData.observe(
                viewLifecycleOwner,
                Observer(CtaButtonHandler(this@HPQLDetailFragment))
            )

            redirectionEvent.observe(
                viewLifecycleOwner,
                Observer(RedirectionHandler2(this@HPQLDetailFragment))
            )

            showErrorEvent.observe(
                viewLifecycleOwner,
                Observer(CartVisibilityUpdater(this@HPQLDetailFragment))
            )

            popupSheetEvent.observe(
                viewLifecycleOwner,
                Observer(PopupSheetHandler(this@HPQLDetailFragment))
            )
        }

        this.view?.setOnApplyWindowInsetsListener(
            WindowInsetsHandler(this@HPQLDetailFragment)
        )
    }
    /**
     * Applies the app bar corner radius first, then restyles either the expanded overlay or the
     * collapsed cart bar. For any other state, including null, it only sets the radius to 0.
     */
    fun bindToolbar(toolbarData: QuickLinksToolbarData?, state: AppBarStateChangeListener.State?) {
        // With no toolbar data nothing changes, not even visibility or radius.
        toolbarData ?: return
            binding.toolbarView.visibility = toVisibility(true)
            // The app bar corner radius comes from the expanded or collapsed toolbar state
            val cornerRadius = if (state == AppBarStateChangeListener.State.EXPANDED) {
                // The cast throws if the screen state is null or is not a DetailState. The radius
                // is read from the screen state's section response, not from the toolbarData
                // argument.
                val state = viewModel.getScreenState() as DetailState
                val cornerRadius = state.sectionResponse?.toolbarData?.expandedState?.cornerRadius

                cornerRadius
                    ?.let {
                        // The value is in dp: 16 at density 3.0 gives 48f px. With no value the
                        // expanded bar uses 40dp.
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            it.toFloat(),
                            WApplication.getAppContext().resources.displayMetrics
                        )
                    }
                    ?: 40f.dpFloatToPx
            } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                val state = viewModel.getScreenState() as DetailState
                // With no radius sent, the collapsed bar gets square corners (0f).
                state.sectionResponse?.toolbarData?.collapsedState?.cornerRadius
                    ?.let {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            it.toFloat(),
                            WApplication.getAppContext().resources.displayMetrics
                        )
                    }
                    ?: 0f
            } else {
                0f
            }
            binding.appBar.setRoundedOutline(cornerRadius)
        when (state) {
            AppBarStateChangeListener.State.EXPANDED -> {
                binding.overlay.apply {
                    // apply runs even when bgImage is null, so setImageData still receives null,
                    // but layout params change only for a non-null image.
                    toolbarData.expandedState?.bgImage.apply {
                        primaryImage.setImageData(this)
                        if (this != null) {
                            // A missing width or height becomes -1 (MATCH_PARENT), so the image
                            // fills the overlay on that axis.
                            primaryImage.layoutParams = FrameLayout.LayoutParams(
                                this.width?.viewDimensions ?: -1,
                                this.height?.viewDimensions ?: -1
                            )
                        }

                    }
                    binding.cartBar.apply {
                        // The cart bar title is hidden while the bar is expanded.
                        tvTitle.visibility = View.GONE
                    }


                    toolbarData.expandedState?.foregroundImage.apply {
                        secondaryImage.setImageData(this)
                        if (this != null) {
                            // Here a missing height falls back to -2 (WRAP_CONTENT), and the image
                            // sits at the bottom of its LinearLayoutCompat parent.
                            secondaryImage.layoutParams = LinearLayoutCompat.LayoutParams(
                                this.width?.viewDimensions ?: -1,
                                this.height?.viewDimensions ?: -2
                            ).apply {
                                gravity = Gravity.BOTTOM
                            }
                        }
                    }
                    subtitleView.setTextData(
                        TextData3.TextDataFactory.fromTextModel(
                            type = 42,
                            textModel = toolbarData.expandedState?.title
                        )
                    )
                    titleView.setTextData(
                        TextData3.TextDataFactory.fromTextModel(
                            type = 23,
                            textModel = toolbarData.expandedState?.subtitle
                        )
                    )
                    binding.cartBar.apply {
                        // Uses white when no usable color string is sent.
                        backHiv.setTintFromString(
                            toolbarData.expandedState?.backIconColor?.nullIfBlankSafe() ?: "#FFFFFF"
                        )
                    }
                    bindSearch(toolbarData.expandedState?.searchContainer)

                    // Both toolbar states pass animate = false, so binding the toolbar never
                    // starts the count animation.
                    bindCartCount(
                        container = toolbarData.expandedState?.cartContainer,
                        textView = binding.cartBar.cartCountText,
                        imageView = binding.cartBar.cartIcon,
                        cartIconContainer = binding.cartBar.cartCard,
                        cartCountCard = binding.cartBar.cartCountCard,
                        animate = false
                    )
                }
            }

            AppBarStateChangeListener.State.COLLAPSED -> {
                // In the collapsed state the overlay is left as it was; only the cart bar's title,
                // back icon, search card and cart are restyled.
                binding.cartBar.apply {
                    tvTitle.setTextData(
                        TextData3.TextDataFactory.fromTextModel(
                            type = 42,
                            textModel = toolbarData.collapsedState?.title
                        )
                    )
                    backHiv.setTintFromString(
                        toolbarData.collapsedState?.backIconColor?.nullIfBlankSafe() ?: "#FFFFFF"
                    )
                    bindSearch(toolbarData.collapsedState?.searchContainer)
                    bindCartCount(
                        container = toolbarData.collapsedState?.cartContainer,
                        textView = binding.cartBar.cartCountText,
                        imageView = binding.cartBar.cartIcon,
                        cartIconContainer = binding.cartBar.cartCard,
                        cartCountCard = binding.cartBar.cartCountCard,
                        animate = false
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * Chooses nonEmptyState or emptyState styling from the signed-in user's cart count, not from
     * container. Hard-coded resources fill any field that container leaves out.
     */
    fun bindCartCount(
        container: CartContainer?,
        textView: HPIconTextView,
        imageView: HPImageView,
        cartIconContainer: MaterialCardView,
        cartCountCard: MaterialCardView,
        animate: Boolean
    ) {
        // No signed-in user counts as an empty cart.
        val cartCount = SignedInUserCache.getSignedInUser()?.cartProductsCount ?: 0
        // Zero or negative counts give an empty string, which hides the badge text.
        val cartCountStr = if (cartCount > 0) cartCount.toString() else ""
        // Compared with the text still on screen before setData runs: "3" shown and a new count of
        // 4 gives "4", so the count has changed.
        val hasCartCountChanged =
            textView.text
                .toString() != cartCountStr
        // An emptied badge stops any animation still running on the count text.
        if (cartCountStr.isBlank()) {
            textView.clearAnimation()
        }
        textView.setData(
            textColor = container?.cartCountContainer?.textColor,
            text = cartCountStr,
            show = cartCountStr.isNotBlank()
        )

        if (cartCount > 0) {
            // A remote image is used only when its url is not blank; otherwise the bundled cart
            // drawable is shown with a local tint.
            if (container?.nonEmptyState?.image?.url?.nullIfBlankSafe() != null) {
                imageView.setImageData(container?.nonEmptyState?.image)
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                imageView.setTintFromResource(R.color.bg_color_type2)
            }
            cartIconContainer.setCardBackgroundColor(
                context?.resolveColor(container?.nonEmptyState?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
            )
            cartIconContainer.setStrokeColor(
                context?.resolveColor(container?.nonEmptyState?.border?.strokeColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
            )
            // Stroke width and radius are taken as dp and converted, with defaults of 1dp and
            // 24dp.
            cartIconContainer.setStrokeWidth(container?.nonEmptyState?.border?.strokeWidth?.toPxInt() ?: 1f.toPxInt())
            cartIconContainer.setRadius(container?.nonEmptyState?.border?.cornerRadius?.toPxFloat() ?: 24f.toPxFloat())
            // The badge card is styled only in this non-empty branch; with an empty cart it keeps
            // whatever colors it last had.
            cartCountCard.setCardBackgroundColor(
                context?.resolveColor(container?.cartCountContainer?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type11)
            )
            cartCountCard.setStrokeColor(
                context?.resolveColor(container?.cartCountContainer?.border?.strokeColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
            )
            cartCountCard.setStrokeWidth(container?.cartCountContainer?.border?.strokeWidth?.toPxInt() ?: 1f.toPxInt())
            cartCountCard.setRadius(container?.cartCountContainer?.border?.cornerRadius?.toPxFloat() ?: 10f.toPxFloat())
        } else {

            // An empty cart follows the same image rule but uses a different default tint and
            // colors.
            if (container?.emptyState?.image?.url?.nullIfBlankSafe() != null) {
                imageView.setImageData(container?.emptyState?.image)
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                imageView.setTintFromResource(R.color.bg_color_type11)
            }

            cartIconContainer.setCardBackgroundColor(
                context?.resolveColor(container?.emptyState?.backgroundColor) ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_color_type2
                )
            )
            cartIconContainer.setStrokeColor(
                context?.resolveColor(container?.emptyState?.border?.strokeColor) ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_color_type14
                )
            )
            cartIconContainer.setStrokeWidth(container?.emptyState?.border?.strokeWidth?.toPxInt() ?: 1f.toPxInt())
            cartIconContainer.setRadius(container?.emptyState?.border?.cornerRadius?.toPxFloat() ?: 24f.toPxFloat())
        }

        // All four conditions must hold. Posting runs the animation later on the UI thread, after
        // this binding has finished.
        if (animate && cartCountStr.isNotBlank() && hasCartCountChanged && isElsavoPackage()) {
            textView.post(
                DispatchRunnable(
                    27,
                    textView,
                    this
                )
            )
        }
        // Visibility depends only on container being present and is set after styling; a null
        // container hides both cards even when the cart has items.
        if (container != null) {
            cartIconContainer.visibility = toVisibility(true)
            cartCountCard.visibility = toVisibility(true)
        } else {
            cartIconContainer.visibility = toVisibility(false)
            cartCountCard.visibility = toVisibility(false)
        }
    }

    /**
     * Shows the search card only when searchContainer is present but styles it in every case.
     * Missing fields get defaults, so no value from an earlier call carries over.
     */
    fun bindSearch(searchContainer: SearchContainer?) {
        binding.cartBar.apply {
            if (searchContainer != null) {
                searchMcv.visibility = toVisibility(true)
            } else {
                searchMcv.visibility = toVisibility(false)
            }
            searchMcv.setCardBackgroundColor(
                context?.resolveColor(searchContainer?.backgroundColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
            )
            searchMcv.setStrokeColor(
                context?.resolveColor(searchContainer?.border?.strokeColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14)
            )
            searchMcv.setRadius(searchContainer?.border?.cornerRadius?.toPxFloat() ?: 24f.toPxFloat())
            // When no width is given, the fallback 1 is taken as dp and converted to px.
            searchMcv.setStrokeWidth((searchContainer?.border?.strokeWidth ?: 1f).toPxInt())
            // The prefix icon is passed through even when it is null.
            searchHiv.setIconData(searchContainer?.prefixIcon)
        }

    }

    override fun showLoader() {
        if (this::viewModel.isInitialized) {
            viewModel.showErrorEvent.setValue(true)
        }
    }

    /**
     * Retry and refresh both restart loading through resumeDetail; the retry type is not used.
     */
    override fun onRetry(type: String) {
        viewModel.resumeDetail()
    }

    override fun refreshData() {
        viewModel.resumeDetail()
    }

    override fun addProductToCart(product: ProductV2) {
        // Runs in the view model's scope with its launchContext, so the add keeps going after the
        // fragment's view is gone and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.addProductToCart(product)
        }
    }

    companion object

}
