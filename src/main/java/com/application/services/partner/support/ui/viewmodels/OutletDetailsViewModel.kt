/*
 * Holds the state of an outlet details screen and builds the rows it shows. Fetches run
 * curateRvDataList on the Default dispatcher, and the resulting rows reach the screen through
 * itemsLiveData, which itemsData and the filtered outletInfoResponse both read. One-shot screen
 * actions travel through the LiveEvent fields instead of the row list. The companion's builders
 * turn string, dimension and color resources into styled TextData and TitleData, and the instance
 * createTitleData and createSubtitleData forward to them. updateRecordItem rebuilds the audio
 * player row from the current list and audioEnabled, so audioEnabled should be set before it runs.
 */
package com.application.services.partner.support.ui.viewmodels

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.OutletInfoResponse
import com.application.services.partner.data.model.ResImageUploadResponse
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.repos.OutletInfoRepo
import com.application.services.partner.network.FileRequestBody
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.AudioPlayerRVData
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutletDetailsViewModel(
    val repo: OutletInfoRepo,
    val featureManager: FeatureInstaller,
) : BaseViewModel() {
    var lastText: String? = null
    var imageFile: File? = null
    var outletInfo: OutletInfoResponse? = null
    /**
     * restaurant feeds getStatusBadge and isOutletEditAllowed; while it is null the badge is null
     * and editing is not allowed.
     */
    var restaurant: Restaurant? = null
    var audioInfo: LocationAudioResponse? = null
    /**
     * Becomes the isEditAllowed flag of the audio player row that updateRecordItem rebuilds; it
     * stays false until something sets it.
     */
    var audioEnabled = false
    /**
     * Elements may be null here; outletInfoResponse drops the nulls before the screen sees the
     * list.
     */
    val itemsLiveData: MutableLiveData<List<ListItem?>> = MutableLiveData()
    /**
     * This is the same MutableLiveData object as itemsLiveData, not a copy, so a value posted
     * through either name reaches the observers of both.
     */
    val itemsData: MutableLiveData<List<ListItem?>> = itemsLiveData
    /**
     * Typed as Any, so any payload can be sent and observers must check what they receive.
     */
    val eventLiveData =
        LiveEvent<Any>()
    /**
     * Default target for the edit outlet action; it is a var, so it can be replaced before the
     * screen uses it.
     */
    var editOutletDeepLink: String = "example-merchant://edit-outlet-details"

    /** Deeplinks the outlet screen opens for a tapped row (timings, contact details ...). */
    val deeplinkEvent = LiveEvent<String>()

    /** The outlet screen's rows (the same list as itemsData, without empty slots). */
    val outletInfoResponse: androidx.lifecycle.LiveData<List<ListItem>>
        get() = itemsLiveData.map { it.filterNotNull() }

    /** Asks the screen to show the account manager again. */
    val refreshEvent = LiveEvent<Unit>()

    /** Urls the outlet screen opens in its web view. */
    val redirectToWebviewEvent = LiveEvent<String>()

    /**
     * Card spacing for the outlet rows: base paddings with femto top and nano bottom padding, an
     * extra top margin and base side margins, built once per view model.
     */
    val layoutConfig =
        LayoutConfigData.Presets.createBasePaddings()
            .apply {
                paddingTop = R.dimen.sushi_spacing_femto
                paddingBottom = R.dimen.sushi_spacing_nano
                marginTop = R.dimen.sushi_spacing_extra
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
            }

    /**
     * Both colors are resolved once, from the application context theme, when the view model is
     * created; a later theme change does not update them.
     */
    val bgConfig: BgConfigData =
        BgConfigData(
            strokeColor =
                AppContextHolder
                    .mContext
                    .resources
                    .getColor(
                        com.application.services.partner.zmfeaturesupport.R.color.option_stroke_color,
                        AppContextHolder.mContext.theme,
                    ),
            bckColor =
                AppContextHolder
                    .mContext
                    .resources
                    .getColor(
                        com.application.services.partner.zmfeaturesupport.R.color.option_bg_color,
                        AppContextHolder.mContext.theme,
                    ),
        )

    /**
     * Uploads [imageFile] as the outlet's [imageType] photo ("cover" or the logo), reporting progress to
     * [progressListener]: loading (0), then success (100 and the response) or the error.
     */
    fun uploadImage(
        imageType: String,
        imageFile: File,
        progressListener: FileRequestBody.UploadProgressListener?
    ): LiveData<Resource<Pair<Int, ResImageUploadResponse?>>> =
        liveData { uploadResImageCoroutine(this@OutletDetailsViewModel, imageType, imageFile, progressListener, this) }

    /**
     * Fire-and-forget variant: it runs in viewModelScope, so it stops if the view model is
     * cleared, and it gives the caller no loading or completion signal. Use fetchOutletInfoState
     * when the screen needs one.
     */
    fun fetchOutletInfo() {
        // Dispatchers.Default keeps the row building off the main thread, so any LiveData update
        // made from this coroutine must use postValue, as updateRecordItem does.
        viewModelScope.launch(Dispatchers.Default) {
            curateRvDataList()
        }
    }

    /**
     * fetchOutletInfo as a Resource stream: loading, then success once the rows are posted (the
     * screen's progress overlay and its pending deeplink follow it).
     */
    fun fetchOutletInfoState(): LiveData<Resource<Unit>> = liveData(Dispatchers.Default) {
        // The liveData builder starts this block only once the result has an active observer, and
        // it cancels the block after its timeout if all observers go away.
        emit(Resource.loading())
        curateRvDataList()
        // Success is emitted only after curateRvDataList returns; if that call throws, no error
        // Resource is emitted and loading is the last value the stream emitted.
        emit(Resource.success(Unit))
    }

    /** The audio row of [items] redrawn for the fetched [response] in the recording state [workflowType]. */
    fun updateList(items: List<ListItem>, workflowType: Int?, response: LocationAudioResponse?) =
        updateRecordItem(items, workflowType, response)

    /**
     * Maps the cuisine status of restaurant to a colored label. "REJECTED" gives a red rejected
     * label and "SUBMITTED" an orange under-review label. Any other status, or a null restaurant,
     * cuisine or status, gives null.
     */
    fun getStatusBadge(): SpannableStringBuilder? {
        var text = ""
        // The black default is never shown: text stays blank unless a matched status also sets its
        // own color.
        var badgeBg = AppContextHolder.getColor(R.color.sushi_black)

        // Matching is exact and case-sensitive, so a lower-case "rejected" falls through and the
        // method returns null.
        restaurant?.cuisine?.status?.let {
            when (it) {
                "REJECTED" -> {
                    text = AppContextHolder.getString(R.string.rejected)
                    badgeBg = AppContextHolder.getColor(R.color.sushi_red_600)
                }

                "SUBMITTED" -> {
                    text = AppContextHolder.getString(R.string.tag_under_review)
                    badgeBg = AppContextHolder.getColor(R.color.sushi_orange_600)
                }
            }
        }

        // isNotBlank is what separates a matched status from an unmatched one, whose text stays
        // empty.
        return if (text.isNotBlank()) {
            // The label text is always white on the chosen background, sized by
            // sushi_textsize_200.
            ColorUtils.createLabel(
                text,
                badgeBg,
                AppContextHolder.getColor(R.color.sushi_white),
                spanTextSize = R.dimen.sushi_textsize_200,
            )
        } else {
            null
        }
    }

    /**
     * Both conditions must hold. The restaurant must be marked editable, and a null restaurant or
     * flag fails the == true check. The remote outletInfoEntryPointFlags must also allow editing
     * the name and address. The flag is read on each call, so a changed flag takes effect on the
     * next call.
     */
    fun isOutletEditAllowed(): Boolean =
        restaurant?.isEditable == true &&
            FeatureFlags
                .outletInfoEntryPointFlags
                .value
                .shouldShowOutletEditNameAndAddress

    // Replaces the audio player item with one that reflects the given recording state
    fun updateRecordItem(
        items: List<ListItem>,
        showMenuCount: Int?,
        audioLocationResponse: LocationAudioResponse?,
    ) {
        // Only the first AudioPlayerRVData row is replaced; if the list has no such row, nothing
        // is posted.
        val index = items.indexOfFirst { it is AudioPlayerRVData }
        if (index >= 0) {
            val item = items.getOrNull(index) as? AudioPlayerRVData
            val updatedItem =
                item?.let {
                    // A new row is built instead of changing the old one. Playback fields (player
                    // state, seekbar progress and maximum, timer text) carry over from the old
                    // row. Edit permission, trash icon, instruction and recording state come from
                    // audioEnabled and the response. If showMenuCount is null, recordingState
                    // falls back to 0, but the hint is built only for an explicit 0, so a null
                    // state shows no hint.
                    AudioPlayerRVData(
                        itemId = it.itemId,
                        isEditAllowed = audioEnabled,
                        actionIconFont =
                            OrderingStateAndCurlRecorder.iconFontGlyph(
                                audioLocationResponse
                                    ?.data
                                    ?.savedInfo
                                    ?.trashIcon,
                            ),
                        isLoading = false,
                        recordAudioInstruction =
                            audioLocationResponse
                                ?.data
                                ?.toBeSavedInfo
                                ?.recordAudioInstruction,
                        playerState = it.playerState,
                        recordingState = showMenuCount ?: 0,
                        seekbarProgress = it.seekbarProgress,
                        seekbarMaxTime = it.seekbarMaxTime,
                        timerText = it.timerText,
                        audioPlayerDefaultText = createRecordHintData(showMenuCount),
                    ).apply {
                        // These configs are set outside the constructor, so they are copied from
                        // the old row here; without these lines the rebuilt row would fall back to
                        // default spacing and outline.
                        layoutConfigData = it.layoutConfigData
                        bgConfigData = it.bgConfigData
                    }
                }

            updatedItem?.let {
                // The caller's list is copied, not modified, and the copy replaces the whole value
                // of itemsLiveData.
                val newItems = items.toMutableList()
                newItems[index] = it
                // postValue lets this run on a background thread such as the Default dispatcher.
                // The value reaches observers later on the main thread, so reading
                // itemsLiveData.value right after this may still return the old list.
                itemsLiveData.postValue(newItems)
            }
        }
    }

    /**
     * Returns the tap-to-record hint only when showMenuCount is exactly 0. For null or any other
     * value, for example 1, takeIf yields null and the row gets no hint.
     */
    fun createRecordHintData(showMenuCount: Int?): TextData? =
        showMenuCount?.takeIf { it == 0 }?.let {
            // Blue text at weight 600, followed by the microphone glyph from the icon font, with a
            // macro gap between the text and the icon.
            TextData(
                text = AppContextHolder.getString(R.string.tap_here_to_record_instructions),
                textColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                fontWeight = 600,
                endIconData =
                    IconData(
                        iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300),
                        iconColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                        iconChar = AppContextHolder.getString(R.string.icon_font_microphone_fill),
                    ),
                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
            ).apply {
                layoutConfigData =
                    LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_macro,
                        paddingBottom = R.dimen.sushi_spacing_macro,
                    )
            }
        }

    /** The row caption style of the outlet details list (see the companion's createSubtitleData). */
    fun createSubtitleData(text: String): TextData = createSubtitleData(this, text)

    /**
     * A navigation row of the outlet details list; iconFontId is the row's id, which the screen's
     * click handling reads.
     */
    fun createTitleData(
        titleRes: Int,
        titleIconRes: Int,
        iconFontId: Int,
        subtitle: TextData? = null,
        rightIconFontId: Int = R.string.iconfont_forward_arrow,
        rightIconSize: Int = R.dimen.sushi_textsize_400,
    ): TitleData = createTitleData(this, titleRes, titleIconRes, iconFontId, subtitle, rightIconFontId, rightIconSize)

    /**
     * These builders read resources through AppContextHolder.mContext, so the holder must have its
     * context before any of them is called.
     */
    companion object {
        // Grey caption at text size 300 with a macro top margin.
        fun createSubtitleData(
            obj: OutletDetailsViewModel,
            text: String,
        ): TextData =
            TextData(
                text = text,
                textSize =
                    AppContextHolder
                        .mContext
                        .resources
                        .getDimension(
                            R.dimen.sushi_textsize_300,
                        ),
                textColor =
                    AppContextHolder
                        .mContext
                        .resources
                        .getColor(
                            R.color.sushi_merchant_grey_500,
                            AppContextHolder.mContext.theme,
                        ),
                fontWeight = 500,
            ).apply {
                layoutConfigData =
                    LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                    )
            }

        // Secondary-colored text at size 400 with a base end margin, mini top padding and macro
        // bottom padding.
        fun createSecondaryText(text: String): TextData =
            TextData(
                text = text,
                textSize =
                    AppContextHolder
                        .mContext
                        .resources
                        .getDimension(
                            R.dimen.sushi_textsize_400,
                        ),
                textColor =
                    AppContextHolder
                        .mContext
                        .resources
                        .getColor(
                            R.color.textColorSecondary,
                            AppContextHolder.mContext.theme,
                        ),
                fontWeight = 500,
            ).apply {
                layoutConfigData =
                    LayoutConfigData(
                        marginEnd = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.sushi_spacing_mini,
                        paddingBottom = R.dimen.sushi_spacing_macro,
                    )
            }

        // enabled chooses between blue and the disabled text color. When phoneText is given, the
        // value built from it comes first, followed by two spaces and then text.
        fun createLinkText(
            text: String,
            enabled: Boolean,
            phoneText: Spannable?,
        ): TextData {
            // If phoneText is null, or any step of the chain yields null, the elvis operator falls
            // back to text alone. Otherwise the result is the phone part, then "  ", then text;
            // for example, text "Call" ends the string as "  Call".
            val finalText: CharSequence = phoneText?.let { l0.spannableOf(it) }?.append("  ")?.append(text) ?: text
            return TextData(
                text = finalText,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                textColor =
                    AppContextHolder
                        .mContext
                        .resources
                        .getColor(if (enabled) R.color.sushi_blue_500 else R.color.textColorDisabled, AppContextHolder.mContext.theme),
                fontWeight = 500,
            ).apply {
                layoutConfigData =
                    LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_base,
                        paddingBottom = R.dimen.sushi_spacing_macro,
                        gravity = 80,
                    )
            }
        }

        // Builds a navigation row. titleRes becomes the left title, with the titleIconRes glyph
        // after it. The right side shows either a restyled textData or an empty text, and both end
        // in the rightIconId glyph.
        fun createTitleData(
            obj: OutletDetailsViewModel,
            titleRes: Int,
            titleIconRes: Int,
            spacing: Int,
            textData: TextData? = null,
            rightIconId: Int = R.string.iconfont_forward_arrow,
            rightIconSize: Int = R.dimen.sushi_textsize_400,
        ): TitleData {
            // rightIconSize is a dimension resource id, resolved here to pixels for the right
            // icon.
            val iconSize = AppContextHolder.getDimensionPixelSize(rightIconSize)
            val rightIconColor = AppContextHolder.getColor(R.color.sushi_blue_500)

            val rightIcon = AppContextHolder.getString(rightIconId)
            val rightIconData = IconData(AppContextHolder.getString(rightIconId), iconSize, rightIconColor, rightIcon)
            val titleBottomData =
                TextData(
                    text = AppContextHolder.getString(titleRes),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                    fontWeight = 500,
                    endIconData =
                        IconData(
                            iconChar =
                                AppContextHolder.getString(
                                    titleIconRes,
                                ),
                            iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                            iconColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                        ),
                    drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                )

            // When textData is given, copy keeps its text and color but forces text size 400, the
            // right icon and macro padding. The layout and background configs are set outside the
            // constructor, so they are reassigned from td after the copy.
            val defaultTitleData =
                textData?.let { td ->
                    td.copy(
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                        endIconData = rightIconData,
                        drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ).apply {
                        layoutConfigData = td.layoutConfigData
                        bgConfigData = td.bgConfigData
                    }
                } ?: TextData(
                text = "",
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                endIconData = rightIconData,
            ).apply {
                // Without textData, the right side is an empty text that only carries the arrow
                // icon, indented by a base start margin.
                layoutConfigData =
                    LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                    )
            }

            // The row id is the spacing argument as a string. The instance createTitleData passes
            // its iconFontId here, so an iconFontId of 42 becomes the id "42".
            return TitleData(
                id = spacing.toString(),
                title = titleBottomData,
                actionText = defaultTitleData,
            ).apply {
                // Same card spacing as the view model's layoutConfig, but with extra top and
                // bottom padding, built fresh for each row.
                layoutConfigData =
                    LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_extra
                        paddingBottom = R.dimen.sushi_spacing_extra
                        marginTop = R.dimen.sushi_spacing_extra
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                // These colors are resolved through AppContextHolder on each call, unlike the view
                // model's bgConfig, which is resolved once at creation.
                bgConfigData =
                    BgConfigData(
                        strokeColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturesupport.R.color.option_stroke_color),
                        bckColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturesupport.R.color.option_bg_color),
                    )
            }
        }
    }
}
