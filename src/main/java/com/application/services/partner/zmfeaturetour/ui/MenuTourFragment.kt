/*
 * Builds one screen of a guided feature tour that looks like the partner menu. It inflates a
 * layout, binds its child views by hand into a MenuTourBinding and fills the restaurant row and
 * two item rows from viewModel.menuData. onViewCreated then observes viewModel.selectionEvent and
 * runs applyStep for each step. applyStep recolours the bottom tabs, moves the step card, shows or
 * hides the hand arrow and posts runnables to the root view. Both held bindings live only from
 * onCreateView to onDestroyView, and applyStep and alignBottomTabs dereference menuBinding with
 * !!, so they must run while the view exists.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.databinding.OutOfStockBinding
import com.application.services.partner.menu.databinding.RestaurantItemBinding
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding
import com.application.services.partner.zmfeaturetour.databinding.MenuTourBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding
import com.application.services.partner.zmfeaturetour.model.TourMenuItemData
import com.application.services.partner.zmfeaturetour.model.TourStepData
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.databinding.TabButtonsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class MenuTourFragment : TourBaseFragment() {

    /**
     * Set as the last step of onCreateView and cleared in onDestroyView, so it is null whenever
     * there is no view.
     */
    var menuBinding: MenuTourBinding? = null
    /**
     * Binding of the first item row. alignBottomTabs reads its bottom edge, and the "mark_ioos"
     * step flips its stock switch.
     */
    var itemBinding: ItemDetailsBinding? = null

    /**
     * True only while the current step id is "menu_tab". A null step gives false, because null
     * never equals the string.
     */
    override val isGrowthTour: Boolean
        get() = viewModel.selectionEvent.value?.id == "menu_tab"

    // Looks up a required child view; a missing one fails with its resource name
    private fun <T : View> View.requireChild(id: Int): T =
        (l0.N(id, this) as T?)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Every listed child is looked up before the binding is built, so a layout missing any of
     * these ids fails here with the resource name instead of later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_menu_tour, container, false)
        val bottomTabs = BottomTabsBinding.bind(v.requireChild(R.id.bottomTabs))
        // These results are discarded. The lookups only check that the views exist.
        v.requireChild<ZButton>(R.id.fabAddItem)
        v.requireChild<ZButton>(R.id.fabMenu)
        v.requireChild<ImageView>(R.id.imgNavDrawer)
        val ivHandArrow = v.requireChild<LottieAnimationView>(R.id.ivHandArrow)
        val llParent = v.requireChild<LinearLayout>(R.id.llParent)
        val menuItem1 = v.requireChild<View>(R.id.menuItem1)
        val menuItem2 = v.requireChild<View>(R.id.menuItem2)
        // Binding throws if the tab layout's views are missing
        TabButtonsBinding.bind(v.requireChild(R.id.menuTabCl))
        v.requireChild<Toolbar>(R.id.menu_toolbar)
        val scrollView = v.requireChild<NestedScrollView>(R.id.scrollView)
        val tvCategoryTitle = v.requireChild<SushiTextView>(R.id.tvCategoryTitle)
        val tvSubCategoryTitle = v.requireChild<SushiTextView>(R.id.tvSubCategoryTitle)
        val viewLine = v.requireChild<View>(R.id.viewLine)
        val viewResInfo = v.requireChild<View>(R.id.viewResInfo)
        val viewStepDetails = StepDetailsBinding.bind(v.requireChild(R.id.viewStepDetails))
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        val binding = MenuTourBinding(
            v as ConstraintLayout, bottomTabs, ivHandArrow, llParent, menuItem1, menuItem2,
            scrollView,
            tvCategoryTitle, tvSubCategoryTitle, viewLine, viewResInfo,
            viewStepDetails
        )

        // The menu tab starts out highlighted. The "owner_hub_tab" step later moves this colour to
        // the other tab.
        val selectedColor = AppContextHolder.getColor(PartnerR.color.sushi_red_500)
        bottomTabs.menuTabIcon.setTextColor(selectedColor)
        bottomTabs.menuTabText.setTextColor(selectedColor)

        (viewStepDetails.stepContent.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM

        scrollView.setOnTouchListener(ConsumeTouchListener())

        // Kept in the field so that later steps can reach the first row after onCreateView
        // returns.
        val itemBinding = ItemDetailsBinding.bind(menuItem1).also {
            this.itemBinding = it
        }
        itemBinding.menuActionsBinding?.apply {
            tvRecommendedIcon.text = AppContextHolder.getString(PartnerR.string.iconfont_recommended_disabled)
            // Switching off shows the out-of-stock text, makes the switch unclickable so it cannot
            // be turned back on, and tells the view model. Switching on shows the in-stock text
            // and makes it clickable again.
            outOfStockToggle.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    tvStockStatus.text =
                        AppContextHolder.mContext.resources.getString(PartnerR.string.out_of_stock)
                    outOfStockToggle.isClickable = false
                    viewModel.onItemMarkedOutOfStock()
                } else {
                    tvStockStatus.text =
                        AppContextHolder.mContext.resources.getString(PartnerR.string.in_stock_text)
                    outOfStockToggle.isClickable = true
                }
            }
        }

        // The second row stands for an item that is already out of stock, so its switch is made
        // unclickable from the start.
        OutOfStockBinding.bind(menuItem2).also { outOfStockBinding ->
            outOfStockBinding.tvRecommendedIcon.text = AppContextHolder.getString(PartnerR.string.iconfont_recommended_disabled)
            outOfStockBinding.outOfStockToggle.isClickable = false
        }

        // When menuData is null, the titles, the restaurant row and both item rows keep whatever
        // the layout holds.
        viewModel.menuData?.let { data ->
            data.resData?.let { res ->
                with(RestaurantItemBinding.bind(viewResInfo)) {
                    tvRestaurantNameTitle.text = res.resName
                    resDesc.text = res.resDesc
                    ZImageLoader.loadUrlSimple(imgRestaurantLogo, res.resImageUrl, null)
                }
            }
            tvSubCategoryTitle.setText(data.subcategoryTitle)
            tvCategoryTitle.setText(data.categoryTitle)
            // getOrNull means a list with fewer than two items passes null to bindProduct. Each
            // text then gets null and the image loader gets a null URL.
            bindProduct(ItemDetailsBinding.bind(menuItem1), data.menuItems?.getOrNull(0))
            bindProduct(ItemDetailsBinding.bind(menuItem2), data.menuItems?.getOrNull(1))
        }

        // The tab buttons are bound from the root view. The first tab is styled as selected, the
        // second as unselected, and the third is hidden.
        with(TabButtonsBinding.bind(v)) {
            (btnTabOne.parent as? View)?.apply {
                applyBackgroundConfig(
                    AppContextHolder.getColor(PartnerR.color.colorSecondary),
                    PartnerR.dimen.sushi_spacing_macro,
                    AppContextHolder.getColor(PartnerR.color.color_transparent),
                    PartnerR.dimen.sushi_spacing_femto,
                )
            }
            btnTabOne.text = AppContextHolder.getString(PartnerR.string.tab_all_items)
            btnTabTwo.text = AppContextHolder.getString(PartnerR.string.add_ons)
            btnTabOne.setButtonType(0)
            btnTabTwo.setButtonType(0)
            btnTabOne.setButtonColor(AppContextHolder.getColor(PartnerR.color.colorPrimary))
            btnTabTwo.setButtonColor(AppContextHolder.getColor(PartnerR.color.colorSecondary))
            btnTabOne.setTextColor(AppContextHolder.getColor(PartnerR.color.sushi_blue_500))
            btnTabTwo.setTextColor(AppContextHolder.getColor(PartnerR.color.textColorTertiary))
            btnTabThree.visibility = View.GONE
        }
        // Assigned only after all binding succeeds, so an exception above leaves the field null.
        menuBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings releases the destroyed view tree. Later !! uses would throw,
        // which loadTourState guards against.
        menuBinding = null
        itemBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having stored menuBinding.
        bindStepContent(menuBinding!!.viewStepDetails)
        viewModel.selectionEvent.observe(viewLifecycleOwner, TourStateObserver(this, 0))
        // Applies the step that is already selected when the view is created, on top of the
        // observer registered above.
        viewModel.selectionEvent.value?.let { applyStep(it) }
        view.post(TourLayoutRunnable(this, 0))
    }

    /**
     * Dispatches on the step id. Each known id rebinds the step card, sets the hand arrow's
     * visibility and posts follow-up work to the root so it runs after the layout pass. Unknown
     * ids only hide the arrow.
     */
    fun applyStep(step: TourStepData) {
        val binding = menuBinding!!
        when (step.id) {
            "menu_tab" -> {
                bindStepContent(binding.viewStepDetails)
                (binding.viewStepDetails.stepLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // In ConstraintLayout.LayoutParams, -1 is UNSET and 0 is PARENT_ID. These four
                    // values pin the card between the parent's top and the top of the bottom tabs.
                    // Assigning the params back requests a new layout.
                    bottomToBottom = -1
                    topToBottom = -1
                    bottomToTop = binding.bottomTabs.root.id
                    topToTop = 0
                    binding.viewStepDetails.stepLayout.layoutParams = this
                }
                binding.ivHandArrow.visibility = View.VISIBLE
                binding.root.post(TourMenuRotateRunnable(this, 0))
            }

            "owner_hub_tab" -> {
                // Moves the highlight from the menu tab to the other bottom tab, the reverse of
                // the colours set in onCreateView.
                with(binding.bottomTabs) {
                    val colorText = AppContextHolder.getColor(PartnerR.color.textColorTertiary)
                    val colorSelected = AppContextHolder.getColor(PartnerR.color.sushi_red_500)
                    menuTabIcon.setTextColor(colorText)
                    menuTabText.setTextColor(colorText)
                    lorvaBexTabIcon.setTextColor(colorSelected)
                    lorvaBexTabText.setTextColor(colorSelected)
                }
                bindStepContent(binding.viewStepDetails)
                (binding.viewStepDetails.stepLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    bottomToBottom = -1
                    topToBottom = -1
                    bottomToTop = binding.bottomTabs.root.id
                    topToTop = 0
                    binding.viewStepDetails.stepLayout.layoutParams = this
                }
                binding.ivHandArrow.visibility = View.VISIBLE
                // Same placement as "menu_tab", but the rotate runnable is posted with 1 instead
                // of 0.
                binding.root.post(TourMenuRotateRunnable(this, 1))
            }

            "marked_ioos" -> {
                // The arrow is hidden here, and the follow-up is posted through TourTaskRunnable
                // rather than a layout runnable.
                bindStepContent(binding.viewStepDetails)
                binding.ivHandArrow.visibility = View.GONE
                binding.root.post(TourTaskRunnable(this, 0))
            }

            "mark_ioos" -> {
                bindStepContent(binding.viewStepDetails)
                binding.ivHandArrow.visibility = View.VISIBLE
                (binding.viewStepDetails.stepLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // Clears the other anchors and ties the card's bottom to the parent's bottom,
                    // so it sits at the screen edge rather than above the tabs.
                    bottomToBottom = 0
                    topToBottom = -1
                    bottomToTop = -1
                    topToTop = -1
                    binding.viewStepDetails.stepLayout.layoutParams = this
                }
                // Checking the switch runs the listener's in-stock branch when the state changes,
                // which makes the switch clickable so the user can turn it off.
                itemBinding?.menuActionsBinding?.outOfStockToggle?.setChecked(true)
                // Both runnables go on the root's message queue and run in posting order.
                binding.root.post(TourLayoutRunnable(this, 1))
                binding.root.post(TourLayoutRunnable2(this, 1))
            }

            else -> binding.ivHandArrow.visibility = View.GONE
        }
    }

    /**
     * After the item is marked out of stock (step "marked_ioos", posted through TourTaskRunnable
     * mode 0) the list is placed again for the new step card: MY READING of "reloads menu tour
     * state".
     */
    fun loadTourState() {
        // The null check keeps the !! in alignBottomTabs from throwing once the view has been
        // destroyed.
        if (menuBinding != null) alignBottomTabs()
    }

    fun alignBottomTabs() {
        // Without an item row the bottom counts as 0, so dt becomes the card height minus the
        // whole root height.
        val itemBottom = itemBinding?.root?.bottom ?: DEFAULT_POSITION
        val binding = menuBinding!!
        // The step card may cover the first item's bottom edge. For example, a card 300 tall, a
        // root 1000 tall and a first item bottom of 800 leave 200 of room, so dt is
        // 100 and the list shifts up by 100.
        val dt = binding.viewStepDetails.stepLayout.height - (binding.root.height - itemBottom)
        // A dt of zero or below means the card fits, so the translation resets to 0 and any
        // earlier upward shift is undone.
        binding.llParent.translationY = if (dt > DEFAULT_POSITION) -dt.toFloat() else DEFAULT_POSITION.toFloat()
    }

    companion object {
        /**
         * Serves both as the fallback item bottom and as the resting translation of the list.
         */
        const val DEFAULT_POSITION: Int = 0

        /**
         * Fills one row from data, with text values going through setTextOrHide. The comment and
         * customisable labels are hidden for every row, whatever the data holds.
         */
        fun bindProduct(binding: ItemDetailsBinding, data: TourMenuItemData?) {
            binding.tvProductName.setTextOrHide(data?.itemName)
            binding.tvProductPrice.setTextOrHide(data?.itemPrice)
            binding.tvProductDesc.setTextOrHide(data?.itemDesc)
            binding.tvImageHoldeCommentll.visibility = View.GONE
            binding.tvCustomisable.visibility = View.GONE
            ZImageLoader.loadUrlSimple(binding.itemIcon, data?.itemImageUrl, null)
        }
    }
}
