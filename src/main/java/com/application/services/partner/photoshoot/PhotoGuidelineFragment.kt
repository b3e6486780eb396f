/*
 * Shows a photo guideline screen built from an ImageGuideline passed in the arguments: an optional
 * video preview, a list of description and photo-tip rows, and a Next button. onCreateView builds
 * the binding by hand. onViewCreated reads the arguments into the view model, wires the clicks,
 * builds the adapter and pushes the finished rows into the view model's listItemsData; without
 * guideline data it shows an error toast and pops itself. The positive dialog action asks for
 * storage permission through permissionHelper, and the listener's onNextClicked runs once a code
 * of 0 comes back, either straight from the request or later from onRequestPermissionsResult.
 */
package com.application.services.partner.photoshoot

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.ImageGuideline
import com.application.services.partner.databinding.FragmentPhotoGuidelineBinding
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.snippet.ActionCardListener
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.CarouselItemVR
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageCardTipWithTitleSubtitleRvData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showGreyToast
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.application.services.partner.utils.showStoragePermissionDialog

class PhotoGuidelineFragment : BaseFragment(), ActionCardListener, EditableChecker {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and silently
     * does nothing while no view exists.
     */
    private var binding: FragmentPhotoGuidelineBinding? = null
    lateinit var mAdapter: ListAdapter
    lateinit var mViewModel: PhotoGuidelineViewModel
    /**
     * Only createInstance sets this, and it isn't kept in the arguments, so an instance built any
     * other way has no listener and the next-step calls are skipped.
     */
    var listener: NextStepListener? = null
    var sourceScreen: String? = null

    /**
     * Built on first use, and the same requester then handles both the request and its later
     * result in onRequestPermissionsResult.
     */
    val permissionHelper: PermissionRequester by lazy(PermissionHelperInitializer)

