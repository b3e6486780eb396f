/*
 * Routes LiveData updates for several menu screens through one Observer, picking the screen by the
 * integer given at construction. Each branch casts the owner fragment and the emitted value to the
 * pair it expects. It then writes into that fragment's adapter, binding, toolbar or view model.
 * Category lists become adapter rows, or a filtered copy is pushed back into a view model. The
 * timings branch builds service tabs, sets the toolbar and starts a refresh for the chosen
 * service. The last branch renders an image score result, or dismisses the sheet on error.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.LayoutConfigData
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditTimingRefreshCoroutine
import com.application.services.partner.menu.home.helper.MenuServiceType
import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

/**
 * The type argument picks the branch of onChanged: 0 to 4 each expect one fragment class, and
 * every other value, negatives included, falls to the ImageScoreBottomSheet branch. Pairing a type
 * with a different owner fails with ClassCastException on the first emission.
 */
class CategoryObserver(val owner: Fragment, private val type: Int) : Observer<Any?> {

    /**
     * The generic parts of the casts below are unchecked: only the outer class, such as Resource
     * or List, is verified at the cast itself.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val fragment: ChooseCategoryFragment = owner as ChooseCategoryFragment
                val state = it as Resource<List<ListItem>>
                with(ChooseCategoryFragment.Companion) {
                    // Only SUCCESS is rendered; loading and error emissions leave the current list
                    // on screen, and a success with null data changes nothing.
                    if (state.status == Resource.Status2.SUCCESS) {
                        state.data?.let {
                            (fragment as ChooseCategoryFragment).adapter?.submitList(it)
                        }
                    }
                }
            }

            1 -> {
                val fragment = owner as CreateSubCategoryFragment
                val data = it as List<MenuCategoryRVData>?
                CreateSubCategoryFragment.Companion.run {
                    fragment.adapter?.let { adapter ->
                        adapter.submitList(
                            mutableListOf<ListItem>().apply {
                                // A null category list still submits, producing an empty list that
                                // clears the adapter. Categories whose name is null or blank are
                                // skipped, so names ["Starters", "", null] yield a single row.
                                data?.forEach { category ->
                                    category.categoryName?.takeIf { it.isNotBlank() }?.let {
                                        TextData(
                                            text = it,
                                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                                            textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                                            fontWeight = 500,
                                            isTextSelectable = false,
                                        ).apply {
                                            // These adjust the TextData's own layout config before
                                            // it is wrapped, centring the name with macro spacing
                                            // above and below.
                                            layoutConfigData.run {
                                                paddingTop = R.dimen.sushi_spacing_macro
                                                paddingBottom = R.dimen.sushi_spacing_macro
                                                gravity = Gravity.CENTER
                                            }
                                            // Rows draw only a bottom separator, so consecutive
                                            // rows are divided by a single line.
                                            add(
                                                TextWithArrowData(
                                                    title = this,
                                                    shouldShowBottomSeparator = true,
                                                    shouldShowTopSeparator = false,
                                                    id = category.categoryId,
                                                    backgroundColor = AppContextHolder.getColor(R.color.colorPrimary)
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }

            2 -> {
                val fragment: EditTimingsFragment = owner as EditTimingsFragment
                val data = it as MenuCategoryRVData?
                val serviceRole: OrderType2 = data?.serviceRole ?: OrderType2.DELIVERY
                EditTimingsFragment.Companion.run {
                    // Tabs are built only while the fragment has a view; the view model, toolbar
                    // and refresh steps below run either way.
                    if (fragment.view != null) {

                        fragment.binding?.tabLayout?.let { tabLayout ->
                            fragment.homeViewModel?.secondaryInfo?.serviceData?.serviceRoles
                                ?.find {
                                    it.serviceRole == serviceRole.value
                                }?.let {
                                    // An empty services list becomes null, so no tabs are added,
                                    // though the listener below is still attached.
                                    it.services?.takeIf { it.isNotEmpty() }
                                }
                                ?.forEach {
                                    // TAKEAWAY never gets a tab. Trace: services [A, TAKEAWAY, B]
                                    // with defaultType empty gives tab A, which becomes
                                    // defaultType and is added selected, then tab B added
                                    // unselected.
                                    if (it != RestaurantServiceHelper.RestaurantServiceType.TAKEAWAY.type) {
                                        val tab = tabLayout.newTab()
                                        tab.setCustomView(R.layout.view_timings_tab)
                                        tab.tag = it
                                        (tab.customView as? SushiTextView)?.run {
                                            // This comparison uses defaultType as it stands before
                                            // the fallback assignment a few steps down.
                                            isSelected = fragment.defaultType == it
                                        }
                                        (tab.customView as? SushiTextView)?.text =
                                            MenuServiceType.findServiceDisplay(
                                                fragment.homeViewModel?.secondaryInfo,
                                                it
                                            ).first
                                        // The first non-takeaway service becomes the default only
                                        // when none was set, so a preset defaultType keeps its own
                                        // tab selected.
                                        if (fragment.defaultType.isNullOrEmpty()) {
                                            fragment.defaultType = it
                                        }
                                        tabLayout.addTab(tab, fragment.defaultType == it)
                                    }
                                }
                            // Added after the tabs, so the selections made by addTab are not
                            // delivered to this listener.
                            tabLayout.addOnTabSelectedListener(TimingsTabSelectedListener(tabLayout, fragment))
                        }
                    }

                    fragment.viewModel?.run {
                        // currentMenu is stored first because the title logic below reads it back
                        // from the view model rather than from data.
                        currentMenu = data
                    }
                    fragment.binding?.run {
                        toolbar?.run {
                            navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                                R.drawable.ic_back_arrow,
                                AppContextHolder.mContext.theme
                            )
                        }
                    }
                    fragment.run {
                        // A non-blank category name gives a title of the name, a space, then the
                        // timings label string; otherwise the edit slots string is used.
                        if (viewModel?.currentMenu?.categoryName?.isNotBlank() == true) {
                            binding?.toolbar?.title = String.format(
                                "%s %s",
                                viewModel?.currentMenu?.categoryName,
                                fragment.getString(
                                    com.application.services.partner.zmfeaturemenu.R.string.timings_label
                                )
                            )
                        } else {
                            binding?.toolbar?.setTitle(com.application.services.partner.zmfeaturemenu.R.string.edit_slots)
                        }
                        binding?.run {
                            toolbar?.run {
                                setNavigationOnClickListener(
                                    FragmentClickListener(
                                        fragment,
                                        3
                                    )
                                )
                            }
                        }
                    }

                    fragment.viewModel?.apply {
                        // The refresh uses defaultType, which by now holds the first non-takeaway
                        // service when tabs were built with no preset; if the view was missing it
                        // keeps its earlier value, possibly null.
                        viewModelScope.launch(
                            block = EditTimingRefreshCoroutine(
                                this,
                                false,
                                null,
                                orderTypeString = fragment.defaultType,
                                secondaryInfo = fragment.homeViewModel?.secondaryInfo
                            )
                        )
                    }
                }
            }

            3 -> {
                val fragment: PickCategoryFragment = owner as PickCategoryFragment
                val items = it as List<MenuCategoryRVData>?
                with(PickCategoryFragment.Factory) {
                    // This local type shadows the class field and holds the pick mode from the
                    // arguments; a missing bundle gives null and a missing key gives 0, and
                    // neither enables selection.
                    val type = fragment.arguments?.getInt("action_pick_type")
                    val selectionEnabled =
                        type == 1 || type == 3
                    fragment.viewModel?.run {
                        // LiveData delivers onChanged on the main thread, which setting value
                        // directly requires.
                        liveData.value = Resource.success(
                            mutableListOf<ListItem>().apply {
                                // Each category and sub-category is rebuilt through withCategoryId
                                // or withSubCategoryId with its fields reassigned; categories
                                // whose rebuilt sub-category list is empty, including those with
                                // null subCategoryData, are left out.
                                items?.forEach { category ->
                                    val subCategories =
                                        mutableListOf<MenuSubCategoryRVData>().apply {
                                            category.subCategoryData?.forEach {
                                                add(
                                                    it.withSubCategoryId(
                                                        it.subCategoryId
                                                    ).apply {
                                                        this.isEditable =
                                                            it.isEditable
                                                        // In pick modes 1 and 3 every sub-category starts
                                                        // unselected; other modes keep the incoming
                                                        // selection.
                                                        this.isSelected =
                                                            if (selectionEnabled) false else it.isSelected
                                                        subCategoryName =
                                                            it.subCategoryName
                                                    })
                                            }
                                        }
                                    if (subCategories.isNotEmpty()) {
                                        add(
                                            category.withCategoryId(
                                                category.categoryId
                                            )
                                                .apply {
                                                    subCategoryData = subCategories
                                                    categoryName = category.categoryName
                                                    serviceRole = category.serviceRole
                                                })
                                    }
                                }
                                // A zero-height separator is always appended, even when no
                                // category survives, so the posted list is never empty.
                                add(LineSeparatorData(layoutConfigData = LayoutConfigData(height = 0)))
                            })
                    }
                }
            }

            4 -> {
                val fragment: UploadMenuPhotoFragment = owner as UploadMenuPhotoFragment
                val data = it as String?
                with(UploadMenuPhotoFragment.Companion) {
                    // Only the exact string "loading" shows the loading view; null or any other
                    // value hides it.
                    fragment.binding?.loadingView?.isVisible = data == "loading"
                }
            }

            else -> {
                val fragment: ImageScoreBottomSheet = owner as ImageScoreBottomSheet
                val resource: Resource<MenuItemRVData> = it as Resource<MenuItemRVData>
                with(ImageScoreBottomSheet.Factory) {
                    when (resource.status) {
                        Resource.Status2.SUCCESS -> {
                            // Runs before any field is filled, whether or not data or pricing is
                            // present.
                            fragment.resetUploadState()
                            fragment.binding?.run {
                                tvUploadStatus.visibility = View.GONE
                                resource.data?.let { data ->
                                    data.pricing?.let { pricing ->
                                        if (fragment.imageUri == null) {
                                            ZImageLoader.loadRoundedImage(
                                                auxView,
                                                pricing.headerImage,
                                                pricing.headerImage
                                            )
                                        }
                                        tvScoreTitle.setTextOrHide(pricing.title)
                                        tvDescription.setTextOrHide(pricing.subtitle)
                                        tvError.setTextOrHide(pricing.warning)
                                        val cta = pricing.button
                                        actionButton.run {
                                            // Without a button in pricing, the action button keeps
                                            // its previous text and dismissAction falls back to
                                            // "continue".
                                            cta?.let {
                                                setText(it.text)
                                            }
                                        }
                                        fragment.dismissAction = pricing.button?.type ?: "continue"
                                        // The status icon container is made visible only here;
                                        // this branch never hides it when the icon is absent.
                                        if (pricing.icon != null) {
                                            statusIconContainer.isVisible = true
                                            statusText.text = OrderingStateAndCurlRecorder.iconFontGlyph(pricing.icon)
                                            // iconType maps warning, error and success to yellow,
                                            // red and green; any other value yields null and the
                                            // card keeps its current background.
                                            val bgColor = when (pricing.iconType) {
                                                "warning" -> AppContextHolder.mContext.resources.getColor(
                                                    R.color.warning_yellow,
                                                    AppContextHolder.mContext.theme
                                                )

                                                "error" -> AppContextHolder.mContext.resources.getColor(
                                                    R.color.error_red,
                                                    AppContextHolder.mContext.theme
                                                )

                                                "success" -> AppContextHolder.mContext.resources.getColor(
                                                    R.color.sushi_green_500,
                                                    AppContextHolder.mContext.theme
                                                )

                                                else -> null
                                            }
                                            bgColor?.let {
                                                statusCard.setCardBackgroundColor(it)
                                            }
                                        }
                                        actionButton.isEnabled = true
                                        // The event is sent only when both data and pricing are
                                        // non-null, with null entries wherever pricing lacks a
                                        // field.
                                        AnalyticsEvent(
                                            "menu_image_score_response",
                                            arrayOf(
                                                AppPreferences2.getResId(),
                                                fragment.itemId,
                                                pricing.title,
                                                pricing.subtitle,
                                                pricing.warning,
                                                pricing.button?.text,
                                                data.code
                                            )
                                        ).send()
                                    }
                                }
                            }
                            // Called after the binding block, so the sheet is resized even when
                            // data or pricing is null.
                            fragment.updateLayout(fragment.binding?.rootLayout)
                        }

                        Resource.Status2.ERROR -> {
                            // On error the sheet is dismissed and the listener is still called
                            // with sourceTag; the toast needs a context, so it is skipped once the
                            // fragment is detached.
                            fragment.dismiss()
                            fragment.listener?.onScoreConfirmed(fragment.sourceTag)
                            fragment.context?.let { context ->
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    context,
                                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

/** Opens the score sheet to its layout's full height (the same step FragmentActionRunnable posts). */
private fun com.application.services.partner.menu.home.ui.fragment.ImageScoreBottomSheet.updateLayout(layout: android.view.View?) =
    showLayout(layout)
