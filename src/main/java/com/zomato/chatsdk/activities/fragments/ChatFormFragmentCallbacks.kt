/*
 * Connects the dynamic form view's callbacks to the owning ChatFormFragment. Each callback either
 * forwards ids to the view model's interaction object or opens UI through the fragment: a date
 * range picker, the attachment handler, the full-screen image activity, a video preview fragment,
 * or an external file viewer. All state is read from or written to the fragment: its viewModel,
 * formView, childFragmentManager, result launchers and selectedInputId. The radio callback updates
 * two copies of the same selection, the repo's stored form fields and the adapter items on screen,
 * so that both agree.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import androidx.core.net.toUri
import com.application.services.partner.R
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.curator.FormMapper
import com.zomato.chatsdk.utils.helpers.openFile
import com.zomato.chatsdk.utils.helpers.showDateRangePicker
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType5VR

class ChatFormFragmentCallbacks(
    private val fragment: ChatFormFragment
) : ChatDynamicFormView.ChatDynamicFormInteraction {

    override fun onTextChanged(
        formId: String,
    ) {
        val fragment = fragment
        // inputData stays null unless the found item's content is ChatInputDateRangePickerData,
        // and in that case both the picker and the label mapper receive null.
        var inputData: ChatInputDateRangePickerData? = null
        val item =
            fragment.viewModel?.interaction?.findFormItem(formId)
        val rawContent = item?.content
        if (rawContent is ChatInputDateRangePickerData) {
            inputData = rawContent
        }
        // The trailing lambda is the picker's callback: it rebuilds the button label from
        // inputData, pushes it to the form view for formId and refreshes that field's error state.
        fragment.childFragmentManager.showDateRangePicker(
            chatInputField = item,
            chatInputDateRangePickerData = inputData
        ) {
            val label = FormMapper.toDateRangeButtonData(inputData)
            fragment.formView?.updateDateRangeItem(formId, label)
            ChatFormFragment.updateFieldError(fragment, formId)
        }
    }

    override fun onFileUploaded(inputType: String, fileId: String) {
        // Forwards inputType and fileId unchanged to cancelFileUpload.
        fragment.viewModel?.interaction?.cancelFileUpload(inputType, fileId)
    }

    override fun onFileRemoved(
        inputType: Any?,
        formId: String
    ) {
        val fragment = fragment
        // selectedInputId is set first, so it is recorded even when the method returns early
        // because the action is not an attachment action.
        fragment.selectedInputId = formId
        val chatAction = inputType as? ChatAction
        // The event is tracked on every call; the type is null when inputType is not a ChatAction.
        ChatEventTracker.trackEventWithDetails(
            "PERFORM_ACTIONS_RECEIVED",
            chatAction?.type
        )
        try {
            // Returns without opening anything unless the action's content is
            // AttachmentActionContent.
            val content = chatAction?.content as? AttachmentActionContent ?: return
            val f = fragment
            // Continues only while the fragment is added and its host activity is neither
            // finishing nor destroyed, so the handler always gets a live activity.
            f.takeIf { f.isAdded }?.let { f ->
                val hostActivity = f.activity ?: return
                if (hostActivity.isFinishing || hostActivity.isDestroyed) return@let
                // The camera, media and file pickers are wired to the first, third and second
                // result launchers respectively.
                fragment.attachmentHandler.onAttachmentClicked(
                    activity = hostActivity,
                    actionContent = content,
                    cameraLauncher = fragment.firstResultLauncher,
                    selectMediaLauncher = fragment.thirdResultLauncher,
                    filePickerLauncher = fragment.secondResultLauncher,
                    fragmentManager = fragment.childFragmentManager
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while handling the attachment is logged and not rethrown.
            ChatEventTracker.logException(e, true)
        }
    }

    override fun onMediaSelected(inputType: String, formId: LocalMediaItem) {
        // The clicked item's fileId is passed with inputType as the input id.
        fragment.viewModel?.interaction?.retryFileUpload(
            inputId = inputType,
            fileId = formId.fileId
        )
    }

    override fun onMediaClicked(
        data: LocalMediaItem
    ) {
        val fragment = fragment
        // IMAGE opens ExpandedImageActivity, VIDEO pushes a preview fragment, and every other type
        // is opened from its uri through openFile.
        when (data.mediaType) {
            MediaType2.IMAGE -> {
                // Items that are not LocalMediaItemData are ignored.
                val imageData = data as? LocalMediaItemData ?: return
                fragment.takeIf { fragment.isAdded }?.apply {
                    val hostActivity = activity ?: return@apply

                    if (hostActivity.isFinishing || hostActivity.isDestroyed) return@apply

                    val intent = Intent(
                        hostActivity,
                        ExpandedImageActivity::class.java
                    ).apply {
                        // The image uri travels to the activity under the "image_path" extra.
                        putExtra("image_path", imageData.uri)
                    }
                    hostActivity.startActivity(intent)
                }
            }

            MediaType2.VIDEO -> {
                val videoMediaItemData = data as? LocalMediaItemData ?: return
                // The duration is truncated to Int before being passed to the preview.
                val previewFragment = VideoPreviewFragment.newInstance(
                    videoMediaItemData.duration.toInt(),
                    videoMediaItemData.uri,
                    null
                )
                // The preview is added over R.id.fragment_container and put on the back stack, so
                // pressing back removes it.
                fragment.childFragmentManager.beginTransaction().apply {
                    add(R.id.fragment_container, previewFragment)
                    addToBackStack(null)
                    commit()
                }
            }
            else -> {
                // When the fragment has no activity, nothing is opened.
                fragment.activity?.let { activity ->
                    val uri = data.uri.toUri()
                    activity.openFile(uri)
                }
            }
        }
    }


    override fun onButtonClicked(
        formId: String
    ) {
        fragment.viewModel?.interaction?.notifyFormChanged(formId)
    }

    override fun onOptionSelected(
        inputType: String,
        formId: String
    ) {
        fragment.viewModel?.interaction?.updateTextField(inputType, formId)
    }

    /**
     * radioData.id names the clicked option. Its form item's ChatRadioButton5Data gives
     * selectedFormId (its id) and parentId (its text), and parentId identifies the radio group.
     */
    override fun onRadioSelected(radioData: RadioButton5Data?) {
        radioData ?: return
        val id = radioData.id ?: return
        val fragment = fragment

        val clickedItem = fragment.viewModel?.interaction?.findFormItem(id)
        val clickedData = clickedItem?.content as? ChatRadioButton5Data
        val selectedFormId = clickedData?.id
        val parentId = clickedData?.text

        // Without both values there is no group to update, so neither the repo nor the adapter is
        // touched.
        if (selectedFormId == null || parentId == null) return

        // In the repo entry whose formId equals parentId, only the option whose id matches is
        // marked selected. For example, clicking "b" in group "g" sets isDefaultSelected to true
        // for "b" and to false for every other option in "g".
        fragment.viewModel?.interaction?.let { interaction ->
            val offset = interaction.repo.mediaList
            offset?.find { it.formId == parentId }?.inputFields?.forEach { item ->
                (item.content as? ChatRadioButton5Data)?.let {
                    it.isDefaultSelected = (it.id == selectedFormId)
                }
            }
        }

        // Each adapter item in the group is rebound with a CheckedPayload, so only its checked
        // state is redrawn and no full rebind happens; this includes options whose state did not
        // change.
        fragment.formView?.let { form ->
            form.adapter?.items?.forEachIndexed { index, item ->
                if (item is RadioButton5Data && item.text == parentId) {
                    item.defaultSelected = (item.id == id)
                    form.adapter?.notifyItemChanged(
                        index,
                        ZRadioButtonType5VR.CheckedPayload(item.defaultSelected)
                    )
                }
            }
        }
    }
}
