/*
 * Hosts a dynamic chat form in a 12-span grid RecyclerView whose rows are drawn by text,
 * input-text, media-input, date-range (atom) and radio renderers, and relays each renderer's
 * callbacks to one ChatDynamicFormInteraction. The adapter only exists after setupRvAndViewModel,
 * so that call must come before setData, findItemById, getTrackingData and the update methods;
 * while it is missing they do nothing or return null or empty. Targeted updates find an item by id
 * through findItemById, change its data object in place and notify that position, mostly with a
 * payload event. getTrackingData reads the current adapter items back out as id/type maps.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.data.ChatDynamicFormViewData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.helpers.ChatSpacingHelper
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.data.ChatItemData
import com.zomato.chatsdk.chatuikit.rv.data.IdentifiableItem
import com.zomato.chatsdk.chatuikit.rv.renderers.AtomRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.InputTextRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.MediaInputRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.InputTextViewHolder
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5View
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

class ChatDynamicFormView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    defStyleRes: Int = DEFAULT_FLAG
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatDynamicFormViewData> {

    /**
     * Callbacks the host receives; setupRvAndViewModel maps each renderer's listener onto these,
     * and the mapping does not always join same-named methods, for example a media click arrives
     * as onFileUploaded.
     */
    interface ChatDynamicFormInteraction {
        fun onButtonClicked(buttonId :String)

        fun onOptionSelected(buttonId :String ,optionId:String)

        fun onRadioSelected(radioOption:RadioButton5Data?)

        fun onTextChanged(text: String)

        fun onFileUploaded(uri: String, inputId: String)

        fun onFileRemoved(uri: Any?, inputId: String)

        fun onMediaSelected(inputId: String, closedMediaItem: LocalMediaItem)

        fun onMediaClicked(localMediaItem: LocalMediaItem)
    }

    /**
     * Read when a callback fires, so setInteraction works before or after setupRvAndViewModel;
     * while it is null, form events are dropped.
     */
    private var interaction: ChatDynamicFormInteraction? = null

    /**
     * Resolved lazily on first access, which happens in init after the layout is inflated; an
     * access before inflation would cache null for good.
     */
    val recyclerView: RecyclerView? by lazy {
        findViewById(R.id.recycler_view)
    }

    fun setInteraction(interaction: ChatDynamicFormInteraction?) {
        this.interaction = interaction
    }

    /**
     * Null until setupRvAndViewModel; the grid's item provider and every lookup read it at call
     * time rather than capturing it.
     */
    var adapter: ItemAdapter? = null
    private var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null

    init {
        inflate(ctx, R.layout.chat_sdk_dynamic_form_view, this)
        orientation = VERTICAL
        // If the layout has no recycler_view, the let is skipped and no layout manager is set.
        recyclerView?.let { rv ->
            val gridLayoutManager = object : SpanLayoutConfigGridLayoutManager(
                context,
                12,
                interaction = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    // The adapter is looked up on every call, so positions resolve against the
                    // items it holds now; before setupRvAndViewModel this returns null.
                    override fun getItemAtPosition(position: Int): SnippetItem? {
                        return adapter?.getItem(position)
                    }
                }) {
                // With predictive item animations off, RecyclerView skips its pre-layout pass for
                // appearing and disappearing items.
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            // Child views go back to the recycled view pool when the RecyclerView is detached from
            // its window.
            gridLayoutManager.recycleChildrenOnDetach = true
            rv.layoutManager = gridLayoutManager
        }
    }

    /**
     * Builds the renderer list, the adapter and the spacing decoration. Calling it again creates a
     * new adapter and adds a second SpacingDecoration on top of the first.
     */
    fun setupRvAndViewModel(lifeCycleOwner: androidx.lifecycle.LifecycleOwner?) {
        lifecycleOwner = lifeCycleOwner
        val viewRenderers = arrayListOf(
            ZTextViewItemVR(),
            InputTextRenderer(object :
                InputTextViewHolder.InputTextInteraction {
                // Losing focus in an input-text field is reported as onButtonClicked with that
                // field's id.
                override fun onFocusLost(buttonId: String) {
                   interaction?.onButtonClicked(buttonId)
                }

                // Both ids from onTextChanged3 are forwarded in the same order as
                // onOptionSelected.
                override fun onTextChanged3(buttonId: String, optionId: String) {
                   interaction?.onOptionSelected(buttonId,optionId)
                }
            }),
            MediaInputRenderer(object : ChatMediaInputField.ChatMediaInputFieldInteraction {

                // Media input callbacks are forwarded under other names with their arguments in
                // the same order: a form-button click becomes onFileRemoved.
                override fun onFormButtonClicked(buttonId: Any?, imageId: String) {
                   interaction?.onFileRemoved(buttonId,imageId)
                }

                override fun onMediaClicked(uri: String, fileId: String) {
                    interaction?.onFileUploaded(uri,fileId)
                }

                override fun onMediaCloseRequested(inputId: String, closedMediaItem: LocalMediaItem) {
                   interaction?.onMediaSelected(inputId,closedMediaItem)
                }

                override fun onMediaRemoved(localMediaItem: LocalMediaItem) {
                   interaction?.onMediaClicked(localMediaItem)
                }

            }, lifeCycleOwner),
            AtomRenderer(object : ChatDateRangePickerView.OnDateSelectedListener{
                // The date string chosen in the date-range picker is forwarded as onTextChanged.
                override fun onDateSelected(date: String) {
                    interaction?.onTextChanged(date)
                }
            }),
            ZRadioButtonType5VR(object : RadioButtonSnippetType5View.Interaction {
                override fun onRadioButtonSnippet5ButtonClicked(radioButton5Data: RadioButton5Data?) {
                }

                override fun onRadioButtonSnippet5SelectedChanged(radioButton5Data: RadioButton5Data?) {
                    // Each selection change is forwarded with the selected radio data, which may
                    // be null.
                    interaction?.onRadioSelected(radioButton5Data)
                }
            })
        )
        adapter = ItemAdapter(viewRenderers)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                adapter?.let {
                    // The decoration's helper gets the new adapter together with the page-side
                    // spacing converted to pixels.
                    ChatSpacingHelper(
                    ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_page_side), it)
                }
            )
        )
    }

    /**
     * Replaces the attachments of the media field with id inputId. Entries that are not
     * LocalMediaItem are dropped, so [uriString, item] becomes [item], and a null list sets
     * mediaFiles to null. Returns without change if no item has that id or it is not a
     * ChatMediaInputFieldData.
     */
    fun updateAttachmentItems(inputId: String, mediaFiles: List<Any?>?) {
        val (index, item) = findItemById(inputId) ?: return
        val updatedData = item as? ChatMediaInputFieldData ?: return
        updatedData.mediaFiles = mediaFiles?.filterIsInstance<LocalMediaItem>()
        // The MediaInputStopEvent payload means the media renderer gets that event for the row
        // instead of a plain full change.
        adapter?.notifyItemChanged(
            index,
            MediaInputRenderer.MediaInputEvent.MediaInputStopEvent
        )
    }

    /**
     * Shows [errorText] on the form item found by [findItemById] (attachment and date-range fields
     * carry an error text; other items are only scrolled to) and scrolls the list to it.
     */
    fun itemRequestFocus(itemWithPosition: Pair<Int, IdentifiableItem>, errorText: com.zomato.ui.atomiclib.data.text.TextData2?) {
        val (index, item) = itemWithPosition
        when (item) {
            is ChatMediaInputFieldData -> item.errorText = errorText
            is ChatDateRangePickerViewData -> item.errorText = errorText
        }
        // A null errorText is assigned as well, which clears any error shown earlier on these two
        // field types.
        adapter?.notifyItemChanged(index)
        recyclerView?.smoothScrollToPosition(index)
    }

    /**
     * Sets the date-range field's button data and notifies with AtomDataEvent; returns without
     * change if the id is unknown or belongs to another item type.
     */
    fun updateDateRangeItem(inputId: String, todoData: ChatFormButtonData?) {
        val (index, item) = findItemById(inputId) ?: return
        val updatedData = item as? ChatDateRangePickerViewData ?: return
        updatedData.buttonData = todoData
        adapter?.notifyItemChanged(
            index,
            AtomRenderer.AtomEvent.AtomDataEvent
        )
    }

    /**
     * Linear scan that returns the first position whose IdentifiableItem id equals itemId,
     * skipping other items. With items [text, media "a", media "a"] and id "a" it returns (1,
     * first media item). Returns null when the adapter is missing or nothing matches.
     */
    fun findItemById(itemId: String): Pair<Int, IdentifiableItem>? {
        adapter?.items?.let { itemList ->
            itemList.forEachIndexed { index, item ->
                (item as? IdentifiableItem)?.let {
                    if (it.getId() == itemId) return Pair(
                        index,
                        it
                    )
                }
            }
        }

        return null
    }

    override fun setData(data: ChatDynamicFormViewData?) {
        // A null data returns early and keeps the current items instead of clearing the list.
        adapter?.replaceItems(data?.viewList ?: return)
    }

    /**
     * Only top-level items that are themselves forms are scanned; each text, date-range or
     * attachment child yields one id/type map and other children are dropped.
     */
    fun getTrackingData(): List<Map<String, String>> {
        // Without an adapter the result is an empty list.
        val items = adapter?.items ?: emptyList()
        val trackingList = items.flatMap { item ->
            when (item) {
                is ChatDynamicFormViewData -> {
                    // A top-level form whose children are [text item 7, date-range "d", radio
                    // item] yields [{7, text}, {d, date-range}]; nested forms inside a child are
                    // not scanned.
                    item.viewList.mapNotNull { viewItem ->
                        when (viewItem) {
                            is ChatItemData -> {
                                // Ids are turned into strings with toString(), so a null id would
                                // appear as the text "null".
                                mapOf(
                                    "question_id" to viewItem.itemId.toString(),
                                    "question_type" to "text"
                                )
                            }

                            is ChatDateRangePickerViewData -> {
                                mapOf(
                                    "question_id" to viewItem.id.toString(),
                                    "question_type" to "date-range"
                                )
                            }

                            is ChatMediaInputFieldData -> {
                                mapOf(
                                    "question_id" to viewItem.id.toString(),
                                    "question_type" to "attachment"
                                )
                            }

                            else -> null
                        }
                    }
                }
                else -> emptyList()
            }
        }
        return trackingList
    }

    companion object {
        private const val DEFAULT_FLAG = 0

    }
}
