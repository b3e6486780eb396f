/*
 * Shows a chosen outlet photo inside a mock of the outlet card and hands the photo path back to
 * the screen that opened this preview. newInstance puts the path, a source tag and the additional
 * info into the arguments. onViewCreated reads them back, fills the card text and rating view,
 * picks the logo or the cover layout, and loads the image. The view model's compressResult drives
 * the progress bar and the submit button. On success it stores the compressed path, reloads the
 * image and calls returnPhotoResult, which pops the back stack and posts the path under
 * "pick_photo_request".
 */
package com.application.services.partner.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.ResCardPreviewInfo
import com.application.services.partner.databinding.FragmentPreviewOutletPhotoBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.photoshoot.PhotoshootViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoPreviewViewModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.zimageloader.ZImageLoader

internal class ResCardPreviewFragment : BaseFragment() {
    /**
     * Starts as the path from the arguments and is replaced by the compressed path on success;
     * returnPhotoResult sends whatever value it holds at that moment.
     */
    var photoPath: String? = null
    /**
     * True only when imageType is "profile". It picks the logo image view over the cover image
     * view, so it must be set before any image is loaded.
     */
    private var isProfile: Boolean = false
    lateinit var viewModel: PhotoPreviewViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing once the view is gone.
     */
    private var binding : FragmentPreviewOutletPhotoBinding? = null
    var additionalInfo: PhotoAdditionalInfo? = null

