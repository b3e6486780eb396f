/*
 * Runs the product details screen: an image pager, a horizontal widget strip, a vertical footer
 * widget list and a cart icon with a count badge. onViewCreated fetches the activity-scoped view
 * model, attaches the adapters, registers observers tied to the view lifecycle, and only then
 * calls setData and onResume to load the page. The adapters and the horizontal layout manager are
 * created lazily once per fragment instance and survive view recreation, so onDestroyView detaches
 * them from the old views. Cart badge styling comes from the interactor's response, while the
 * count comes from the signed-in user cache.
 */
package com.elsavo.app.v2.productdetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImage as loadImageFromImageData
import com.elsavo.app.v2.utilities.toPx
import com.elsavo.app.v2.utilities.toPxInt
import kotlinx.coroutines.launch

class HPProductDetailsFragment : BaseHPFragment() {

    /**
     * Assigned only in onViewCreated, so showProgress, the retry callbacks and getViewModels throw
     * UninitializedPropertyAccessException if called earlier. It is activity-scoped, so the same
     * instance outlives this fragment's views.
     */
    lateinit var viewModel: HPProductDetailsVM
    /**
     * Replaced on every onCreateView, so it always points at the current view hierarchy.
     */
    lateinit var binding: FragmentHpProductDetailsBinding

    override fun getViewModels(): List<HPProductDetailsVM> = listOf(viewModel)

    /**
     * Not full screen and without zoom, which is unlike the full-screen viewer that constructs the
     * same adapter class. One instance is reattached to each new pager.
     */
    val imageAdapter: HPProductImagePagerAdapter by lazy {
        HPProductImagePagerAdapter(this, false, false)
    }

    /**
     * Loaded on first use inside updateCartUi's posted block, using the activity as context.
     */
    private val cartAnimation by lazy {
        AnimationUtils.loadAnimation(activity,
            R.anim.cart_anim
        ).apply { interpolator = SpringInterpolator(0.4, 20.0) }
    }

    val widgetAdapter by lazy {
        HPWidgetAdapter()
    }

    /**
     * Cached across view recreations, whereas the footer list gets a new LayoutManager in every
     * onViewCreated.
     */
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    private val extraInfoView by lazy {
        ImageTextType12ClickHandler(context)
    }

    private val footerAdapter by lazy {
        HPWidgetAdapter()
    }

    /** Whether the page offers the delivery time-slice dialog (in Express mode). */
    var showTimesliceDialog: Boolean = false
        private set

    /** Sets whether the page offers the delivery time-slice dialog ([showTimesliceDialog]). */
    fun shouldShowTimesliceDialog(show: Boolean) {
        showTimesliceDialog = show
    }

    /**
     * Progress display goes through flagEvent, which ProgressVisibilityHandler observes.
     * LiveData.setValue must run on the main thread.
     */
    override fun showProgress() {
        viewModel.flagEvent.setValue(true)
    }

    /**
     * Retrying reruns the view model's load entry point, which is the same call onViewCreated
     * makes.
     */
    override fun onRetry() {
        viewModel.onResume()
    }

    /**
     * The message is ignored; the retry is the same as onRetry.
     */
    override fun onRetryWithMessage(message: String?) {
        viewModel.onResume()
    }

