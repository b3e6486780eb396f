/*
 * Shows a product's details: an image pager, a horizontal related-items list and a vertical
 * similar-items list, all fed by an activity-scoped view model. Its LiveData streams are observed
 * once the view exists. onViewCreated registers every observer before it calls readArguments,
 * resume and initProduct, so no value posted by those calls arrives before its observer.
 * updateCartBar restyles the cart bar from the signed-in user's cart count and the app-mode cart
 * container. Camera capture writes into a FileProvider-shared file whose result is routed back
 * through the host's result dispatcher.
 */
package com.elsavo.app.v2.productdetailsv2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.ActivityResultDispatcher
import com.application.services.partner.ui.viewinteractions.PermissionResultCallback
import com.elsavo.app.databinding.StoreDetailBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import java.io.File
import java.util.ArrayList

class HPProductDetailsV2Fragment : BaseHPFragment() {
    /**
     * Returns the single view model; because it is lateinit, calling this before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    override fun getViewModels(): List<HPProductDetailsV2VM> =
        listOf(viewModel)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** The camera result's file handler, under the name the host's result dispatcher builds it by. */
    class PhotoFileCallback(fragment: HPProductDetailsV2Fragment) :
        (File?) -> Unit by com.elsavo.app.v2.productdetailsv2.PhotoFileCallback(fragment)

    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so it survives view
     * recreation and is shared with any fragment of the same activity that asks for this class.
     */
    lateinit var viewModel: HPProductDetailsV2VM
    /**
     * Assigned in onCreateView; every method that touches views needs onCreateView to have run
     * first.
     */
    lateinit var binding: StoreDetailBinding
    /**
     * The target file of the most recent launchCamera call, or null when the picture directory
     * could not be found or created.
     */
    var photoFile: File? = null

    private var imageAdapterInstance: ImageCarouselAdapter? = null
    /**
     * Built on first access and cached; onDestroyView clears the cache, so each new view gets a
     * fresh adapter showing non-zoomable, non-big images.
     */
    val imageAdapter: ImageCarouselAdapter
        get() = imageAdapterInstance ?: ImageCarouselAdapter(
            fragment = this,
            isZoomable = false,
            isBigImage = false
        ).also { imageAdapterInstance = it }

    /**
     * Pages product media, creating one HPProductImageV2Fragment per item and passing it the item,
     * its position and both display flags.
     */
    class ImageCarouselAdapter(
        fragment: Fragment,
        val isZoomable: Boolean,
        val isBigImage: Boolean = false
    ) : FragmentStateAdapter(fragment) {
        var mediaList: List<ProductMedia> = ArrayList()

        /** Shows [images] (image URLs, as the big image screen gets them) as the pages. */
        fun setImages(images: List<String>) {
            // Each URL becomes a ProductMedia with only imageUrl set, and the whole data set is
            // then reported as changed.
            mediaList = images.map { ProductMedia(imageUrl = it) }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = mediaList.size
        /**
         * The item ID is the media item's hash code, so items with equal hash codes share an ID.
         * containsItem must follow the same rule, or the adapter loses track of which saved page
         * fragments still belong to the list.
         */
        override fun getItemId(position: Int): Long = mediaList[position].hashCode().toLong()
        /**
         * Scans the whole list for each lookup, so the cost grows linearly with the number of
         * media items.
         */
        override fun containsItem(itemId: Long): Boolean = mediaList.any { it.hashCode().toLong() == itemId }
        override fun createFragment(position: Int): Fragment {
            val info = HPProductImageV2Fragment.HPProductImageInfo(
                mediaList[position],
                position,
                isZoomable,
                isBigImage
            )
            val fragment = HPProductImageV2Fragment()
            val bundle = Bundle()
            // The image fragment must read its info under this same key.
            bundle.putParcelable("PRODUCT_IMAGE_INFO", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created once per fragment and never cleared in onDestroyView, unlike the cached image
     * adapter and layout manager.
     */
    val relatedWidgetAdapter: HPWidgetAdapter by lazy(::HPWidgetAdapter)
    private var horizontalLayoutManagerInstance: LinearLayoutManager? = null
    /**
     * Uses the fragment's context at first access and is rebuilt for each new view, because
     * onDestroyView drops the cached instance.
     */
    val horizontalLayoutManager: LinearLayoutManager
        get() = horizontalLayoutManagerInstance ?: LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        ).also { horizontalLayoutManagerInstance = it }
    val headerView by lazy {
        ProductHeaderView(context)
    }
    val similarWidgetAdapter: HPWidgetAdapter by lazy(::HPWidgetAdapter)
    /**
     * Loaded on first use and kept for the fragment's lifetime, with a spring interpolator built
     * from the two given parameters.
     */
    val cartAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FragmentResultHandler(this)
    )

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, 6)
    )