    /**
     * When state is not saved, pops back to the entry named by arg_source_tag and keeps that entry
     * (flag 0). Without a matching tag it pops from the first entry inclusive. For a stack [A, B,
     * C] that removes all three. The result is set only after the pop; when state is already
     * saved, neither happens.
     */
    internal fun returnPhotoResult() {
        val result = Bundle().apply {
            // Same path key as the arguments, plus RESULT_OK, so the receiver reads the path under
            // "arg_photo_path".
            putString("arg_photo_path", photoPath)
            putInt("operation_result", Activity.RESULT_OK)
        }
        val targetTag = arguments?.getString("arg_source_tag")
        // Taken before the pop, which can leave this fragment without a fragment manager.
        val manager = parentFragmentManager

        try {
            if (!parentFragmentManager.isStateSaved) {
                if (targetTag != null && hasBackStackEntry(parentFragmentManager, targetTag)) {
                    parentFragmentManager.popBackStack(targetTag, 0)
                } else {
                    // Index 0 is the oldest entry; popping it with POP_BACK_STACK_INCLUSIVE clears
                    // the whole back stack.
                    val firstEntry = parentFragmentManager.getBackStackEntryAt(0)
                    parentFragmentManager.popBackStack(firstEntry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                // Posted on the parent manager, so a listener registered there for
                // "pick_photo_request" receives it.
                parentFragmentManager.setFragmentResult("pick_photo_request", result)
            }
        } catch (e: IllegalStateException) {
            // A state error during the pop is not rethrown, and the result is still sent so the
            // caller gets it.
            e.message
            // Uses the manager taken before the pop, because parentFragmentManager may throw once
            // this fragment is detached.
            manager.setFragmentResult("pick_photo_request", result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.fragment_preview_outlet_photo,container,false)
        // Binds the already inflated root, so the view and the binding share one hierarchy.
        binding = FragmentPreviewOutletPhotoBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity nothing is set up, and viewModel stays uninitialized.
        activity?.let { fragmentActivity ->
            val factory = PhotoshootViewModelFactory(fragmentActivity.application)
            // Scoped to this fragment, so a new instance of this fragment gets a new view model.
            viewModel = ViewModelProvider(this, factory)[PhotoPreviewViewModel::class.java]

            // compressResult is nullable; when it is null nothing is observed. The observer
            // follows viewLifecycleOwner, so it stops when the view is destroyed.
            viewModel.compressResult?.observe(viewLifecycleOwner) {

                // The spinner is visible only while status is LOADING.
                binding?.progressBar?.visibility = if (it.status == Resource.Status.LOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Submit is enabled only after a successful compression; it stays disabled during
                // LOADING and after ERROR.
                binding?.btnSubmit?.isEnabled = it.status == Resource.Status.SUCCESS

                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        trackEvent("compress_photo_success")
                        // Data that is not a String, or a blank path, ends the success branch
                        // here: nothing is loaded and no result is returned.
                        val path = it.data as? String
                        if (!path.isNullOrBlank())
                        {
                            binding?.let { b ->
                                photoPath = path
                                if (isProfile){
                                    ZImageLoader.loadUrlSimple(b.ivResLogoPic,path,null)
                                }else{
                                    ZImageLoader.loadUrlSimple(b.ivResCoverPic,path,null)
                                }
                            }
                            // Called even when the binding is already null, so the path is still
                            // returned after the view is gone.
                            returnPhotoResult()
                        }
                    }

                    Resource.Status.ERROR -> {
                        trackEvent("compress_photo_fail")
                        // The toast is shown only while the fragment has a context.
                        context?.let { ct ->
                            showToast(R.color.sushi_merchant_grey_800, ct, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))

                        }

                    }
                    Resource.Status.LOADING -> {

                    }
                }

            }

            // This must be read before the card block below, which uses it to set isProfile.
            additionalInfo = arguments?.getParcelable("arg_additional_info")

            binding?.let { b ->
                b.toolbar.title = AppContextHolder.getString(R.string.preview)
                b.toolbar.setNavigationOnClickListener {
                    // Goes back one entry without posting any result.
                    parentFragmentManager.popBackStack()
                }

                // The listener gets this fragment, so it can reach viewModel and photoPath.
                b.btnSubmit.setDebouncedClick(ResCardPhotoClickListener(this@ResCardPreviewFragment))

                additionalInfo?.resCardPreviewInfo?.let {
                    // Only a ResCardPreviewInfo fills the card. Any other type leaves the card
                    // unfilled and isProfile false.
                    if (it is ResCardPreviewInfo){
                        b.tvEDT.applyBackgroundConfig(
                            backgroundColor = AppContextHolder.getColor(R.color.sushi_white),
                            cornerRadiusResId = R.dimen.sushi_spacing_micro,
                            strokeColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_300),
                            strokeWidthResId = R.dimen.sushi_spacing_femto
                        )

                        b.tvResName.setTextOrHide(it.resName)
                        b.tvResName1.setTextOrHide(it.resName)
                        b.tvAddress.setTextOrHide(it.resAddress)
                        b.tvResCuisines.setTextOrHide(it.resCuisines)
                        b.tvCost.setTextOrHide(it.resCost)
                        b.tvEDT.setTextOrHide(it.resETA)
                        b.tvLastOrders.setTextOrHide(it.resBottomMsg)
                        b.tvTop.setTextOrHide(it.topMsg)

                        /**
                         * Set Data to ResRatingView
                         */
                        val ratingData = it.resRating

                        // Flags are checked first: newly opened, then suspicious. Next comes
                        // singleRating; for example 4.2 gives updateRating("", 4.2) and 0.5 gives
                        // setRatingType(0). With no single rating, the delivery-new flag comes
                        // next, then deliveryRating. If splitRatings or deliveryRating is missing,
                        // the view is hidden. A null ratingData leaves the view as inflated.
                        b.resRating.apply {
                            if (ratingData != null) {
                                if (ratingData.isNewlyOpened) {
                                    setRatingForNew(AppContextHolder.mContext.resources.getString(R.string.outlet))
                                } else if (ratingData.isSuspicious) {
                                    setRatingForSuspicious(AppContextHolder.mContext.resources.getString(R.string.suspicious))
                                } else {
                                    val splitRatings = ratingData.splitRatings

                                    if (splitRatings != null) {
                                        val singleRating = splitRatings.singleRating
                                        // 1. Check Single Rating
                                        if (singleRating != null) {
                                            // Values below 1 count as no rating and fall through
                                            // to the run block.
                                            singleRating.rating?.toFloat()?.takeIf { value -> value >= 1f }
                                                ?.let { rating -> updateRating("", rating) }
                                                ?: run {
                                                    setRatingType(0)
                                                }
                                        }

                                        // 2. Check Delivery Rating
                                        else {
                                            if (ratingData.isNewlyOpenedForDelivery) {
                                                setRatingForNew(AppContextHolder.mContext.resources.getString(R.string.delivery_reviews))
                                            } else {
                                                val deliveryRating = splitRatings.deliveryRating
                                                if (deliveryRating != null) {
                                                    // A delivery rating of at least 1 is shown with a
                                                    // text made from the shortened review count and the
                                                    // delivery reviews label. Lower or missing values
                                                    // call setRatingType(1).
                                                    deliveryRating.rating?.toFloat()?.takeIf { value -> value >= 1f }
                                                        ?.let { rateVal ->
                                                            val formattedText = deliveryRating.ratingCount?.let { count ->
                                                                OrderingStateAndCurlRecorder.shortRatingCount(count)
                                                            }
                                                            val deliveryRatingText = "$formattedText ${AppContextHolder.mContext.resources.getString(R.string.delivery_reviews)}"
                                                            updateRating(deliveryRatingText, rateVal)
                                                        }
                                                        ?: run {
                                                            // Rating value is missing or below 1
                                                            setRatingType(1)
                                                        }
                                                } else {
                                                    // No single rating, no delivery rating, no new flag -> Hide
                                                    visibility = View.GONE
                                                }
                                            }
                                        }

                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Runs whichever rating branch was taken, including when the view was
                        // hidden.
                        b.resRating.setRatingTextVisibility(View.GONE)


                        // Only the exact string "profile" picks the logo card. Any other value,
                        // including null, shows the outlet info card with the cover image.
                        val isProfileImage = it.imageType == "profile"
                        val cardOutletInfo = binding?.cardOutletInfo
                        val cardLogo = binding?.cardLogo
                        if (isProfileImage){
                            cardLogo?.visibility = View.VISIBLE
                            cardOutletInfo?.visibility = View.GONE
                            isProfile = true
                        }else{
                            cardLogo?.visibility = View.GONE
                            cardOutletInfo?.visibility = View.VISIBLE
                            isProfile = false
                        }

                    }
                }
            }


            // Runs after isProfile is set above, so the path loads into the view for the chosen
            // layout. If the card block did not run, isProfile stays false and the cover view is
            // used.
            arguments?.getString("arg_photo_path")
                ?.let { path ->
                    binding?.let { b ->
                        photoPath = path
                        if (isProfile){
                            ZImageLoader.loadUrlSimple(b.ivResLogoPic,path,null)
                        }else{
                            ZImageLoader.loadUrlSimple(b.ivResCoverPic,path,null)
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * The preview of [photoPath] on the outlet card; the result goes back to the screen
         * tagged [sourceTag].
         */
        fun newInstance(photoPath: String?, sourceTag: String?, additionalInfo: PhotoAdditionalInfo?): ResCardPreviewFragment =
            ResCardPreviewFragment().apply {
                // These keys must match the ones read in onViewCreated and returnPhotoResult.
                arguments = Bundle().apply {
                    putString("arg_photo_path", photoPath)
                    putString("arg_source_tag", sourceTag)
                    putParcelable("arg_additional_info", additionalInfo)
                }
            }

        /**
         * Each event is tagged with the screen name and the id from AppPreferences2.getResId().
         */
        fun trackEvent(event: String) {
            AnalyticsEvent(event, arrayOf("photo_preview_screen", AppPreferences2.getResId()))
                .track()
        }
    }
}
