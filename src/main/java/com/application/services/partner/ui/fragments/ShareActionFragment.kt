/*
 * Shows a share card built from a ShareData parcel passed in the arguments. updateUiState maps
 * that parcel into a ShareActionUiState and stores it in the view model. ShareActionStateHandler
 * observes that state, ShareActionClickHandler handles the share and action buttons, and
 * ShareCloseAction handles the close button. shareSnapshot saves the card's bitmap to MediaStore
 * and offers it through the system share sheet. binding is set in onViewCreated and cleared in
 * onDestroyView, so any method that reads it does nothing outside that window.
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FormRowBinding
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.fragments.ShareActionClickHandler
import com.application.services.partner.ui.fragments.ShareActionStateHandler
import com.application.services.partner.ui.fragments.ShareCloseAction
import com.application.services.partner.ui.snippet.model.ShareData
import com.application.services.partner.ui.viewmodels.ShareActionUiState
import com.application.services.partner.ui.viewmodels.ShareActionViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.databinding.CenterTitleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.dpToPx
import com.application.services.uikit.utils.setDebouncedClick

class ShareActionFragment :
    Fragment(R.layout.share_action_fragment) {

    /**
     * Scoped to this fragment, so the state survives configuration changes for as long as the
     * fragment does.
     */
    val viewModel: ShareActionViewModel by viewModels()
    /**
     * Holds a value only between onViewCreated and onDestroyView; every use goes through a
     * null-safe call.
     */
    var binding: FormRowBinding? = null


    /**
     * Read once, on first access, then cached. It is null when there are no arguments or when
     * ARG_SHARE_DATA is missing or is not a ShareData.
     */
    val shareData: ShareData? by lazy {
        arguments?.let {
            // API 33 and above need the typed getParcelable; older versions use the untyped call
            // with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "ARG_SHARE_DATA",
                    ShareData::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("ARG_SHARE_DATA") as? ShareData
            }
        }
    }

    /**
     * Does nothing when shareData is null, so the state keeps whatever value it already had.
     */
    fun updateUiState() {

        shareData?.let { shareData ->

            viewModel.uiState.value = ShareActionUiState(
                width = shareData.width?.dpToPx?.toInt(),
                height = shareData.height?.dpToPx?.toInt(),
                bgImage = shareData.bgImage?.imageData,
                topRightImage = shareData.topContainer?.rightImage?.imageData,
                topLeftTitle = shareData.topContainer?.title?.textData,
                topLeftSubtitle = shareData.topContainer?.subtitle?.textData,
                title = shareData.title?.textData,
                shareText = shareData.shareText,
                filename = shareData.fileName,

                gridData = shareData.items?.map {

                    // A null element in items is not dropped: it still yields a grid entry whose
                    // fields are all null.
                    val gridInfo = it

                    // Title and subtitle are copies whose layout config differs only in marginEnd,
                    // which becomes sushi_spacing_femto; all other layout settings are kept.
                    ShareActionUiState.ShareDataContainerGridData(
                        title = gridInfo?.dataContainer?.centerData?.title
                            ?.textData?.let { textData ->
                                textData.copy(
                                    layoutConfigData = textData.layoutConfigData.copy(
                                        marginEnd = R.dimen.sushi_spacing_femto,
                                    )
                                )
                            },

                        subtitle = gridInfo?.dataContainer?.centerData?.subtitle
                            ?.textData?.let { textData ->
                                textData.copy(
                                    layoutConfigData = textData.layoutConfigData.copy(
                                        marginEnd = R.dimen.sushi_spacing_femto,
                                    )
                                )
                            },

                        bottomImage = gridInfo?.bottomImage?.imageData
                    )
                },
                bottomImage = shareData.bottomImage?.imageData,
                ncv = if (!isNetworkAvailable()) {
                    // When offline, the mapper's type-1 state is reused with its title recoloured
                    // white and its subtitle grey; if the mapper returns null, ncv stays null.
                    NoContentViewStateMapper.forType(1)?.let { state ->
                        state.copy(
                            title = state.title?.copy(
                                textColor = AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_white, AppContextHolder.mContext.theme
                                )
                            ), subTitle = state.subTitle?.copy(
                                textColor = AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_merchant_grey_400, AppContextHolder.mContext.theme
                                ),
                            )
                        )
                    }
                } else {
                    // When a network is available, the state carries no no-content view.
                    null
                }
            )
        }
    }


    /**
     * Fills one grid slot: it shows the slot, binds the title and subtitle, applies the font and
     * loads the bottom image.
     */
    fun bindDataContainer(
        centerTitleBinding: CenterTitleBinding?,
        centerData: TextData?,
        leftTextData: TextData?,
        rightBottomImageData: ImageData?
    ) {
        // Loaded on every call, even when the binding is null.
        val exoBoldFont: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.bungee)


        // A null binding leaves the slot untouched.
        centerTitleBinding?.apply {

            parentLayout.visibility = View.VISIBLE

            centerTitle?.let {
                // This writes into the caller's TextData layout config in place, so the negative
                // paddings stay on that object after the call.
                centerData?.layoutConfigData?.paddingBottom = R.dimen.negative_spacing_macro
                centerData?.layoutConfigData?.paddingTop = R.dimen.negative_spacing_macro
                bindTextView(it, centerData)
            }
            centerSubtitle?.let {
                bindTextView(it, leftTextData)
            }


            // Set after the text is bound, so the font is the last thing applied to the title.
            centerTitle?.typeface = exoBoldFont

            loadImage(bottomImage, rightBottomImageData)

        }
    }

    /** The share card's four grid slots come typed loosely from RatingSnippetBinding: bound when they hold a CenterTitleBinding. */
    fun bindDataContainer(
        container: Any?,
        centerData: TextData?,
        leftTextData: TextData?,
        rightBottomImageData: ImageData?
    ) = bindDataContainer(container as? CenterTitleBinding, centerData, leftTextData, rightBottomImageData)

    /** Once the card is captured, the action button shares it too. */
    fun setupShareButton() {
        // Does nothing before the view exists, after it is destroyed, or if the layout has no
        // actionButton.
        binding?.actionButton?.let {
            setDebouncedClick(it, listener = ShareActionClickHandler(this))
        }
    }

    /**
     * Shares the captured card (shareImage) with the share text through the system share sheet;
     * without a captured bitmap only the text is shared.
     */
    fun shareSnapshot() {
        // Returns without sharing when the fragment is not attached.
        val context = context ?: return
        // A bitmap is found only when shareImage is an ImageView showing a BitmapDrawable; in any
        // other case uri stays null and only the text is shared.
        val bitmap = ((binding?.shareImage as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
        val uri = bitmap?.let {
            // Each call adds a new image to MediaStore, titled with fileName or "share". The call
            // returns null if the insert fails, and the share then falls back to text.
            MediaStore.Images.Media.insertImage(
                context.contentResolver, it, shareData?.fileName ?: "share", null
            )
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            shareData?.shareText?.let { putExtra(Intent.EXTRA_TEXT, it) }
            if (uri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                // Lets the receiving app read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
        }
        // A null title leaves the chooser with the system's default heading.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Maps an image url to a bitmap; loadImage reads it, and a null url is a valid key.
     */
    val bitmapCache = mutableMapOf<String?, Bitmap>()

    /**
     * If no bitmap is cached for the url, bindImageView loads the image. If one is cached, the
     * image data is applied first and the cached bitmap then replaces the displayed image.
     */
    fun loadImage(
        bottomImage: ImageView?,
        rightBottomImageData: ImageData?
    ) {

        // With no image data, the view is left as it is.
        rightBottomImageData ?: return

        if (bitmapCache[rightBottomImageData.url] == null) {
            bottomImage?.let {
                it.bindImageView(
                    rightBottomImageData
                )
            }
        } else {
            bottomImage?.let {
                it.applyImageData(
                    rightBottomImageData
                )
                bottomImage.setImageBitmap(bitmapCache[rightBottomImageData.url])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FormRowBinding.bind(view)

        // Sent each time the view is created; the item count is sent as text, or as null when
        // there are no items.
        AnalyticsEvent(
            "screen_impression",
            "share_fragment",
            AppPreferences2.getResId(),
            shareData?.shareText,
            shareData?.fileName,
            shareData?.title?.value,
            shareData?.items?.size?.toString()
        ).send()
        // Fills the state before observing, so the handler's first update already carries the
        // mapped data.
        updateUiState()

        viewModel.uiState.observe(
            viewLifecycleOwner, ShareActionStateHandler(
                this@ShareActionFragment,
            )
        )

        // The share button and the action button share the same click handler type, each with its
        // own instance.
        binding?.shareButton?.let {
            setDebouncedClick(
                it, listener = ShareActionClickHandler(
                    this,
                )
            )
        }
        binding?.closeButton?.let {
            setDebouncedClick(it, listener = ShareCloseAction(this))
        }
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps a reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object
}
