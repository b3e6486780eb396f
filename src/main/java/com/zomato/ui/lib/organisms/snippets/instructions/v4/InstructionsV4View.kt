/*
 * Shows a card of delivery instructions: one audio instruction pill and some checkbox pills,
 * stacked in a LinearLayout. The init block builds one audio pill and three checkbox pills ahead
 * of time. setData then binds each item to the child at the same index, reusing that child when
 * its type fits and inserting a new view when it does not, and hides children that no item uses.
 * Callbacks from the audio pill (showText, setPlayState, showPlayer) write the audio url into the
 * JSON post params or send tracking events, then pass them to InstructionsV4Interaction. The
 * ActionContext handed over with each change shows an overlay until the API call finishes. setData
 * and showText share audioUrl and instructionsData, so the url saved by showText is pushed back
 * into the audio item the next time the card is bound.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.updateMarginsRes
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsBindingListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsTextListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.LocationAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsAudioCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsRetryListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import java.util.HashMap
import kotlin.math.ceil
import kotlin.math.floor
import okhttp3.Request

class InstructionsV4View @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val audioPlayerViewModel: InstructionsViewModel,
    val audioRecordingViewModel: LocationAudioViewModel,
    val audioInteraction: InstructionsTextListener? = null,
    val interaction: InstructionsV4Interaction? = null,
    val owner: LifecycleOwner? = null,
    private val pillBinder: InstructionsBindingListener? = null
) : FrameLayout(context, attr, defStyleAttr),
    DataBindable<InstructionsV4Data>,
    InstructionsView,
    InstructionsAudioCallbacks {
    /**
     * Number of checkbox pills built in init, so that a first bind with up to three checkbox items
     * needs no new views.
     */
    private val extraPillCount = 3
    private val cornerRadius = 16f
    /**
     * The "no_url" marker means showText has not run yet. showText never sets this back, so after
     * any call (even with null) setData prefers this value over the item's own uploadUrl.
     */
    private var audioUrl: String? = "no_url"
    private var instructionsData: InstructionsV4Data? = null
    private val instructionsContainer: LinearLayout?
    private val overlayView: View?
    private var childCount = 0

    init {
        inflate(context, R.layout.layout_instruction_type_4, this)
        instructionsContainer = findViewById(R.id.instructions_container)
        overlayView = findViewById(R.id.snippet_overlay_view)
        clipToPadding = false
        clipChildren = false
        childCount++
        val audioView = AudioInstructionPillView(
            context = context,
            audioStateProvider = audioPlayerViewModel,
            instructionTextProvider = audioRecordingViewModel,
            interaction = audioInteraction,
            viewController = this,
            owner = owner,
            eventListener = pillBinder
        ).apply {
            // The pre-built pills stay hidden until setData binds an item to their index.
            visibility = View.GONE
            updateMarginsRes(bottom = R.dimen.sushi_spacing_extra)
        }
        instructionsContainer?.addView(audioView)
        repeat(extraPillCount) {
            childCount++
            instructionsContainer?.apply {
                val checkboxPillView = CheckBoxPillView(context, interaction = this@InstructionsV4View)
                checkboxPillView.visibility = View.GONE
                addView(checkboxPillView)
            }
        }
        // Setting a null listener still makes the overlay clickable, so while it is visible it
        // takes the taps that reach it.
        overlayView?.setOnClickListener(null)
    }

    override fun showText(text: String?) {
        // A null text is stored as "", which is still different from "no_url", so setData will
        // write "" into the audio item.
        audioUrl = text ?: ""
        if (!text.isNullOrEmpty()) {
            // Refresh is unblocked only once a url exists; hideAudioPill blocks it again.
            interaction?.blockRefresh(false)
        }
        val params = HashMap<String, String>()
        params["audio_url"] = text ?: ""
        // Existing params are parsed from their JSON string and audio_url is put on top. For
        // example {"a":"1"} with text "x" becomes {"a":"1","audio_url":"x"}. If the providers or
        // Gson are null, the safe-call chain stores null in place of the params.
        val existingParams = HashMap<Any?, Any?>(TimelineUtils.parseMap(instructionsData?.deliveryInstructionPostParams))
        existingParams.putAll(params)
        instructionsData?.deliveryInstructionPostParams = AtomicLibUtils
            .providers
            ?.getGson()
            ?.toJson(existingParams)
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
        // The first argument is true when the audio was cleared (text null or empty).
        interaction?.onAudioInstructionUpdated(
            text.isNullOrEmpty(),
            instructionsData,
            text,
            instructionsData?.deliveryInstructionPostParams,
            getApiCallActionListener()
        )
    }

    override fun onCheckboxPillClicked(data: ImageTextCheckBox3Data?) {
        interaction?.onCheckboxInstructionPillClicked(
            instructionsData,
            data,
            instructionsData?.deliveryInstructionPostParams,
            getApiCallActionListener()
        )
    }

    override fun showAudioPill(data: LocationAudioData?) {
        interaction?.onAudioPillClick(data)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        interaction?.onAudioPillCancelled(data)
    }

    override fun hideAudioPill() {
        interaction?.blockRefresh(true)
    }

    override fun showPlayer() {
        interaction?.trackAudioDeleted(getAudioTrackingData())
    }

    override fun hidePlayer() {}

    override fun setPlayState(playState: Int?) {
        playState?.apply {
            // The value is divided by 1000 and rounded up, so 2500 is reported as 3.0 and 1 as
            // 1.0.
            val duration = ceil(this / 1000.0)
            interaction?.trackAudioSaved(getAudioTrackingData(), duration)
        }
    }

    /**
     * Each call builds a new ActionContext. The overlay is shown when the call starts and hidden
     * on success or on failure.
     */
    private fun getApiCallActionListener() = object : ActionContext {
        override fun onStarted() {
            overlayView?.visibility = View.VISIBLE
        }

        override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
            overlayView?.visibility = View.GONE
        }

        override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
            overlayView?.visibility = View.GONE
        }
    }

    private fun getAudioTrackingData(): TrackingData? {
        // Uses the first item holding LocationAudioData and takes the first entry of its tracking
        // list; the result is null if there is no such item or list.
        return (instructionsData?.items?.find { it.data is LocationAudioData }?.data as? LocationAudioData)?.trackingDataList?.let {
            getOrNull(0, it)
        }
    }

    /**
     * For null data the field is cleared and nothing else changes: the container keeps its current
     * children and visibility.
     */
    override fun setData(data: InstructionsV4Data?) {
        instructionsData = data
        data ?: return
        setBackgroundColor(
            getColorFromData(context, data.bgColor) ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )
        instructionsData?.items?.run {
            instructionsContainer?.visibility = View.VISIBLE
            forEachIndexed { index, item ->
                val view: AudioInstructionPillView?
                val checkboxPillView: CheckBoxPillView?
                val instructionData = item.data
                var isReUsedView = true
                when (instructionData) {
                    is LocationAudioData -> {
                        // Push the saved audio url into the data, or take the data's url when none is saved yet or the data flag asks for it
                        if (audioUrl != "no_url" && instructionsData?.curatedValue != true) {
                            // Here showText's url overrides the item's url. In the else branch the
                            // flag is reset to false, so only one bind takes the item's url before
                            // the saved url wins again.
                            instructionData.uploadUrl = audioUrl
                        } else {
                            instructionsData?.curatedValue = false
                            audioUrl = instructionData.uploadUrl
                        }

                        audioRecordingViewModel.setAudioData(instructionData)
                        // The child at this index is reused only if it is already an audio pill;
                        // otherwise a new pill is made and inserted below.
                        view =
                            instructionsContainer?.getChildAt(index) as? AudioInstructionPillView
                                ?: AudioInstructionPillView(
                                    context = context,
                                    audioStateProvider = audioPlayerViewModel,
                                    instructionTextProvider = audioRecordingViewModel,
                                    interaction = audioInteraction,
                                    viewController = this@InstructionsV4View,
                                    owner = owner,
                                    eventListener = pillBinder
                                )
                        view.apply {
                            if (instructionData.shouldRemoveBottomMargin == true) {
                                updateMarginsRes(bottom = R.dimen.dimen_0)
                            } else {
                                updateMarginsRes(bottom = R.dimen.sushi_spacing_extra)
                            }
                            this.audioData = instructionData
                            this.instructionData = instructionData.headerData
                            addObservers()
                        }
                        checkboxPillView = null
                        // This check runs before any insertion, so it tells whether the child at
                        // this index already had the matching type.
                        isReUsedView = instructionsContainer?.getChildAt(index) is AudioInstructionPillView
                    }

                    is ImageTextCheckBox3Data -> {
                        checkboxPillView =
                            instructionsContainer?.getChildAt(index) as? CheckBoxPillView
                                ?: CheckBoxPillView(context, interaction = this@InstructionsV4View)
                        val radius = cornerRadius
                        // Corners are rounded only at the edges of a run of checkboxes. The last
                        // item gets a bottom radius, and an item gets a top radius when the item
                        // before it (index - 1) is not a checkbox. For [audio, cb, cb, cb]: index
                        // 1 gets top 16, index 2 gets no radius, and index 3 gets bottom 16.
                        if (index == size - 1) {
                            instructionData.bottomRadius = radius
                            instructionData.topRadius = 0f
                        } else {
                            val nextData = getOrNull(index - 1, instructionsData?.items)?.data
                            if (nextData !is ImageTextCheckBox3Data) {
                                instructionData.bottomRadius = 0f
                                instructionData.topRadius = radius
                            } else {
                                instructionData.bottomRadius = 0f
                                instructionData.topRadius = 0f
                            }
                        }
                        checkboxPillView.setData(instructionData)
                        view = null
                        isReUsedView = instructionsContainer?.getChildAt(index) is CheckBoxPillView
                    }

                    else -> {
                        // Items of other types get no view. isReUsedView stays true, so nothing is
                        // inserted and the child at this index keeps its current state.
                        view = null
                        checkboxPillView = null
                    }
                }

                (view ?: checkboxPillView)?.apply {
                    visibility = View.VISIBLE
                    if (!isReUsedView) {
                        // The new view is inserted at this index, which pushes the mismatched
                        // child and all later ones down by one. The counter grows to match.
                        this@InstructionsV4View.childCount++
                        instructionsContainer?.addView(this, index)
                    }
                }
            }

            // Hide the pill views that no current item uses
            if (size < childCount) {
                // Hides children from index size up to childCount - 1. With childCount 4 and two
                // items, children 2 and 3 become GONE.
                repeat(childCount - size) {
                    instructionsContainer?.getChildAt(size + it)?.visibility = View.GONE
                }
            }

            // floor(3.3f).toInt() is 3, so onRetry is sent to at most the first three children,
            // and only to those that implement InstructionsRetryListener.
            repeat(floor(3.3f).toInt()) {
                (instructionsContainer?.getChildAt(it) as? InstructionsRetryListener)?.onRetry()
            }
        } ?: run {
            // A null items list hides the whole container but keeps its children for later binds.
            instructionsContainer?.visibility = View.GONE
        }
        // The params are reported again after every non-null bind. The overlay is then hidden
        // whether or not an API call started earlier is still running.
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
        overlayView?.visibility = View.GONE
    }

    override fun stopAudio() {}
}