    /**
     * The file name is the current time in milliseconds plus "-photo.jpg", placed in an "Elsavo"
     * folder under the app's external pictures directory. If that folder neither exists nor can be
     * made, photoFile is null, a generic error toast is shown and nothing is launched.
     */
    fun launchCamera() {
        val photoFileName = "${System.currentTimeMillis()}-photo.jpg"
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoDirectory = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Elsavo")
        photoFile = if (photoDirectory.exists() || photoDirectory.mkdirs()) {
            File(photoDirectory.path + File.separator + photoFileName)
        } else {
            null
        }

        if (photoFile == null) {
            showToast(HPToastPOJO(getString(R.string.something_went_wrong)))
            return
        }

        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared for the app. getUriForFile throws IllegalArgumentException when the file lies
        // outside that provider's configured paths.
        val authority = context?.packageName + ".provider"
        val providerURI = FileProvider.getUriForFile(requireActivity(), authority, photoFile!!)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, providerURI)

        // resolveActivity returns null when no installed app handles image capture; in that case
        // nothing is launched and no message is shown.
        val componentName = activity?.packageManager?.let { cameraIntent.resolveActivity(it) }
        componentName?.run {
            // Launches through activityLauncher, whose result goes to ActivityResultDispatcher
            // rather than to cameraLauncher.
            activityLauncher.launch(cameraIntent, null)
        }
    }

    /**
     * Declared below launchCamera but still a field initializer, so it is registered at
     * construction and is ready before launchCamera can run.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 19)
    )

    /**
     * Restyles the cart icon, the card around it and the count badge from the signed-in user's
     * count, choosing the non-empty or the empty styling from the app-mode cart container. When
     * adding is true and the badge text changed, it bounces the badge.
     */
    fun updateCartBar(adding: Boolean) {
        val appMode = viewModel.detailsState.response?.appModeInfo
        val cartContainer = appMode?.cartContainer

        // A missing user counts as 0; for example 3 gives "3", while 0 or less gives "" and hides
        // the badge.
        val count = SignedInUserCache.getSignedInUserResponse()?.cartProductsCount ?: 0
        val countText = if (count > 0) count.toString() else ""
        val prevText = binding.titleIcon.text.toString()
        // Compares against what the badge shows now, so going from "2" to "3" counts as a change
        // but a repeated "3" does not.
        val textChanged = prevText != countText

        // Stops any running bounce when the cart is empty, so a hidden badge does not keep
        // animating.
        if (count <= 0) {
            binding.titleIcon.clearAnimation()
        }

        val textColorData = cartContainer?.cartCountContainer?.textColor

        binding.titleIcon.setData(
            text = countText,
            textColorData = textColorData,
            isVisible = countText.isNotBlank()
        )

        // Non-empty styling: uses the server image when its URL is not blank, otherwise the
        // default cart icon with a tint.
        if (count > 0) {
            val url = cartContainer?.nonEmptyState?.image?.url
            if (url?.nullIfBlankSafe() != null) {
                setImageData(
                    binding.logoImage,
                    cartContainer?.nonEmptyState?.image
                )
            } else {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.application.services.partner.R.drawable.ic_cart_v2))
                binding.logoImage.setTintFromResource(R.color.bg_color_type2)
            }

            // Both colors start from resource defaults and are replaced only by colors that
            // getColorFromData resolves.
            var finalColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
            var strokeColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type29)

            context?.let { countryCtx ->
                getColorFromData(countryCtx, cartContainer?.nonEmptyState?.backgroundColor)?.let { color ->
                    finalColor = color
                }
                getColorFromData(countryCtx, cartContainer?.nonEmptyState?.border?.strokeColor)?.let { color ->
                    strokeColor = color
                }
            }

            // A missing border width falls back to 1dp and a missing corner radius falls back to
            // 24dp.
            val strokeWidth = cartContainer?.nonEmptyState?.border?.strokeWidth?.let { dpToPx(it) } ?: dpToPx(1f)
            val cornerRadiusPx = cartContainer?.nonEmptyState?.border?.cornerRadius?.let { dpToPxFloat(it) } ?: dpToPxFloat(24f)

            binding.offerCard.apply {
                setCardBackgroundColor(finalColor)
                setStrokeColor(strokeColor)
                setStrokeWidth(strokeWidth)
                radius = cornerRadiusPx
            }

            // The count badge's fallbacks are its own: background bg_color_type11, border
            // bg_color_type2, 1dp width and a 10dp radius.
            val cartCountContainerColor = context?.let {
                getColorFromData(it, cartContainer?.cartCountContainer?.backgroundColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type11)

            val cartCountBorderColor = context?.let {
                getColorFromData(it, cartContainer?.cartCountContainer?.border?.strokeColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)

            val cartCountStrokeWidthPx = cartContainer?.cartCountContainer?.border?.strokeWidth?.let { dpToPx(it) } ?: dpToPx(1f)
            val cartCountRadius = cartContainer?.cartCountContainer?.border?.cornerRadius ?: 10f
            val cartCountRadiusPx = dpToPxFloat(cartCountRadius)

            binding.cardView.apply {
                setCardBackgroundColor(cartCountContainerColor)
                setStrokeColor(cartCountBorderColor)
                setStrokeWidth(cartCountStrokeWidthPx)
                radius = cartCountRadiusPx
            }
        } else {
            // Empty styling: the same steps as above, but it reads emptyState and falls back to
            // the default icon tinted bg_color_type11, with its own color fallbacks and a 24dp
            // radius.
            val url = cartContainer?.emptyState?.image?.url
            if (url?.nullIfBlankSafe() != null) {
                setImageData(
                    binding.logoImage,
                    cartContainer?.emptyState?.image
                )
            } else {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
                binding.logoImage.setTintFromResource(R.color.bg_color_type11)
            }

            val emptyStateBgColor = context?.let {
                getColorFromData(it, cartContainer?.emptyState?.backgroundColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)

            val emptyStateStrokeColor = context?.let {
                getColorFromData(it, cartContainer?.emptyState?.border?.strokeColor)
            } ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14)

            val emptyStateStrokeWidthPx = cartContainer?.emptyState?.border?.strokeWidth?.let { dpToPx(it) } ?: dpToPx(1f)
            val emptyStateRadius = cartContainer?.emptyState?.border?.cornerRadius ?: 24f
            val emptyStateRadiusPx = dpToPxFloat(emptyStateRadius)

            binding.offerCard.apply {
                setCardBackgroundColor(emptyStateBgColor)
                setStrokeColor(emptyStateStrokeColor)
                setStrokeWidth(emptyStateStrokeWidthPx)
                radius = emptyStateRadiusPx
            }
        }

        // Animate the cart badge only when an item was added and the count text changed
        if (adding && countText.isNotBlank() && textChanged && isViewActive()) {
            // Posting defers the restart to the view's message queue, after this pass's setData.
            // Clearing first makes a second add during a running bounce start it over.
            binding.titleIcon.post {
                binding.titleIcon.clearAnimation()
                binding.titleIcon.startAnimation(cartAnimation)
            }
        }
    }

    /**
     * Registers the same request key on both the child and the parent fragment manager, so a
     * result set through either one reaches FragmentResultHandler. Passing this as lifecycle owner
     * removes both listeners when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        childFragmentManager.setFragmentResultListener("bs_widget_request_key", this, FragmentResultHandler(this))
        parentFragmentManager.setFragmentResultListener("bs_widget_request_key", this, FragmentResultHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adaptedInflater = getThemedInflater(inflater)
        // Inflates with the themed inflater from the base class, so the layout picks up that
        // theme.
        val binding = StoreDetailBinding.inflate(adaptedInflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Detaches the pager's adapter and drops the cached adapter and layout manager, so the next
     * view builds new ones instead of reusing ones bound to the destroyed view.
     */
    override fun onDestroyView() {
        binding.pager.adapter = null
        imageAdapterInstance = null
        horizontalLayoutManagerInstance = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelProvider(requireActivity())
        viewModel = factory.get(HPProductDetailsV2VM::class)

        binding.apply {
            // Wires the pager, its page-change callback and both lists before any observer can
            // push data into them.
            pager.adapter = imageAdapter
            pager.registerOnPageChangeCallback(ProductPageChangeCallback(this@HPProductDetailsV2Fragment))

            itemsList.apply {
                layoutManager = horizontalLayoutManager
                adapter = relatedWidgetAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }

            rulesList.apply {
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                adapter = similarWidgetAdapter

                // White background with eight radii; the first four are 20dp and the last four are
                // 0.
                setRoundedBackground(
                    this,
                    Color.parseColor("#FFFFFF"),
                    floatArrayOf(
                        dpFloatToPx(20f),
                        dpFloatToPx(20f),
                        dpFloatToPx(20f),
                        dpFloatToPx(20f),
                        dpFloatToPx(0f),
                        dpFloatToPx(0f),
                        dpFloatToPx(0f),
                        dpFloatToPx(0f)
                    )
                )
            }
        }

        observeSnackBarMessage(viewModel)

        // Each stream is observed with viewLifecycleOwner, so its observer is dropped when the
        // view is destroyed and added again for the next view. LiveDataObserverWrapper passes each
        // value to its callback unchanged.
        viewModel.toastData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ToastObserver(this)))
        viewModel.errorData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ErrorObserver(this)))
        viewModel.loadingData.observe(viewLifecycleOwner, LiveDataObserverWrapper(LoadingDialogObserver(this)))
        viewModel.errorReportData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ErrorReportObserver(this)))
        viewModel.widgetsData.observe(viewLifecycleOwner, LiveDataObserverWrapper(WidgetListObserver(this)))
        viewModel.redirectionData.observe(viewLifecycleOwner, LiveDataObserverWrapper(RedirectionObserver(this)))
        viewModel.productListData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ProductListObserver(this)))
        viewModel.scrollPositionData.observe(viewLifecycleOwner, LiveDataObserverWrapper(PositionScrollObserver(this)))
        viewModel.productImagesData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ProductImageListUpdater(this)))
        viewModel.scrollToImageData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ScrollToImageLambda(this)))
        viewModel.productInfoData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ProductInfoBinder(this)))
        viewModel.bottomContainerData.observe(viewLifecycleOwner, LiveDataObserverWrapper(BottomContainerBinder(this)))
        viewModel.retryData.observe(viewLifecycleOwner, LiveDataObserverWrapper(BooleanStateHandler(this)))
        viewModel.productCallbackData.observe(viewLifecycleOwner, LiveDataObserverWrapper(ProductCallbackObserver(this)))
        viewModel.cameraPermissionData.observe(viewLifecycleOwner, LiveDataObserverWrapper(CameraPermissionHandler(this)))
        viewModel.notificationData.observe(viewLifecycleOwner, LiveDataObserverWrapper(NotificationShowHandler(this)))
        viewModel.fullImageData.observe(viewLifecycleOwner, LiveDataObserverWrapper(FullImageOpener(this)))
        viewModel.openUrlData.observe(viewLifecycleOwner, LiveDataObserverWrapper(UrlOpenHandler(this)))
        viewModel.appModeThemeData.observe(viewLifecycleOwner, LiveDataObserverWrapper(AppModeThemeBinder(this)))

        // Arguments are read before resume and initProduct, so both of those calls see the values
        // taken from arguments.
        viewModel.readArguments(arguments)
        viewModel.resume()

        viewModel.initProduct()
    }

    override fun onRetry() {
        // Pushes true into retryData for BooleanStateHandler; as a LiveData setValue, this must
        // run on the main thread.
        viewModel.retryData.setValue(true)
    }

    /**
     * The productId is ignored; the view model is resumed the same way for any product.
     */
    override fun refreshOnResume(productId: String?) {
        viewModel.resume()
    }

    /**
     * Passes the product on to the view model's updateProduct.
     */
    override fun onAddProduct(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    /** Styles the header for the app mode: light status bar icons in express mode. */
    /** Shows [viewModel]'s snackbar messages over the page. */
    fun observeSnackBarMessage(viewModel: HPProductDetailsV2VM) {
        // Each message is shown as a short Snackbar anchored to the root view, and only while the
        // view exists.
        viewModel.snackBarMessage.observe(viewLifecycleOwner) { message ->
            com.google.android.material.snackbar.Snackbar.make(binding.root, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Forwards the express-mode flag and gradient to the base class's updateStatusBar.
     */
    fun applyAppModeHeader(isExpress: Boolean, gradient: GradientColorData?) {
        updateStatusBar(isExpress, gradient)
    }
}
