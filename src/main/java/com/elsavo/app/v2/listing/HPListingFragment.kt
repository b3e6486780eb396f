/*
 * Shows a product listing screen whose view model drives four RecyclerViews, a cart button, a page
 * indicator and a video carousel through LiveData observers. onCreate picks the express or regular
 * styling and registers fragment result listeners, and onCreateView inflates the binding.
 * onViewCreated then obtains the view model, wires the lists and observers, reads the arguments
 * and starts loading. The primary list moves one item at a time; after each settle it updates the
 * "n/total" indicator and may schedule an auto-scroll held in the view model's pendingJob. Layout
 * managers and the snap helper are fields that outlive the view, so onDestroyView detaches the
 * managers from their lists.
 */
package com.elsavo.app.v2.listing

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.databinding.FragmentHpGenericListingBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.navigationview.NavigationViewModel
import com.elsavo.app.v2.popup.filteroptions.HPFilterOptionsBottomSheet
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class HPListingFragment : BaseHPFragment() {
   /**
    * Set in onCreateView; updateAppModeTheme checks isInitialized before repainting through it.
    */
   lateinit var binding: FragmentHpGenericListingBinding
   /**
    * Adapter of gridList, created in setupSecondaryList.
    */
   var headerAdapter: HPWidgetAdapter? = null
   /**
    * Adapter of secondaryList, which scrolls horizontally through carouselLayoutManager.
    */
   var carouselAdapter: HPWidgetAdapter? = null
   /**
    * Adapter of primaryList; each setupPrimaryList call replaces it with a new instance.
    */
   var productAdapter: HPWidgetAdapter? = null
   /**
    * The base view model's toasts, errors and loader for this listing; its redirections already go
    * through ListingRedirectionHandler, so they are not observed twice.
    */
   private fun bindBaseObservers(vm: com.elsavo.app.v2.base.BaseHPVM<*, *>) {
      // Toasts and errors are tied to viewLifecycleOwner, so they stop when the view is destroyed
      // and are bound again by the next observeViewModel.
      vm.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
      vm.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
      // The loader is shown only for true; false and null both dismiss it.
      vm.loadingLiveData.observe(viewLifecycleOwner) { loading ->
         if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
      }
   }

   /** The listing's view model, as the host's result dispatchers use it. */
   fun getBaseViewModel(): com.elsavo.app.v2.base.BaseHPVM<*, *> = viewModel

   /** The adapter of the cart offers list (primaryList): the product adapter. */
   val listAdapter: HPWidgetAdapter?
      get() = productAdapter
   /**
    * Page count for the indicator; updatePageIndicator shows "n/total" only when this is above 1.
    */
   var totalItems = 0
   /**
    * Index of the settled page in primaryList; reset to 0 by setupPrimaryList and left unchanged
    * when no item is fully visible.
    */
   var currentPosition = 0
   /**
    * Adapter of tertiaryList, the vertical list that also carries the pagination and header scroll
    * listeners.
    */
   var bannerAdapter: HPWidgetAdapter? = null
   /**
    * Obtained in onViewCreated and left uninitialized if that method returns early, which
    * refreshData, onDestroy and setMenuVisibility check for.
    */
   lateinit var viewModel: HPListingVM<*, *>
   var isPendingRefresh: Boolean = false
   /**
    * Set by markPendingRefresh only while isPendingRefresh is true, and consumed by
    * setMenuVisibility when the fragment becomes visible.
    */
   var hasPendingRefresh: Boolean = false
   /**
    * The layout managers are lazy fields of the fragment, so the same instances serve a recreated
    * view; a LinearLayoutManager can be attached to only one RecyclerView at a time, hence the
    * detaching in onDestroyView.
    */
   val verticalLayoutManager: LinearLayoutManager by lazy {
      LinearLayoutManager(
         context
      )
   }
   val carouselLayoutManager: LinearLayoutManager by lazy {
      LinearLayoutManager(
         context,
         LinearLayoutManager.HORIZONTAL,
         false
      )
   }

   /**
    * Attached to primaryList so a fling settles on exactly one item, which lets
    * findFirstCompletelyVisibleItemPosition report the current page once scrolling stops.
    */
   val snapHelper: PagerSnapHelper = PagerSnapHelper()
   val snapLayoutManager: LinearLayoutManager by lazy {
      LinearLayoutManager(
         context,
         LinearLayoutManager.HORIZONTAL,
         false
      )
   }

   /**
    * Cleared by a drag on primaryList; while it is false, autoScrollBanner schedules nothing.
    */
   var autoScrollEnabled: Boolean = true
   val cartAnimation: Animation by lazy {
      // Loaded lazily from the activity on first use, so the fragment must be attached by then;
      // setInterpolator replaces whatever interpolator the resource declares.
      AnimationUtils.loadAnimation(activity, R.anim.cart_anim).apply {
         setInterpolator(SpringInterpolator(0.4, 20.0))
      }
   }

   val listLayoutManager: LinearLayoutManager by lazy {
      LinearLayoutManager(
         context
      )
   }

   /**
    * Added to tertiaryList as a scroll listener, reading positions through listLayoutManager.
    */
   val itemDecoration: PaginationScrollListener by lazy {
      PaginationScrollListener(
         this,
         listLayoutManager
      )
   }

   override fun getViewModels(): List<HPListingVM<*, *>> =
      listOf(viewModel)

   override fun onResume() {
      super.onResume()
      // Clears the loading state before the cart refresh starts, so a loader left from before the
      // pause is not kept up.
      viewModel.setLoadingState(false)
      val vm = viewModel
      // Runs inside viewModelScope on the view model's dispatcher, so it is cancelled when the
      // view model is cleared, not when the view goes away.
      vm.viewModelScope.launch(vm.dispatcher) {
         vm.refreshCart()
      }
   }

   override fun loadData(type: String) {
      val vm = viewModel
      vm.viewModelScope.launch(vm.dispatcher) {
         // Reloads the listing the same way as request code 566 in onActivityResult.
         vm.reloadListing()
      }
   }

   override fun refreshData() {
      // Guards calls that arrive before onViewCreated has set the view model; the posted true
      // reaches ListingLoadingHandler through observeViewModel.
      if (::viewModel.isInitialized) {
         viewModel.unusedBoolEvent.setValue(true)
      }
   }

   /** Whether the express styling is applied (set before the views exist, then on each return). */
   var isExpressTheme: Boolean = false

   /** Chooses the express or regular styling for the views bound next. */
   fun applyAppModeTheme(isExpressMode: Boolean) {
      isExpressTheme = isExpressMode
   }

   /** Chooses the styling again and, once the views exist, repaints them for the mode. */
   fun updateAppModeTheme(isExpressMode: Boolean, bgGradient: com.zomato.ui.atomiclib.data.GradientColorData?) {
      applyAppModeTheme(isExpressMode)
      // applyAppModeTheme can run from onCreate before any view exists, so repainting waits until
      // the binding is set.
      if (::binding.isInitialized) updateUiForMode(isExpressMode, bgGradient)
   }

   /** Paints the app bar with the mode's gradient; without one the app bar keeps its background. */
   fun updateUiForMode(isExpressMode: Boolean, bgGradient: com.zomato.ui.atomiclib.data.GradientColorData?) {
      isExpressTheme = isExpressMode
      // The mode is stored first, so a detached fragment still records it while the app bar keeps
      // its old background.
      val context = context ?: return
      bgGradient?.let { binding.appBarLayout.background = it.createBackgroundDrawable(context) }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // The enum round trip reduces to a string test: orderingMode "EXPRESS" gives true, and any
      // other value or null gives false.
      this.applyAppModeTheme(
         (if (com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.Mode.Express
         else AppModeFlags.Mode.Regular) == AppModeFlags.Mode.Express
      )

      // Each listener is tied to this fragment's lifecycle, so results arrive only while it is at
      // least started and the listener is dropped once it is destroyed; the key strings must match
      // the ones the senders use.
      childFragmentManager.setFragmentResultListener(
         "filter_options_fragment_request_key", this, ListingResultListener(this, 0)
      );
      // Registered on the activity's fragment manager rather than childFragmentManager, so only
      // results set on that manager under this key reach it; a later listener for the same key
      // there replaces this one.
      requireActivity().supportFragmentManager.setFragmentResultListener(
         "fragment_result_request_key",
         this,
         ListingSheetResultListener(this, 0)
      );
      requireActivity().supportFragmentManager.setFragmentResultListener(
         "fragment_result_universal_popup_request_key",
         this,
         androidx.camera.camera2.internal.ResultOrFailureListener(this, 27)
      );
      childFragmentManager.setFragmentResultListener(
         "fragment_regular_result_request_key",
         this,
         CallbackDispatcher(this, 5)
      );
      childFragmentManager.setFragmentResultListener(
         "fragment_result_success_bs_request_key", this, ListingResultListener(this, 1)
      );
      childFragmentManager.setFragmentResultListener(
         "bs_widget_request_key", this, ListingSheetResultListener(this, 1)
      );
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // Inflated with attachToParent false; the fragment manager attaches the returned root.
      binding = FragmentHpGenericListingBinding.inflate(inflater, container, false)
      return binding.getRoot()
   }

   override fun onDestroyView() {
      // Detaching each list's layout manager frees the shared managers for the next view's lists.
      binding.gridList.setLayoutManager(null)
      binding.secondaryList.setLayoutManager(null)
      binding.tertiaryList.setLayoutManager(null)
      binding.primaryList.setLayoutManager(null)
      super.onDestroyView()
   }

   override fun onDestroy() {
      if (this::viewModel.isInitialized) {
         // Removes every observer registered on the view model's observable; guarded because
         // viewModel may never have been set.
         viewModel.observable.deleteObservers()
      }
      // Stops the carousel's automatic scrolling before the fragment is destroyed.
      binding.carouselWidget.stopAutoScroll()
      super.onDestroy()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val activity = activity
      // Nothing is bound when the activity is gone or finishing, so the view model, lists and
      // observers are all skipped.
      if (activity == null || activity.isFinishing) return

      ViewModelProvider(this).get(NavigationViewModel::class.java)

      // Scoped to this fragment, so the same instance is returned after a configuration change.
      viewModel = ViewModelProvider(this).get(HPListingVM::class.java)

      val refreshView = binding.refreshView
      refreshView.setOnRefreshListener(androidx.camera.core.PullToRefreshListener(17, this, refreshView))
      binding.includedBinding.refreshButton
         .setOnClickListener(ListingClickListener(this, 0));

      // setupSecondaryList wires gridList; secondaryList itself is wired in the lines that follow.
      setupSecondaryList()
      carouselAdapter = HPWidgetAdapter()
      binding.secondaryList.setLayoutManager(carouselLayoutManager)
      binding.secondaryList.setAdapter(carouselAdapter)

      bannerAdapter = HPWidgetAdapter()
      binding.tertiaryList.setLayoutManager(listLayoutManager)
      binding.tertiaryList.setAdapter(bannerAdapter)
      binding.tertiaryList.addOnScrollListener(itemDecoration)

      binding.includedBinding.subtitleText.setVisibility(View.GONE)
      binding.includedBinding.refreshButton.setVisibility(View.GONE)

      setupPrimaryList()
      val weakRef = WeakReference<Fragment?>(this)
      val fragment = weakRef.get()
      if (fragment != null) {
         // The carousel's video player manager receives this fragment only when the carousel has a
         // manager.
         binding.carouselWidget.videoPlayerManager?.attachFragment(fragment)
      }

      val headerScrollListener = HeaderScrollListener(this.binding, this)
      // Both the header listener and the pagination listener watch tertiaryList, each reacting to
      // the same scroll.
      binding.tertiaryList.addOnScrollListener(headerScrollListener)

      // Observers are attached before the arguments are read and the categories reloaded, so the
      // handlers are in place when those calls produce their first values.
      observeViewModel()
      viewModel.readArguments(arguments)
      viewModel.reloadCategories()
      val vm = viewModel
      vm.viewModelScope.launch(vm.dispatcher) {
         vm.fetchPopupConfig()
      }

      // Logged once per view creation, so a view rebuilt from the back stack logs it again.
      viewModel.logEvent(
         "hp_product_listing_impression",
         arrayOf("product_listing_screen")
      );
   }

   override fun setMenuVisibility(menuVisible: Boolean) {
      super.setMenuVisibility(menuVisible)
      if (menuVisible && ::viewModel.isInitialized) {
         // Each time the fragment becomes visible, the current ordering mode and the interactor's
         // gradient are applied again; the cast requires the interactor to be an
         // HPListingInteractor.
         var isExpressMode = (if (com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.Mode.Express
         else AppModeFlags.Mode.Regular) == AppModeFlags.Mode.Express
         var bgGradient = (viewModel.interactor as HPListingInteractor).appModeInfo?.bgGradient

         this.updateAppModeTheme(isExpressMode, bgGradient)
      }

      if (menuVisible && hasPendingRefresh && ::viewModel.isInitialized) {
         viewModel.categories = null
         viewModel.reloadCategories()
         // The flag is cleared after the reload, so one markPendingRefresh leads to at most one
         // reload on the next visible call.
         hasPendingRefresh = false
      }
   }

   override fun markPendingRefresh() {
      // Outside isPendingRefresh the call does nothing.
      if (isPendingRefresh) {
         hasPendingRefresh = true
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Request code 566 reloads the listing whatever the result code.
      if (requestCode == 566) {
         val vm = viewModel
         vm.viewModelScope.launch(vm.dispatcher) {
            vm.reloadListing()
         }
         return
      } else if (requestCode == 4200) {
         // For request code 4200, only RESULT_OK is acted on.
         if (resultCode == Activity.RESULT_OK) {
            // paused has three states: the extra's value when present, otherwise null.
            var paused = if (data?.hasExtra("paused") == true) data.getBooleanExtra("paused", false) else null
            // A missing intent or extra seeks the player to 0.
            var currentDuration = data?.getLongExtra("current_duration", 0L) ?: 0L
            binding.carouselWidget.videoPlayerManager?.playerView?.player?.seekTo(currentDuration)
            viewModel.isFilterActive = paused == true
            // Example: no "paused" extra gives null, so isFilterActive becomes false and
            // setLoadingState gets true; paused false gives false for both.
            viewModel.setLoadingState(paused ?: true)
         }
         return
      }
   }

   override fun onRefresh() {
      viewModel.updateUIAndLoadProducts()
   }

   override fun onProductClicked(product: ProductV2) {
      viewModel.updateProductInConfigs(product)
   }

   override fun onDiscountPageUpdated(updatedDiscountPage: CartDiscountPage) {
      // Discount page updates and sampling data updates both go through applyCartOffers.
      viewModel.applyCartOffers(updatedDiscountPage)
   }

   override fun onSamplingDataUpdated(updatedSamplingData: CartDiscountPage) {
      viewModel.applyCartOffers(updatedSamplingData)
   }

   fun updateCartButton(animate: Boolean) {
      // The cast throws if the interactor is not an HPListingInteractor; a null cartContainer
      // makes every style below fall back to resource colors and default sizes.
      val cartContainer = (viewModel.interactor as HPListingInteractor).appModeInfo?.cartContainer
      val binding = binding
      val loggedIn = SignedInUserCache.signedInUserResponse
      val itemCount = loggedIn?.cartProductsCount ?: 0
      // Example: 3 items give "3", while 0 items or no signed-in user give "", which hides the
      // count.
      val countText = if (itemCount > 0) itemCount.toString() else ""
      val countView = binding.titleText
      // Compared before the update, so the animation at the end runs only for a new number.
      val countChanged = countView.text.toString() != countText
      if (countText.isBlank()) {
         // Stops any running count animation when the count becomes empty.
         countView.clearAnimation()
      }
      countView.updateState(
         text = countText,
         isTextVisible = countText.isNotBlank(),
         textColor = cartContainer?.cartCountContainer?.textColor
      )

      val cartIcon = binding.iconImage
      val container = binding.promoCard
      if (itemCount > 0) {
         val nonEmptyImage = cartContainer?.nonEmptyState?.image
         // A server image is used only when its URL is non-blank; otherwise the bundled cart icon
         // is shown with a tint.
         if (nonEmptyImage != null && nonEmptyImage.url?.let { nullIfBlankSafe(it) } != null) {
            ViewUtils.loadImage(binding.iconImage, nonEmptyImage)
         } else {
            cartIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
            ViewUtils2.setImageTint(cartIcon, R.color.bg_color_type2)
         }

         var backgroundColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
         var strokeColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type29)
         // Each resolved color overrides the resource default only when resolveColor yields a
         // value.
         context?.let { ViewUtils.resolveColor(it, cartContainer?.nonEmptyState?.backgroundColor) }
            ?.let { backgroundColor = it }
         container.setCardBackgroundColor(backgroundColor)
         context?.let { ViewUtils.resolveColor(it, cartContainer?.nonEmptyState?.border?.strokeColor) }
            ?.let { strokeColor = it }
         container.setStrokeColor(strokeColor)
         // Defaults are a 1dp stroke and 24dp corners for the cart card, and 10dp corners for the
         // count card below.
         container.setStrokeWidth(
            ViewUtils.dpToPx(cartContainer?.nonEmptyState?.border?.strokeWidth ?: 1f)
         )
         container.setRadius(
            ViewUtils.dpToPxFloat(cartContainer?.nonEmptyState?.border?.cornerRadius ?: 24f)
         )

         val cardContainer = binding.summaryCard
         // Falls back to a resource color when the context is gone or the server color does not
         // resolve.
         cardContainer.setCardBackgroundColor(
            context?.let { ViewUtils.resolveColor(it, cartContainer?.cartCountContainer?.backgroundColor) }
               ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type11)
         )
         cardContainer.setStrokeColor(
            context?.let { ViewUtils.resolveColor(it, cartContainer?.cartCountContainer?.border?.strokeColor) }
               ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
         )
         cardContainer.setStrokeWidth(
            ViewUtils.dpToPx(cartContainer?.cartCountContainer?.border?.strokeWidth ?: 1f)
         )
         cardContainer.setRadius(
            ViewUtils.dpToPxFloat(cartContainer?.cartCountContainer?.border?.cornerRadius ?: 10f)
         )
      } else {
         // The empty state mirrors the other branch with its own defaults: bg_color_type2
         // background, bg_color_type14 stroke and bg_color_type11 icon tint.
         val emptyImage = cartContainer?.emptyState?.image
         if (emptyImage != null && emptyImage.url?.let { nullIfBlankSafe(it) } != null) {
            ViewUtils.loadImage(binding.iconImage, emptyImage)
         } else {
            cartIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cart_v2))
            ViewUtils2.setImageTint(cartIcon, R.color.bg_color_type11)
         }

         container.setCardBackgroundColor(
            context?.let { ViewUtils.resolveColor(it, cartContainer?.emptyState?.backgroundColor) }
               ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
         )
         container.setStrokeColor(
            context?.let { ViewUtils.resolveColor(it, cartContainer?.emptyState?.border?.strokeColor) }
               ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14)
         )
         container.setStrokeWidth(
            ViewUtils.dpToPx(cartContainer?.emptyState?.border?.strokeWidth ?: 1f)
         )
         container.setRadius(
            ViewUtils.dpToPxFloat(cartContainer?.emptyState?.border?.cornerRadius ?: 24f)
         )
      }

      // Example: going from "2" to "3" with animate true animates, while "3" to "3" or a hidden
      // count does not; the action is posted to the count view's queue, so it runs after the
      // current update is handled.
      if (animate && countText.isNotBlank() && countChanged && isViewActive()) {
         countView.post(com.facebook.internal.AfterLayoutAction(10, binding, this))
      }
   }

   fun setupPrimaryList() {
      val binding = binding
      // Restarts paging at the first item whenever the list is set up again.
      currentPosition = 0

      productAdapter = HPWidgetAdapter()
      binding.primaryList.setLayoutManager(this.snapLayoutManager)
      binding.primaryList.setAdapter(this.productAdapter)

      // The single snap helper field is attached to whichever primaryList the current view holds.
      this.snapHelper.attachToRecyclerView(binding.primaryList)
      binding.primaryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
         override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
               RecyclerView.SCROLL_STATE_DRAGGING -> {
                  // A user drag turns auto-scroll off and cancels the scroll already scheduled.
                  this@HPListingFragment.autoScrollEnabled = false
                  viewModel.pendingJob?.cancel()
               }

               RecyclerView.SCROLL_STATE_IDLE -> {
                  // Once the snap settles, the first fully visible item is the page; NO_POSITION
                  // keeps the previous value.
                  var position = snapLayoutManager.findFirstCompletelyVisibleItemPosition()
                  if (position != RecyclerView.NO_POSITION) {
                     currentPosition = position
                  }
                  updatePageIndicator()
                  // Schedules the next auto-scroll from the newly settled page.
                  autoScrollBanner()
               }

            }
         }
      })

      // The page indicator is white text on a black background with 10dp rounded corners.
      var parseColor = Color.parseColor("#FFFFFF")
      val val_text = binding.subtitleText
      val_text.setTextColor(parseColor)

      ViewUtils2.setCornerRadiusBackground(val_text, Color.parseColor("#000000"), dpFloatToPx(10f), null, null)
   }

   fun setupSecondaryList() {
      headerAdapter = HPWidgetAdapter()
      val binding = binding
      binding.gridList.setLayoutManager(this.verticalLayoutManager)
      binding.gridList.setAdapter(this.headerAdapter)
   }

   fun updatePageIndicator() {
      val binding = this.binding
      var position: Int = currentPosition
      val indicatorView = binding.subtitleText
      var indicatorText = indicatorView.text.toString()
      // Example: currentPosition 0 with totalItems 5 gives "1/5"; with totalItems 1 the old text
      // is kept and the view is hidden.
      if (position != -1 && totalItems > 1) {
         indicatorText = "${position + 1}/$totalItems"
      }
      indicatorView.setText(indicatorText)
      // Hidden for a single page or for empty text.
      indicatorView.setVisibility(ViewUtils2.toVisibility(totalItems > 1 && !indicatorText.isBlank()))
   }

   fun observeViewModel() {
      val viewModel1 = this.viewModel

      // Every observer uses viewLifecycleOwner, so calling this on each onViewCreated binds fresh
      // observers without keeping those of a destroyed view.
      viewModel1.appModeEvent.observe(viewLifecycleOwner, Observer(AppModeBinder(this)))
      viewModel1.redirectionEvent.observe(viewLifecycleOwner, Observer(ListingRedirectionHandler(this)))
      viewModel1.toggleVisibilityEvent.observe(viewLifecycleOwner, Observer(ListingToggleVisibilityHandler(this)))
      viewModel1.unusedBoolEvent.observe(viewLifecycleOwner, Observer(ListingLoadingHandler(this)))
      viewModel1.popupEvent.observe(viewLifecycleOwner, Observer(PopupDisplayHandler(this)))
      viewModel1.emptyStateEvent.observe(viewLifecycleOwner, Observer(EmptyStateRenderer(this)))
      viewModel1.isMyListEvent.observe(viewLifecycleOwner, Observer(ListingFlagSetter(this)))
      viewModel1.listPopupEvent.observe(viewLifecycleOwner, Observer(UniversalListPopupHandler(this)))
      viewModel1.ctaEvent.observe(viewLifecycleOwner, Observer(BindCtaAction(this)))
      viewModel1.subtitleEvent.observe(viewLifecycleOwner, Observer(BindTextAction(this)))
      viewModel1.isLoadingLive.observe(viewLifecycleOwner, Observer(BindVisibilityAction(this)))
      viewModel1.searchHeaderEvent.observe(viewLifecycleOwner, Observer(SearchHeaderBinder(this)))
      viewModel1.hasMoreEvent.observe(viewLifecycleOwner, Observer(HasMoreHandler(this)))
      // ListingVisibilityObserver, ListingEventObserver and ListingStateObserver each serve two
      // events, told apart by the number they receive.
      viewModel1.categoryFilterItems.observe(viewLifecycleOwner, ListingVisibilityObserver(this, 1))

      viewModel1.selectedCategoryEvent.observe(viewLifecycleOwner, LiveDataObserver(this, 19))

      viewModel1.scrollToCategoryEvent.observe(viewLifecycleOwner, ListingEventObserver(this, 2))

      viewModel1.siteWideMessageEvent.observe(viewLifecycleOwner, Observer(SiteWideMessageRenderer(this)))
      viewModel1.carouselEvent.observe(viewLifecycleOwner, Observer(CarouselRenderer(this)))
      viewModel1.imageTextBannerEvent.observe(viewLifecycleOwner, Observer(ImageTextBannerRenderer(this)))
      viewModel1.filterResetEvent.observe(viewLifecycleOwner, Observer(CollapsingToolbarObserver(this)))
      viewModel1.loadingEvent.observe(viewLifecycleOwner, Observer(AppBarWidgetObserver(this)))
      viewModel1.fullScreenVideoEvent.observe(viewLifecycleOwner, Observer(FullScreenVideoLauncher(this)))
      viewModel1.widgetsEvent.observe(viewLifecycleOwner, Observer(ListVisibilityUpdater(this)))


      viewModel1.widgetsLiveData.observe(viewLifecycleOwner, ListingStateObserver(this, 0))
      viewModel1.clearEvent.observe(viewLifecycleOwner, ListingVisibilityObserver(this, 0))

      viewModel1.invalidStateEvent.observe(viewLifecycleOwner, Observer(InvalidStateRenderer(this)))
      viewModel1.pageNumberEvent.observe(viewLifecycleOwner, Observer(ListingPositionHandler(this)))
      viewModel1.cartOffersEvent.observe(viewLifecycleOwner, Observer(ProductListObserver(this)))
      viewModel1.totalCountEvent.observe(viewLifecycleOwner, Observer(ListIndexPoster(this)))
      viewModel1.unusedIntEvent.observe(viewLifecycleOwner, Observer(AdapterPositionPoster(this)))
      viewModel1.toastMessageEvent.observe(viewLifecycleOwner, Observer(ShowMediaViewAction(this)))
      viewModel1.bannerItemsEvent.observe(viewLifecycleOwner, Observer(SetListAdapterAction(this)))
      viewModel1.aeroBarDismissEvent.observe(viewLifecycleOwner, Observer(AddWidgetConfigAction(this)))

      viewModel1.primaryActionEvent.observe(viewLifecycleOwner, ListingEventObserver(this, 0))
      viewModel1.secondaryActionEvent.observe(viewLifecycleOwner, ListingEventObserver(this, 1));
      viewModel1.stateEvent.observe(viewLifecycleOwner, ListingStateObserver(this, 1));
      // The filter sheet opens on childFragmentManager with the event's capsule and the
      // invalidState held at the moment the event arrives.
      viewModel1.filterOptionsEvent.observe(viewLifecycleOwner) { HPFilterOptionsBottomSheet.show(childFragmentManager, it?.capsule, viewModel1.invalidState) }

      // The base view model's toasts, errors and loader are bound last, on the same view
      // lifecycle.
      bindBaseObservers(viewModel1)
   }

   // Schedules a move to the next banner when the current one defines an auto-scroll interval
   fun autoScrollBanner() {
      // Nothing is scheduled without a valid page or once auto-scroll has been turned off.
      if (this.currentPosition != RecyclerView.NO_POSITION && this.autoScrollEnabled) {
         val vm = viewModel
         val position = currentPosition
         // Cancelling first keeps at most one scheduled scroll.
         vm.pendingJob?.cancel()
         val interval = vm.interactor.cartDiscountResponse?.cartDiscount?.discountPage?.banners
            ?.getOrNull(position)?.autoScrollInterval
         val bannerCount = vm.interactor.cartDiscountResponse?.cartDiscount?.discountPage?.banners?.size ?: 0
         val hasNextBanner = bannerCount > position + 1
         // Example: at page 2 of 4 banners with interval 3, showBanner(3) runs after 3000 ms; at
         // page 3 of 4 no next banner exists, so nothing is scheduled.
         if (interval != null && interval > 0 && hasNextBanner) {
            // The job is kept on the view model so a drag can cancel it; launched in
            // viewModelScope, it can outlive this view.
            vm.pendingJob = vm.viewModelScope.launch(vm.dispatcher) {
               delay(interval * 1000L)
               vm.showBanner(position + 1)
            }
         }
      }
   }

   /** The screen's binding; only once the view is created. */
   fun requireBinding(): FragmentHpGenericListingBinding = binding

   /** The screen's listing view model; only once the view is created. */
   fun getListingViewModel(): HPListingVM<*, *> = viewModel

   companion object
}
