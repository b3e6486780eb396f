/*
 * Renders one chat form field for attaching media: a title, a column of attachment-method buttons,
 * a horizontal list of picked images and audio clips, and an error line. setData stores the field
 * data and then rebuilds every part from it. updateMediaList and updateErrorText can be called
 * again later to refresh those parts from the stored data. Clicks on buttons and media go to a
 * ChatMediaInputFieldInteraction along with the stored field id, so most of them are dropped while
 * no data has been set. When an audio clip becomes ready, a payload is sent to the visible audio
 * rows so they stay in step.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton.ChatFormButtonInteraction
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentMethodData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioItemVR
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalImageItemVR
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalImageViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.utils.ViewAnimUtils

/**
 * The interaction and lifecycle owner can be passed in here. The owner is handed to the audio
 * renderer, and the interaction can be replaced later through setInteraction.
 */
class ChatMediaInputField @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var interaction: ChatMediaInputFieldInteraction? = null,
    private val owner: LifecycleOwner? = null,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes),
    DataBindable<ChatMediaInputFieldData> {

    private val titleView: ZTextView
    private val attachmentMethodsContainer: LinearLayout
    val mediaRecyclerView: RecyclerView
    private val errorTextView: ZTextView
    /**
     * Holds the last data passed to setData. The click handlers read its id, and updateMediaList
     * and updateErrorText read their content from it.
     */
    private var data: ChatMediaInputFieldData? = null

    /**
     * Shared by every attachment button. Both the main tap and the suffix tap are reported as
     * onFormButtonClicked with the same payload and field id.
     */
    private val buttonListener =
        object : ChatFormButtonInteraction {
            override fun onClicked(data: Any?) {
                val fieldId = this@ChatMediaInputField.data?.id ?: return
                interaction?.onFormButtonClicked(data, fieldId)
            }

            override fun onSuffixClicked(data: Any?) {
                val fieldId = this@ChatMediaInputField.data?.id ?: return
                interaction?.onFormButtonClicked(data, fieldId)
            }
        }

    /**
     * Holds image and audio rows in one list. LocalImageItemVR and AudioItemVR each render their
     * own item type.
     */
    private val mediaAdapter: ItemAdapter =
        ItemAdapter(
            listOf(
                LocalImageItemVR(
                    object : LocalImageViewHolder.InteractionListener {

                        override fun onImageClicked(item: LocalMediaItemData) {
                            val fieldId = this@ChatMediaInputField.data?.id ?: return
                            interaction?.onMediaClicked(fieldId, item.fileId)
                        }

                        override fun onImageCloseRequested(item: LocalMediaItemData) {
                            val fieldId = this@ChatMediaInputField.data?.id ?: return
                            interaction?.onMediaCloseRequested(fieldId, item)
                        }

                        // Unlike the other callbacks, this one needs no field id, so it is
                        // forwarded even before any data is set.
                        override fun onImageRemoved(item: LocalMediaItemData) {
                            interaction?.onMediaRemoved(item)
                        }
                    },
                ),
                AudioItemVR(
                    object : AudioViewHolder.AudioPlayListener {
                        // Only rows currently attached to the RecyclerView are notified. The event
                        // is sent as a change payload, so each audio row can update its play state
                        // without a full rebind. mediaRecyclerView is read when the callback runs,
                        // after init has assigned it.
                        override fun onAudioReady(audio: AudioItemData) {
                            /*
                             * Tell every visible audio item which audio is being played
                             */
                            for (index in 0 until mediaRecyclerView.childCount) {
                                val position = mediaRecyclerView.getChildAdapterPosition(mediaRecyclerView.getChildAt(index))
                                val item = mediaAdapter.getItem(position)
                                // Image rows share the same list, so they are skipped.
                                if (item !is AudioItemData) continue
                                mediaAdapter.notifyItemChanged(
                                    position,
                                    AudioItemVR.AudioEvent.PlayedAudioEvent(audio),
                                )
                            }
                        }

                        override fun onAudioClicked(audio: AudioItemData) {
                            val fieldId = this@ChatMediaInputField.data?.id ?: return
                            interaction?.onMediaClicked(fieldId, audio.fileId)
                        }

                        override fun onAudioCloseRequested(audio: AudioItemData) {
                            val fieldId = this@ChatMediaInputField.data?.id ?: return
                            interaction?.onMediaCloseRequested(fieldId, audio)
                        }
                    },
                    owner,
                ),
            ),
        )

    init {
        inflate(ctx, R.layout.chat_media_input_field, this)
        orientation = VERTICAL

        // The field lays itself out full width with loose spacing below it, so stacked fields are
        // separated without the parent adding margins.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        layoutParams.setMargins(
            0,
            0,
            0,
            ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_loose),
        )
        this.layoutParams = layoutParams

        titleView = findViewById(R.id.input_title)
        attachmentMethodsContainer = findViewById(R.id.attachment_methods)
        mediaRecyclerView = findViewById(R.id.media_files_rv)
        errorTextView = findViewById(R.id.error_text)

        mediaRecyclerView.layoutManager =
            LinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        // The diff callback is installed before the adapter is attached, which is before setData
        // can push any items.
        mediaAdapter.diffCallback = ImageItemDiffCallback()
        mediaRecyclerView.adapter = mediaAdapter
    }

    private fun setAttachmentMethodView(
        attachmentMethods: List<AttachmentMethodData>?,
    ) = attachmentMethodsContainer.run {
        // Buttons are rebuilt from scratch on every call, so repeated setData calls do not stack
        // duplicates. Null methods leave the container empty.
        removeAllViews()
        attachmentMethods.orEmpty().forEachIndexed { index, formButton ->
            val button =
                ChatFormButton(getContext()).apply {
                    setData(formButton.formButton)
                    setInteraction(buttonListener)
                }

            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
            // Every button except the last gets base spacing below it. With three methods, indexes
            // 0 and 1 get the spacing and index 2 gets 0.
            layoutParams.setMargins(
                0,
                0,
                0,
                if (index == attachmentMethods!!.size - 1) {
                    0
                } else {
                    ChatUiKitAccessor.getPixelSize(R.dimen.sushi_spacing_base)
                },
            )
            addView(button, layoutParams)
        }
    }

    /**
     * A non-empty media list replaces the adapter items, scrolls to the newest item at the end and
     * animates the list in if it is hidden. Null data, a null list or an empty list animates it
     * out instead.
     */
    fun updateMediaList() =
        mediaRecyclerView.run {
            data?.mediaFiles?.takeIf { it.isNotEmpty() }?.let { mediaList ->
                mediaAdapter.setItems(mediaList, true)

                // Targets the last index; for example, 3 items scroll to position 2.
                smoothScrollToPosition(mediaAdapter.items.size - 1)
                // These visibility checks stop show or hide from replaying the animation when the
                // list is already in that state.
                if (visibility != View.VISIBLE) {
                    ViewAnimUtils.show(this) { mediaRecyclerView.visibility = View.VISIBLE }
                }
            } ?: run {
                if (visibility != View.GONE) {
                    ViewAnimUtils.hide(this) { mediaRecyclerView.visibility = View.GONE }
                }
            }
        }

    fun updateErrorText() {
        val errorText = data?.errorText

        ViewUtils2.setTextData(
            errorTextView,
            TextData3.factory.fromTextModel(
                textType = 21,
                textModel = errorText,
                textColor = R.color.sushi_red_500,
            ),
        )
    }

    fun setInteraction(interaction: ChatMediaInputFieldInteraction) {
        this.interaction = interaction
    }

    /**
     * A null argument is ignored, and the previous data and views stay as they were.
     */
    override fun setData(data: ChatMediaInputFieldData?) {
        data ?: return

        // This is stored before the refresh calls below because updateMediaList and
        // updateErrorText read this field rather than the argument.
        this.data = data

        val inputTitle =
            data.inputTitle?.let {
                TextData3.factory.fromTextModel(
                    textType = 24,
                    textModel = it,
                    textColor = R.color.sushi_grey_500,
                )
            }

        ViewUtils2.setTextData(titleView, inputTitle)

        setAttachmentMethodView(data.attachmentMethods)
        updateMediaList()
        updateErrorText()
    }

    /**
     * Compares media rows for the adapter's diffing. itemsMatch is false only when both rows are
     * LocalMediaItem and their uri or upload status differ, so any pair that is not two
     * LocalMediaItem rows counts as the same item. contentsMatch is true only for two
     * LocalMediaItem rows with the same fileId.
     */
    class ImageItemDiffCallback : UniversalDiffCallback<SnippetItem>() {

        override fun itemsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean =
            (oldItem is LocalMediaItem &&
                newItem is LocalMediaItem &&
                (oldItem.uri != newItem.uri ||
                    oldItem.uploadStatus != newItem.uploadStatus))
                .not()

        override fun contentsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean =
            (oldItem is LocalMediaItem && newItem is LocalMediaItem) &&
                (oldItem.fileId == newItem.fileId)
    }

    /**
     * Callbacks to the host. Every method except onMediaRemoved receives the id of the field the
     * event came from.
     */
    interface ChatMediaInputFieldInteraction {
        fun onMediaClicked(fieldId: String, fileId: String)
        fun onFormButtonClicked(data: Any?, fieldId: String)
        fun onMediaCloseRequested(fieldId: String, media: LocalMediaItem)
        fun onMediaRemoved(media: LocalMediaItem)
    }
}