    override fun onProductSelected(productData: ProductV2) {
        // Launched in viewModelScope with the view model's context, so the update keeps running if
        // the view is destroyed and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.updateProduct(productData)
        }
    }

    fun bindIngredients(ingredients: IngredientListMeta?) {
        // Show Media
        binding.addToMyListHpmv.bindMedia(ingredients?.mediaUrl)

        // Media is bound even when the URL is null or blank, but the container is visible only for
        // a non-blank URL. For example, an empty or whitespace-only URL hides the container.
        val shouldShowIngredientText = !ingredients?.mediaUrl.isNullOrBlank()
        binding.addToMyListContainer.visibility = shouldShowIngredientText.toVisibility()
        binding.addToMyListContainer.setOnClickListener(ReportIssueClickListener(this, 14))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code triggers a reload; every other result is only forwarded to super.
        if (requestCode == 566) {
            viewModel.onResume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is true only when orderingMode is exactly "EXPRESS". For example, "STANDARD"
        // maps to Mode.Standard and the comparison gives false.
        shouldShowTimesliceDialog(
            (if (com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.Mode.Express
            else AppModeFlags.Mode.Standard) == AppModeFlags.Mode.Express
        )

        // Registered on childFragmentManager with this fragment as the lifecycle owner, so results
        // that child fragments post under this key arrive while this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this,
            CallbackDispatcher2(this, 5)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHpProductDetailsBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onDestroy() {
        // onDestroy can run without onViewCreated ever having run, for example when the view was
        // never created, so the guard avoids touching an unassigned property.
        if(::viewModel.isInitialized) {
            viewModel.horizontalObserver.deleteObservers()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old pager release it, and onViewCreated attaches the same
        // lazy adapter to the new pager.
        binding.imageViewPager.adapter = null
        // Detaching the cached layout manager lets onViewCreated attach it to the new list view.
        binding.horizontalWidgetsRv.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scrollView
            .setOnScrollChangeListener(ScrollElevationListener(binding, this))

        // Scoped to requireActivity(), so other fragments in the same activity get this same view
        // model instance.
        viewModel = ViewModelProvider(requireActivity())[HPProductDetailsVM::class.java]

        binding.imageViewPager.adapter = imageAdapter

        // Register page change callback
        binding.imageViewPager.registerOnPageChangeCallback(ProductImagePageListener(this))

        binding.horizontalWidgetsRv.layoutManager = horizontalLayoutManager
        binding.horizontalWidgetsRv.adapter = widgetAdapter

        // Disable change animations
        (binding.horizontalWidgetsRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // A vertical list whose LayoutManager is built new each time, so it needs no detaching in
        // onDestroyView.
        binding.widgetsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = footerAdapter
        }

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again for the new view. This means no callback writes to a stale binding. Inside
        // apply, this is the owner, so the fragment is passed as this@HPProductDetailsFragment.
        viewLifecycleOwner.apply {
            viewModel.toastEvent.observe(this, ProductDetailsObserver(this@HPProductDetailsFragment, 0))

            viewModel.errorEvent.observe(this, ProductDetailsObserver(this@HPProductDetailsFragment, 1))

            viewModel.loadingLiveData.observe(this, ProductDetailsObserver2(1, this@HPProductDetailsFragment))

            viewModel.errorBundleEvent.observe(this, ProductDetailsObserver3(this@HPProductDetailsFragment, 1))

            observeCommonVm(viewModel)

            viewModel.redirectionEvent.observe(this, FragmentLiveDataObserver(this@HPProductDetailsFragment, 1))

            viewModel.productMedia.observe(this, ProductDetailsObserver(this@HPProductDetailsFragment, 2))

            viewModel.mediaPosition.observe(this, ProductDetailsObserver2(2, this@HPProductDetailsFragment))

            viewModel.widgetConfigs.observe(this, ProductDetailsObserver3(this@HPProductDetailsFragment, 2))

            viewModel.selectedIndex.observe(this, FragmentLiveDataObserver(this@HPProductDetailsFragment, 2))

            viewModel.productInfoEvent.observe(this, ProductDetailsObserver(this@HPProductDetailsFragment, 3))

            viewModel.ingredientListEvent.observe(this, ProductDetailsObserver2(0, this@HPProductDetailsFragment))

            viewModel.descriptionInfoEvent.observe(this, ProductDetailsObserver3(this@HPProductDetailsFragment, 0))

            viewModel.widgetsEvent.observe(this, FragmentLiveDataObserver(this@HPProductDetailsFragment, 0))

            viewModel.flagEvent.observe(this,
                ProgressVisibilityHandler(this@HPProductDetailsFragment)
            )

            viewModel.appModeEvent.observe(this,
                AppModeUiBinder(this@HPProductDetailsFragment)
            )
        }


        // Arguments are handed to the view model before onResume starts loading, and the observers
        // above are already in place to receive the results.
        viewModel.setData(arguments)
        viewModel.onResume()
    }

    /** The status bar follows the top nav: light icons over the dark express gradient. */
    fun setUpGradientForTopNav(isExpress: Boolean, gradient: GradientColorData?) {
        // Delegates to the base class; the gradient may be null.
        updateStatusBar(isExpress, gradient)
    }

    /**
     * Can be called with or without animation. The animation plays only when the visible count
     * text actually changes.
     */
    fun updateCartUi(shouldAnimate: Boolean) {
        //Update CartCount
        val lastCartCount = binding.cartCountTv.text.toString()
        // Casts the interactor to HPProductDetailsInteractor, which throws ClassCastException if
        // the view model holds another type. The response or appModeInfo may be null, and then
        // every style falls back to a resource default below.
        val cartCount = (viewModel.interactor as HPProductDetailsInteractor).productDetailsResponse?.appModeInfo
        val cartIcon = cartCount?.cartContainer
        val appCount = SignedInUserCache.getSignedInUser()?.cartCount ?: 0
        // A count of 0 or less gives an empty badge text. For example, 3 gives "3".
        val appTextCount = if (appCount > 0) appCount.toString() else ""
        // For example, a badge showing "3" and a count of 4 gives "4", so this is true. A count of
        // 0 compared with an empty badge gives false.
        val shouldUpdateCartCount = lastCartCount != appTextCount
        // Stops any running pop animation once the badge is emptied.
        if (appTextCount.isBlank()) {
            binding.cartCountTv.clearAnimation()
        }
        binding.cartCountTv.setIconText(
            text = appTextCount,
            shouldAnimate = appTextCount.isNotBlank(),
            colorData = cartIcon?.cartCountContainer?.textColor
        )
        val cartImage = binding.cartImage
        val cartImageContainer = binding.cartImageContainer

        // A non-empty cart uses nonEmptyState styling and also styles the count container; an
        // empty cart uses emptyState and leaves the count container as it was.
        if (appCount > 0) {
            val uri = cartIcon?.nonEmptyState?.image
            // A missing or blank image URL falls back to the bundled cart drawable with a resource
            // tint; otherwise the server image is loaded.
            if (uri?.url?.nullIfBlankSafe() == null) {
                cartImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                cartImage.setTintFromResource(R.color.bg_color_type2)
            } else {
                cartImage.loadImageFromImageData(uri)
            }
            cartImageContainer.setCardBackgroundColor(context?.getColorFromData(cartIcon?.nonEmptyState?.backgroundColor) ?: ContextCompat.getColor(requireContext(),R.color.bg_color_type29))
            cartImageContainer.strokeColor = context?.getColorFromData(cartIcon?.nonEmptyState?.border?.strokeColor) ?: ContextCompat.getColor(requireContext(),R.color.bg_color_type29)
            // Dimensions are in dp and converted to pixels, with defaults of 1 for stroke width
            // and 24 for corner radius.
            cartImageContainer.strokeWidth = (cartIcon?.nonEmptyState?.border?.strokeWidth ?: 1F).toPxInt()
            cartImageContainer.radius = (cartIcon?.nonEmptyState?.border?.cornerRadius ?: 24F).toPx()
            binding.cartCountContainer.setCardBackgroundColor(context?.getColorFromData(cartIcon?.cartCountContainer?.backgroundColor) ?: ContextCompat.getColor(requireContext(),R.color.bg_color_type11))
            binding.cartCountContainer.strokeColor = context?.getColorFromData(cartIcon?.cartCountContainer?.border?.strokeColor) ?: ContextCompat.getColor(requireContext(),R.color.bg_color_type2)
            binding.cartCountContainer.strokeWidth = (cartIcon?.cartCountContainer?.border?.strokeWidth ?: 1F).toPxInt()
            binding.cartCountContainer.radius = (cartIcon?.cartCountContainer?.border?.cornerRadius ?: 10F).toPx()
        } else {
            val uri = cartIcon?.emptyState?.image
            if (uri?.url?.nullIfBlankSafe() == null) {
                cartImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                cartImage.setTintFromResource(R.color.bg_color_type11)
            } else {
                cartImage.loadImageFromImageData(uri)
            }

            cartImageContainer.setCardBackgroundColor(context?.getColorFromData(cartIcon?.emptyState?.backgroundColor) ?: ContextCompat.getColor(requireContext(),R.color.bg_color_type2))
            cartImageContainer.strokeColor = context?.getColorFromData(cartIcon?.emptyState?.border?.strokeColor) ?: ContextCompat.getColor(requireContext(),R.color.bg_color_type14)
            cartImageContainer.strokeWidth = (cartIcon?.emptyState?.border?.strokeWidth ?: 1F).toPxInt()
            cartImageContainer.radius = (cartIcon?.emptyState?.border?.cornerRadius ?: 24F).toPx()
        }

        // All four conditions must hold. Posting to the badge view defers the animation until the
        // badge's pending layout has run, and the same Animation instance is started on both
        // views.
        if(shouldAnimate && appTextCount.isNotBlank() && shouldUpdateCartCount && isViewActive()) {
            // Play Animation
            binding.cartCountTv.post {
                cartAnimation?.let {
                    binding.cartView.startAnimation(it)
                    binding.cartCountTv.startAnimation(it)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /** Result extra telling the opener that the cart count changed (to 0) on this screen. */
        const val CART_COUNT_EVENT_KEY = "cart_count_event_key"
    }

    /**
     * Creates one HPProductImageFragment per media item, passing along its position and the two
     * display flags.
     */
    class HPProductImagePagerAdapter(
        fragment: Fragment,
        val isFullScreen: Boolean,
        val isZoomEnabled: Boolean = false
    ) : FragmentStateAdapter(fragment) {

        /**
         * Null gives zero pages.
         */
        var images: List<ProductMedia>? = null

        override fun getItemCount(): Int = images?.size ?: 0

        override fun createFragment(position: Int): Fragment {
            // ViewPager2 asks only for positions below getItemCount, which is zero while images is
            // null.
            val info = HPProductImageFragment.HPProductImageInfo(images!![position], position, isFullScreen, isZoomEnabled)
            return HPProductImageFragment.newInstance(info)
        }
    }

}
