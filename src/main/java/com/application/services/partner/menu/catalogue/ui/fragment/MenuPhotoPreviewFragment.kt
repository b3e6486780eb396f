/*
 * Shows a picked photo in two image views next to the dish it belongs to, and on submit returns
 * the photo path and tags to the screen that asked for them. newInstance stores the path, a source
 * tag and the additional info as arguments, and onViewCreated reads them back to fill the views
 * and set the path and dish id fields. sendPhotoResult packs the path, tags and a RESULT_OK code
 * into a bundle, may pop the back stack, then posts the bundle under "pick_photo_request".
 * trackPreviewEvent sends an analytics event built from the same fields.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Parcelable
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.DishInfo
import com.application.services.partner.menu.databinding.MenuPhotoPreviewBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.photoshoot.PhotoshootViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoPreviewViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class MenuPhotoPreviewFragment : BaseFragment() {

    /**
     * Both bindings exist only between onCreateView and onDestroyView, which sets them back to
     * null.
     */
    var contentBinding: MenuPhotoPreviewBinding? = null
    var toolbarBinding: ToolbarBinding? = null
    var photoViewModel: PhotoPreviewViewModel? = null
    /**
     * The fields below stay null until onViewCreated sets them, and sendPhotoResult and
     * trackPreviewEvent read them as they are then.
     */
    var additionalInfo: PhotoAdditionalInfo? = null
    var photoPath: String? = null
    var dishId: String? = null

    companion object Factory {
        /**
         * The argument keys must match those read in onViewCreated and sendPhotoResult; null
         * values are stored as given.
         */
        fun newInstance(photoUri: String?, sourceTag: String?, additionalInfo: PhotoAdditionalInfo?): MenuPhotoPreviewFragment {
            val fragment = MenuPhotoPreviewFragment()
            val arguments = Bundle()
            arguments.putString("arg_photo_path", photoUri)
            arguments.putString("arg_source_tag", sourceTag)
            arguments.putParcelable("arg_additional_info", additionalInfo)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentBinding = MenuPhotoPreviewBinding.inflate(inflater, container, false)
        // The toolbar is bound on the same root as the content, so its views must be inside the
        // content layout.
        toolbarBinding =
            contentBinding?.root?.let { ToolbarBinding.bind(it) }
        return contentBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
        toolbarBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The view model is scoped to this fragment, and nothing below runs if the fragment
            // has no activity.
            photoViewModel = ViewModelProvider(
                this,
                PhotoshootViewModelFactory(it.application)
            )[PhotoPreviewViewModel::class]
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            photoViewModel?.compressResult?.observe(viewLifecycleOwner, PhotoSelectionHandler(this, 0))

            toolbarBinding?.let { toolbar ->
                setDebouncedClick(toolbar.ivBack, BackClickListener(this))

                toolbar.tvTitle.text = AppContextHolder.mContext.resources.getString(R.string.preview)

                toolbar.tvAction.visibility = View.GONE
            }

            additionalInfo = arguments?.getParcelable("arg_additional_info")
            // This local shadows the field, which is set only when the path and the content
            // binding are both non-null.
            val photoPath: String? = arguments?.getString("arg_photo_path")
            if (photoPath != null) {
                contentBinding?.let { binding ->
                    this.photoPath = photoPath
                    ZImageLoader.loadUrlSimple(binding.ivPhoto, photoPath, null)
                    ZImageLoader.loadUrlSimple(binding.ivPhoto2, photoPath, null)
                }
            }

            contentBinding?.let { binding ->
                setDebouncedClick(binding.submitButton, SubmitClickListener(this))
                // If extraInfo is not a DishInfo, the dish views keep their layout defaults and
                // dishId stays null.
                val dishInfo = additionalInfo?.dishInfo as? DishInfo
                dishInfo?.let {
                    dishId = dishInfo.dishItemId
                    setTextOrHide(binding.tvDishDesc, dishInfo.dishDesc)
                    setTextOrHide(binding.tvDishPrice, dishInfo.dishPrice)
                    setTextOrHide(binding.tvDishName, dishInfo.dishName)

                    setTextOrHide(binding.tvDishDesc2, dishInfo.dishDesc)
                    setTextOrHide(binding.tvDishPrice2, dishInfo.dishPrice)
                    setTextOrHide(binding.tvDishName2, dishInfo.dishName)

                    val vegStr = FoodTypeView.FoodType.VEG.type
                    val eggStr = FoodTypeView.FoodType.EGG.type
                    // The food type string is matched against the enum's type strings: a value
                    // equal to VEG.type gives green, EGG.type gives yellow, and anything else,
                    // null included, gives red.
                    val color = when (dishInfo.dishFoodType) {
                        vegStr -> AppContextHolder.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_green_500,
                            AppContextHolder.mContext.theme
                        )

                        eggStr -> AppContextHolder.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_yellow_400,
                            AppContextHolder.mContext.theme
                        )

                        else -> AppContextHolder.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_red_400,
                            AppContextHolder.mContext.theme
                        )
                    }
                    // The same colour tints both icons so the two previews match.
                    binding.ivVegIcon.setColorFilter(color)
                    binding.ivVegIcon2.setColorFilter(color)
                }
            }
        }

    }

    /**
     * The tag list is copied into an ArrayList because putStringArrayList takes only that type;
     * with no tags the key is left out.
     */
    fun sendPhotoResult() {
        val operationResult = Bundle()
        operationResult.putString("arg_photo_path", photoPath)
        additionalInfo?.tagList?.let {
            operationResult.putStringArrayList(
                "arg_photo_tag_list",
                ArrayList(it)
            )
        }
        operationResult.putInt(
            "operation_result",
            Activity.RESULT_OK
        )
        val sourceTag = arguments?.getString("arg_source_tag")
        // Taken before the pop, which can leave this fragment without a fragment manager.
        val manager = parentFragmentManager
        try {
            // Popping after the state is saved would throw IllegalStateException, so the pop is
            // skipped then but the result is still set below.
            if (!parentFragmentManager.isStateSaved) {
                val slidesCountExperiment = FeatureFlags.isStockImageCheckEnabled()
                // With the flag on and a source tag of "RestaurantMenuFragment" or
                // "EditCatalogueFragment" there is no pop; in every other case the back stack is
                // popped.
                if (slidesCountExperiment) {
                    if (sourceTag == "RestaurantMenuFragment" || sourceTag == "EditCatalogueFragment") {
                        // Do nothing
                    } else {
                        popToSourceFragment(sourceTag)
                    }
                } else {
                    popToSourceFragment(sourceTag)
                }
            }

            // The result is posted after any pop, on the parent fragment manager under
            // "pick_photo_request".
            parentFragmentManager.setFragmentResult(
                "pick_photo_request",
                operationResult
            )
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the pop is not rethrown, and the result is still
            // sent so the caller gets it.
            e.message
            manager.setFragmentResult(
                "pick_photo_request",
                operationResult
            )
        }

    }

    fun popToSourceFragment(sourceTag: String?) {
        // Pops back to the source fragment when it is on the back stack, otherwise to the first entry
        if (sourceTag != null && hasBackStackEntry(parentFragmentManager, sourceTag)) {
            // Flag 0 pops the entries above the named one and leaves it on top.
            parentFragmentManager.popBackStackImmediate(
                sourceTag,
                0
            )
        } else {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the first entry and everything above it are
            // removed, leaving the back stack empty.
            parentFragmentManager.popBackStackImmediate(
                parentFragmentManager.getBackStackEntryAt(0).name,
                1
            )
        }
    }

    /**
     * A null event name becomes an empty string. The parameters are sent in a fixed order: screen
     * name, restaurant id, dish id, then the tags as List.toString, for example "[a, b]". Dish id
     * and tags are null before onViewCreated sets them.
     */
    fun trackPreviewEvent(eventName: String?) {
        AnalyticsEvent(
            eventName.orEmpty(),
            arrayOf(
                "photo_preview_screen",
                AppPreferences2.getResId(),
                dishId,
                additionalInfo?.tagList?.toString()
            )
        ).send()
    }
}

/** The dish the photo is for and the photo's tags, as the preview reads them from its additional info. */
private val PhotoAdditionalInfo.dishInfo: Parcelable?
    get() = extraInfo

/**
 * The non-null type means sendPhotoResult puts a tag list whenever additionalInfo itself is
 * non-null.
 */
private val PhotoAdditionalInfo.tagList: List<String>
    get() = photoTagList