    /**
     * Only the positive button acts: it requests storage permission and branches on the returned
     * code, and any other button or code does nothing here.
     */
    override fun onDialogAction(data: HorizontalItemsRVData?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val responseCode = permissionHelper.request(this).code
            // Code 1 offers a dialog whose action opens the app settings through the requester;
            // code 0 goes on to the next step at once.
            if (responseCode == 1) {
                activity?.let {
                    ListUtils2.showStoragePermissionDialog(it) {
                        permissionHelper.openSettings(this)
                    }
                }
            }
            if (responseCode == 0) {
                listener?.onNextClicked()
            }
        }
    }

    /** The how-to cards open nothing: a tap on one is not an action of this screen. */
    override fun onItemClick(item: HorizontalItemsRVData, position: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is inflated without attaching it, since the fragment manager adds it to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_photo_guideline, container, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            l0.N(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Every child is looked up before the binding is built, so a layout missing any of these
        // ids fails here with the resource name rather than later with a null view.
        val btnNext : SushiButton = requireChild(R.id.btnNext)
        val nestedScrollView : NestedScrollView = requireChild(R.id.nestedScrollView)
        val separator : LineSeparator = requireChild(R.id.separator)
        val toolbar : Toolbar = requireChild(R.id.tbPhotoGuideline)
        val tbSeparator : LineSeparator = requireChild(R.id.tbSeparator)
        val vpIntro : RecyclerView = requireChild(R.id.vpIntro)
        val youtubePlayerPreviewView : YoutubeVideoPreviewView = requireChild(R.id.youtubePlayerPreviewView)
        // The binding takes the root as a ConstraintLayout, so the layout's root must be one or
        // this cast throws.
        binding = FragmentPhotoGuidelineBinding(view as ConstraintLayout,
            btnNext,
            nestedScrollView,
            separator,
            toolbar,
            tbSeparator,
            vpIntro,
            youtubePlayerPreviewView)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; the listener is kept until the fragment is
        // destroyed, so a rebuilt view still reaches the next step.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, results: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // The requester turns the raw results for requestCode into a code: 0 moves on to the next
        // step, while 1 and 2 show the same storage-permission toast; other codes do nothing.
        val responseCode = permissionHelper.onPermissionResult(this, requestCode, results).code
        if (responseCode == 0) {
            listener?.onNextClicked()
        }
        if (responseCode == 1) {
            context?.let {
                showToast(R.color.sushi_merchant_grey_800, it, getString(R.string.permission_storage_title))
            }
        }
        if (responseCode == 2) {
            context?.let {
                showToast(R.color.sushi_merchant_grey_800, it, getString(R.string.permission_storage_title))
            }
        }
    }

    /**
     * Always false: this screen holds nothing the user can edit.
     */
    override fun isEditable(): Boolean =
        false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN)
        // All setup, including the error path, runs only while the fragment has an activity; with
        // none the screen stays blank and is not popped.
        activity?.let {
            var isSuccess = false
            val factory = PartnerViewModelFactory(it.application)
            mViewModel = ViewModelProvider(this, factory)[PhotoGuidelineViewModel::class]
            // Missing arguments default both flags to false; isVideoEnabled holds the show-limit
            // flag, which later caps how many photo rows are listed.
            mViewModel.shouldShowVideo = arguments?.getBoolean(ARG_SHOW_YOUTUBE_VIDEO) ?: false
            mViewModel.isVideoEnabled = arguments?.getBoolean(ARG_ENABLE_PHOTO_GUIDELINE_SHOW_LIMIT) ?: false
            // isSuccess turns true only at the end of this block, so a missing guideline falls
            // through to the error toast and pop below.
            arguments?.getParcelable<ImageGuideline>(ARG_IMG_GUIDELINE_DATA)?.let { guideline ->
                mViewModel.imageGuideline = guideline
                val youtubePreviewData: YoutubeVideoPreviewData? = mViewModel.getYoutubePreviewData()
                // The preview is shown only when the view model yields data for it; otherwise the
                // view is removed from the layout.
                if (youtubePreviewData != null) {
                    binding?.youtubePlayerPreviewView?.bindPreview(youtubePreviewData)
                    binding?.youtubePlayerPreviewView?.visibility = View.VISIBLE
                } else {
                    binding?.youtubePlayerPreviewView?.visibility = View.GONE
                }

                // Runs only when the caller asked for it: the show count is read with a default of
                // 0 and written back one higher, so 3 becomes 4, with the current time in
                // milliseconds saved beside it.
                if (arguments?.getBoolean(ARG_SHOULD_UPDATE_GUIDELINE_VIEW_COUNT) == true) {
                    AppPreferences2.putInt2(AppPreferences2.getInt(
                        "guideline_image_show_count", 0
                    ) + 1, "guideline_image_show_count")
                    AppPreferences2.putLong(System.currentTimeMillis(), "guideline_image_show_timestamp")
                }

                binding?.let {
                    it.youtubePlayerPreviewView.setDebouncedClick {
                        fragmentYoutubeClick()
                    }
                    val toolbar = it.toolbar
                    toolbar.title = mViewModel.imageGuideline?.title
                    toolbar.setNavigationOnClickListener {
                        fragmentNavigate()
                    }
                    val btnNext = it.btnNext
                    btnNext.setDebouncedClick {
                        fragmentNextClick()
                    }
                    // The next step is hidden when the user came here from the photo selection screen
                    val showNextButton = !isPreviousScreenSelectPhoto
                    val showSeparator = showNextButton
                    it.separator.visibility = if (showSeparator) View.VISIBLE else View.GONE
                    btnNext.visibility = if (showNextButton) View.VISIBLE else View.GONE

                    it.vpIntro.apply {
                        val list = ArrayList<ItemViewBinder<*,*>>()
                        list.add(PhotoHowToVR())
                        // The adapter gets one renderer per row type the list can hold;
                        // ActionListVR renders its nested rows with PhotoHowToVR and gets this
                        // fragment as its ActionCardListener.
                        this@PhotoGuidelineFragment.mAdapter = ListAdapter(mutableListOf(
                            CarouselItemVR(NoRowActions),
                            SimpleTextViewVR(),
                            LineSeparatorVR(),
                            SpaceVR(),
                            ActionListVR(list,this@PhotoGuidelineFragment)))
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // Fixed size tells the RecyclerView that content changes don't alter its
                        // own size, so updates skip relayout of the view itself.
                        setHasFixedSize(true)
                        adapter = this@PhotoGuidelineFragment.mAdapter
                    }
                }

                // Bound to viewLifecycleOwner, so the observer is removed when the view is
                // destroyed and a rebuilt view registers a fresh one instead of stacking
                // observers.
                mViewModel.listItems.observe(viewLifecycleOwner, Observer(PhotoGuidelineListObserver(this)))

                val updatedList = mViewModel.listItemsData
                // Rows are collected here and published once at the end, in order: description,
                // photo tips, then a trailing spacer.
                val list = arrayListOf<ListItem>()

                // A null, empty or whitespace-only description adds no row.
                mViewModel.imageGuideline?.description?.takeIf { it.isNotBlank() }?.let { description ->
                    list.add(
                        SimpleStringModel(
                            message = description,
                            textColor = AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimary,
                                AppContextHolder.mContext.theme
                            ),
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                            textStyle = 600,
                            marginTop = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                R.dimen.sushi_spacing_extra
                            )
                        )
                    )
                }

                // Images allowed under the show limit: defaultShowCount when set, else the number
                // of images, else 0. With the limit on and defaultShowCount 2, four images with
                // URLs give two rows: the count drops to 1, then 0, and the next two are skipped.
                // With the limit off every image with a URL is listed and the count just goes
                // negative.
                var totalImage = mViewModel.imageGuideline?.defaultShowCount ?: mViewModel.imageGuideline?.images?.size ?: 0
                mViewModel.imageGuideline?.images?.forEach {
                    val imageGuideline = it
                    // Images without a URL add no row and don't use up the count.
                    if (imageGuideline.imageUrl!= null) {
                        var totalImageCondition = true
                        // With the show limit enabled, only the allowed number of images is listed
                        if(totalImage<=0 && mViewModel.isVideoEnabled){
                            totalImageCondition = false
                        }
                        if(totalImageCondition){
                            list.add(
                                ImageCardTipWithTitleSubtitleRvData(
                                    title = TextData(
                                        text = it.message.orEmpty(),
                                        textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                                        fontWeight = 600,
                                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500)
                                    ).apply {
                                        // The padding and margin fields here are given dimension
                                        // resource ids, not pixel values.
                                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().also { config ->
                                            config.paddingTop = R.dimen.sushi_spacing_extra
                                            config.paddingBottom = R.dimen.sushi_spacing_extra
                                        }
                                    },
                                    imageData = ImageData(
                                        imageUrl = it.imageUrl,
                                        clipToRound = true
                                    ).apply {
                                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().also { config ->
                                            config.marginTop = R.dimen.sushi_spacing_extra
                                            config.marginBottom = R.dimen.sushi_spacing_extra
                                        }
                                    },
                                ).apply {
                                    configHolder.layoutConfig = LayoutConfigData.Presets.createBaseMargins()
                                    bgConfigHolder.config = BgConfigData(
                                        bckColor = AppContextHolder.getColor(R.color.colorTertiary),
                                        strokeColor = AppContextHolder.getColor(R.color.colorPrimary))
                                })
                            totalImage--
                        }
                    }
                }

                // The spacer is added only after at least one row, so a guideline with no
                // description and no listed images publishes an empty list.
                if (list.isNotEmpty()){
                    list.add(SpaceVRModel(
                        height= AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                        bckColorInt = AppContextHolder.mContext.resources.getColor(
                            R.color.color_transparent,
                            AppContextHolder.mContext.theme
                        )
                    ))
                }

                // setValue must run on the main thread, which onViewCreated does.
                updatedList.setValue(list)
                // The impression names its source screen, adds "gallery_screen" only when the
                // entry below the top is the photo selection screen, and carries the stored res
                // id.
                AnalyticsEvent("photo_guideline_screen_impression",
                    sourceScreen,
                    if (isPreviousScreenSelectPhoto) "gallery_screen" else null,
                    AppPreferences2.getResId()).send()
                isSuccess = true
            }
            if (!isSuccess) {
                context?.let {
                    it.showGreyToast(AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
                }
                // Pops the back stack down to and including the entry named with this class's
                // canonical name, as given by screenName.
                parentFragmentManager.popBackStack(screenName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * True only when the back stack has at least two entries and the one below the top is named
     * "SelectPhotoFragment"; with three entries index 1 is checked, with one or none the answer is
     * false.
     */
    val isPreviousScreenSelectPhoto: Boolean
        get() {
            if(parentFragmentManager.backStackEntryCount - 2 >= 0) {
                val name: String? = parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 2).name
                return name == "SelectPhotoFragment"
            }
            return false
        }

    private fun fragmentYoutubeClick() {
        // Does nothing once the view, and so the binding, is gone; the preview view is passed as
        // both handler arguments.
        binding?.youtubePlayerPreviewView?.let { YoutubePreviewClickHandler(this).invoke(it, it) }
    }

    private fun fragmentNavigate() {
        // The toolbar's back arrow acts like a system back press, through the activity.
        activity?.onBackPressed()
    }

    private fun fragmentNextClick() {
        binding?.btnNext?.let { NextButtonClickHandler(this).invoke(it, it) }

    }

    companion object {
        const val ARG_IMG_GUIDELINE_DATA = "arg_img_guideline_data"
        const val ARG_SOURCE_SCREEN = "arg_source_screen"
        const val ARG_SHOW_YOUTUBE_VIDEO = "arg_show_youtube_video"
        const val ARG_ENABLE_PHOTO_GUIDELINE_SHOW_LIMIT = "arg_enable_photo_guideline_show_limit"
        const val ARG_SHOULD_UPDATE_GUIDELINE_VIEW_COUNT = "arg_should_update_guideline_view_count"

        /**
         * The guidelines screen opened from [sourceScreen] without guideline data of its own;
         * [sourceTag] is the tag of the flow that opened it. With no guideline in its arguments the
         * screen shows the error toast and closes, so the gallery's guideline button does not use
         * it: it asks its flow, which holds the guideline, to open the screen.
         */
        fun newInstance(sourceTag: String?, sourceScreen: String): PhotoGuidelineFragment =
            PhotoGuidelineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE_SCREEN, sourceScreen)
                    putString("arg_source_tag", sourceTag)
                }
            }

        /**
         * Only this factory stores the guideline in the arguments, so only fragments built here
         * show content; the listener goes on the instance, not into the bundle.
         */
        fun createInstance(imageGuidelineData: ImageGuideline, sourceScreen: String, listener: NextStepListener?, showYoutubeVideo : Boolean, shouldEnablePhotoGuidelineToShowLimit: Boolean, shouldUpdateGuidelineViewCount : Boolean): PhotoGuidelineFragment{
            val fragment = PhotoGuidelineFragment()
            val bundle = Bundle().also { bundle ->
                bundle.putString(ARG_SOURCE_SCREEN, sourceScreen)
                bundle.putParcelable(ARG_IMG_GUIDELINE_DATA, imageGuidelineData)
                bundle.putBoolean(ARG_SHOW_YOUTUBE_VIDEO, showYoutubeVideo)
                bundle.putBoolean(ARG_ENABLE_PHOTO_GUIDELINE_SHOW_LIMIT, shouldEnablePhotoGuidelineToShowLimit)
                bundle.putBoolean(ARG_SHOULD_UPDATE_GUIDELINE_VIEW_COUNT, shouldUpdateGuidelineViewCount)
            }
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}

/** The name the screens put this fragment on the back stack under (its class name). */
private val PhotoGuidelineFragment.screenName: String?
    get() = PhotoGuidelineFragment::class.java.canonicalName

/** The guideline's description row: [message] of [textSize] px in [textStyle] weight, [marginTop] px below the top. */
private fun SimpleStringModel(message: CharSequence, textColor: Int, textSize: Float, textStyle: Int, marginTop: Int) =
    SimpleStringModel(title = message, textSize = textSize, textColor = textColor, textFontWeight = textStyle, padding = marginTop)

/** A guideline photo; [clipToRound] draws it with its background config's rounded corners. */
private fun ImageData(imageUrl: String?, clipToRound: Boolean) =
    ImageData(url = imageUrl, shouldApplyBgConfig = clipToRound)
