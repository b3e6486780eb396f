/*
 * Turns ticket-form response models into view data for a dynamic chat form, and builds the dialog
 * shown while a ticket is being raised or after raising it failed. mapResponseItems walks each
 * TicketFormData in order. It emits an optional header and then one view item for each input field
 * of a supported type, and flattens everything into a single list. toButtonAtomData and
 * toDateRangeButtonData build the button data that the attachment and date-range cases reuse.
 * buildTicketDialog chooses the progress or error popup config and fills every missing part with
 * defaults read from app resources through ChatSdkInitializer.application. The object keeps no
 * state of its own, but mapResponseItems writes into the ChatRadioButton5Data objects it is given.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.network.response.SubmitPopupConfig
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.data.ChatDynamicFormViewData
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.formatDate
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentMethodData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatProgressBarData
import com.zomato.chatsdk.chatuikit.rv.data.ChatItemData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData

object FormMapper {

    /**
     * Copies the style fields from data.buttonData and sets the label to "<start> - <end>", with
     * each date rendered by formatDate using the pattern "d/MM/yy". No action is attached.
     * mapResponseItems calls this only when dateRange is non-null; otherwise it falls back to
     * toButtonAtomData.
     */
    fun toDateRangeButtonData(data: ChatInputDateRangePickerData?) =
        ChatFormButtonData(
            prefixIcon = data?.buttonData?.prefixIcon,
            text =
                String.format(
                    "%s - %s",
                    data?.dateRange?.let {
                        it.startDate.formatDate(
                            "d/MM/yy",
                        )
                    },
                    data?.dateRange?.let {
                        it.endDate.formatDate(
                            "d/MM/yy",
                        )
                    },
                ),
            color = data?.buttonData?.color,
            font = data?.buttonData?.font,
            suffixIcon = data?.buttonData?.suffixIcon,
            bgColorData = data?.buttonData?.bgColor,
            borderColorData = data?.buttonData?.borderColor,
        )

    /**
     * Copies each style field of data one to one and attaches action. A null data yields a button
     * whose style fields are all null but which still carries action.
     */
    fun toButtonAtomData(
        data: ButtonData?,
        action: ChatAction?,
    ) = ChatFormButtonData(
        prefixIcon = data?.prefixIcon,
        text = data?.text,
        color = data?.color,
        font = data?.font,
        suffixIcon = data?.suffixIcon,
        bgColorData = data?.bgColor,
        borderColorData = data?.borderColor,
        action = action,
    )

    /**
     * Builds one flat list for all forms in the order given. Form boundaries are not kept, except
     * that formId is stamped onto radio buttons as their parentId. An empty items list yields
     * ChatDynamicFormViewData with an empty list.
     */
    fun mapResponseItems(items: List<TicketFormData>): ChatDynamicFormViewData {
        val renderedItems = ArrayList<UniversalRvData>()
        items.forEach { data ->
            val inputItems: ArrayList<UniversalRvData> = ArrayList()
            val headerText = data.headerText
            val inputFields: List<BaseChatInputField>? = data.inputFields
            val formId = data.formId
            // The header is optional; when present it becomes a text snippet of type 25 with base
            // bottom padding, placed before the form's fields.
            if (headerText != null) {
                inputItems.add(
                    ZTextViewSnippetData(
                        ZTextViewItemData(
                            TextData3.factory.fromTextModel(
                                type = 25,
                                textModel = headerText,
                            ),
                            layoutConfigData =
                                LayoutConfigData(
                                    paddingBottom = R.dimen.sushi_spacing_base,
                                ),
                        ),
                    ),
                )
            }
            // A null inputFields leaves only the header. Field contents of any type not matched
            // below are skipped without producing an item. Text inputs map onto ChatItemData
            // slots: subtitle holds the hint, tag the input type, highlighted the disabled flag,
            // and width and height hold minLines and maxLines. A missing valueText becomes
            // TextData2(null), so footer is never null.
            inputFields?.forEach { value ->
                when (val content = value.content) {
                    is ChatInputTextData ->
                        inputItems.add(
                            ChatItemData(
                                itemId = value.id,
                                title = value.title,
                                subtitle = content.hint,
                                tag = content.inputType,
                                highlighted = content.isDisabled,
                                footer =
                                    content.valueText ?: TextData2(
                                        null,
                                    ),
                                width = content.minLines,
                                height = content.maxLines,
                                caption = value.helpText,
                            ),
                        )

                    is ChatInputAttachmentData -> {
                        // Collects the selectable attachment methods for this field, in the order
                        // the server lists the buttons.
                        val attachmentMethods = arrayListOf<AttachmentMethodData>()
                        content.attachmentButtons?.forEach { buttonData ->
                            buttonData.button?.let {
                                val atomData = toButtonAtomData(data = it, action = buttonData.buttonAction)
                                // Buttons without text are dropped, so a field whose buttons all
                                // lack text gets an empty method list.
                                if (it.text != null) {
                                    attachmentMethods.add(AttachmentMethodData(atomData))
                                }
                            }
                        }
                        // The media field is added even when attachmentMethods is empty.
                        inputItems.add(
                            ChatMediaInputFieldData(
                                id = value.id,
                                inputTitle = value.title,
                                attachmentMethods = attachmentMethods,
                            ),
                        )
                    }

                    is ChatInputDateRangePickerData -> {
                        // With a dateRange set, the button shows the formatted range. Without one,
                        // it shows the plain configured button, built with a null action.
                        inputItems.add(
                            ChatDateRangePickerViewData(
                                id = value.id,
                                title = value.title,
                                buttonData = if (content.dateRange != null) toDateRangeButtonData(content) else toButtonAtomData(content.buttonData, null),
                            ),
                        )
                    }

                    is ChatRadioButton5Data -> {
                        // Writes into the response object before the view data is built, because
                        // the constructor below reads content.id and content.text. The field id
                        // overrides whatever id the content carried.
                        content.id = value.id
                        // The form id is stored in content.text and then passed on as parentId.
                        // This gives every radio button from the same form the same parentId.
                        content.text = formId
                        // Each text slot is wrapped with a fixed text type (35 for the title, 22
                        // for subtitle and right title, 13 for subtitle2, 33 for bottom-right
                        // title). Title and both subtitles are capped at 2 lines. A null
                        // isDefaultSelected means not selected.
                        val radioButton5 =
                            RadioButton5Data(
                                id = content.id,
                                metaData = content.metaData,
                                titleData =
                                    TextData3.factory.fromTextModel(
                                        type = 35,
                                        textModel = content.titleData,
                                        maxLines = 2,
                                    ),
                                tagData = content.tagData,
                                topTagsData = content.topTagsData,
                                subtitleData =
                                    TextData3.factory.fromTextModel(
                                        type = 22,
                                        textModel = content.subtitleData,
                                        colorRes = R.color.sushi_grey_700,
                                        maxLines = 2,
                                    ),
                                subtitle2Data =
                                    TextData3.factory.fromTextModel(
                                        type = 13,
                                        textModel = content.subtitle2Data,
                                        colorRes = R.color.sushi_grey_700,
                                        maxLines = 2,
                                    ),
                                stepper = content.stepper,
                                buttonData = content.buttonData,
                                imageData =
                                    ResolvedImageData.create(
                                        content.imageData,
                                    ),
                                defaultSelected = content.isDefaultSelected ?: false,
                                selectedBorderColor = content.selectedBorderColor,
                                rightTitle =
                                    TextData3.factory.fromTextModel(
                                        type = 22,
                                        textModel = content.rightTitle,
                                        colorRes = R.color.sushi_grey_700,
                                    ),
                                iconColor = content.iconColor,
                                clickAction = content.clickAction,
                                secondaryClickActions =
                                    content.secondaryClickActions,
                                bgColor = content.bgColor,
                                bottomRightTitle =
                                    TextData3.factory.fromTextModel(
                                        type = 33,
                                        textModel = content.bottomRightTitle,
                                        colorRes = R.color.sushi_grey_900,
                                    ),
                                elevation = content.elevation,
                                submitActions = content.submitActions,
                                parentId = content.text,
                            )
                        // Copies tracking data from the response object onto the view data.
                        radioButton5.extractAndSaveBaseTrackingData(content)
                        // The corner radii are not constructor parameters, so they are assigned
                        // after construction and before the item is added.
                        radioButton5.topRadius = content.topRadius
                        radioButton5.bottomRadius = content.bottomRadius
                        inputItems.add(radioButton5)
                    }
                }
            }
            // Appends this form's items after those of all earlier forms.
            renderedItems.addAll(inputItems)
        }
        return ChatDynamicFormViewData(renderedItems)
    }

    /** [buildTicketDialog] under the name the ticket screen's observers call it by. */
    fun getSubmitPopupData(isRaising: Boolean, v: SubmitPopupConfig?): ChatSDKDialogViewData = buildTicketDialog(isRaising, v)

    /**
     * Declares ChatSdkInitializationException. Every default text is read from resources through
     * ChatSdkInitializer.application, and only when the matching config field is null.
     */
    @Throws(ChatSdkInitializationException::class)
    fun buildTicketDialog(
        isRaising: Boolean,
        v: SubmitPopupConfig?,
    ): ChatSDKDialogViewData {
        // isRaising picks the progress config; otherwise the error config is used. A null v gives
        // a null config, so every field below takes its default.
        val config = (if (isRaising) v?.raiseTicketProgressPopupConfig else v?.raiseTicketErrorPopupConfig)
        // Each field falls back on its own, so a partial config mixes server values with defaults.
        // With progress and maxProgress both 0, the bar shows no measured progress, and it is
        // animated only while raising.
        return ChatSDKDialogViewData(
            fileUploadProgressViewData =
                ChatProgressBarData(
                    icon =
                        config?.icon ?: IconData(
                            code = "E846",
                            color = if (isRaising) ColorData("green", "500") else ColorData("red", "600"),
                            bgColor = if (isRaising) ColorData("green", "100") else ColorData("red", "100"),
                        ),
                    title =
                        config?.title ?: TextData2(
                            text =
                                if (isRaising) {
                                    // Default title while raising, used only when the config has
                                    // no title.
                                    ChatSdkInitializer.application.resources.getString(
                                        R.string.chat_raising_ticket,
                                    )
                                } else {
                                    // Default title after a failed raise.
                                    ChatSdkInitializer.application.resources.getString(
                                        R.string.chat_failed_raising_ticket,
                                    )
                                },
                        ),
                    subtitle =
                        config?.subTitle ?: TextData2(
                            text =
                                if (isRaising) {
                                    // Default subtitle while raising.
                                    ChatSdkInitializer.application.resources.getString(
                                        R.string.chat_please_wait,
                                    )
                                } else {
                                    // Default subtitle after a failure, shown next to the retry
                                    // button.
                                    ChatSdkInitializer.application.resources.getString(
                                        R.string.chat_please_try_again,
                                    )
                                },
                        ),
                    progress = 0,
                    maxProgress = 0,
                    animated = isRaising,
                    trackColorData =
                        config?.trackColor ?: if (isRaising) {
                            // Default track colour while raising; the error state uses a light red
                            // track instead.
                            ColorData("grey", "300")
                        } else {
                            ColorData("red", "100")
                        },
                    indicatorColorData =
                        config?.indicatorColor ?: if (isRaising) {
                            // Default indicator colour, matching the green default icon shown
                            // while raising.
                            ColorData("green", "500")
                        } else {
                            ColorData("red", "600")
                        },
                ),
            neutralAction =
                config?.neutralButton ?: ButtonData().apply {
                    // Default neutral button: a large, green text-style cancel button, used in
                    // both states when the config gives none.
                    text = ChatSdkInitializer.application.resources.getString(R.string.chat_cancel)
                    type = "text"
                    size = "large"
                    color = ColorData("green", "500")
                },
            positiveAction =
                if (!isRaising) {
                    // Only the error state offers a positive action, defaulting to a large, solid
                    // green retry button.
                    config?.positiveButton ?: ButtonData().apply {
                        text =
                            ChatSdkInitializer
                                .application
                                .resources
                                .getString(R.string.chat_sdk_retry_small)
                        type = "solid"
                        size = "large"
                        bgColor = ColorData("green", "500")
                    }
                } else {
                    // While raising, no positive button is set, so the dialog offers only the
                    // neutral action.
                    null
                },
            isBlocking = false,
        )
    }
}
