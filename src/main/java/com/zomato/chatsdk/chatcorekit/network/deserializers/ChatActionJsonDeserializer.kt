/*
 * Turns a chat action object into a ChatAction made of its "type" string plus a content payload
 * decoded by type. The companion's resolveType is the table from type string to Gson target type.
 * deserializeAction looks up the type in it, finds the payload, and decodes it with ChatJsonUtils.
 * A type missing from the table goes to the inherited deserializeData instead. deserialize is the
 * Gson entry point and only forwards to deserializeAction.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.BotOptionPayload
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.ErrorStateBanner
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ReplyActionContent
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import java.lang.reflect.Type

class ChatActionJsonDeserializer : ActionItemJsonDeserializer() {
    companion object {
        /**
         * Sits in the companion, so other code can map an action type to its content type without
         * an instance. It returns null for any string not listed, and for null.
         */
        fun resolveType(type: String?): Type? {
            // Each entry builds an anonymous TypeToken subclass so that the type argument survives
            // erasure. Several keys share a target: "text_message", "location" and "audio" all
            // decode to SendPillMessageActionContent, and "formBottomSheet" and
            // "input_selection_sheet" both decode to FormBottomSheetData. Four keys
            // ("cancel_callback", "retry_callback", "submit", "normal") map to Any?, so their
            // content is decoded into Gson's generic object form rather than a typed class.
            return when(type) {
                "toast" -> object :
                    TypeToken<ToastActionContent>() {}.type
                "change_message_sending_client_id" -> object :
                    TypeToken<MessageClientIdActionItemData>() {}.type
                "text_message" -> object :
                    TypeToken<SendPillMessageActionContent>() {}.type
                "cancel_callback" -> object :
                    TypeToken<Any?>() {}.type
                "retry_callback" -> object :
                    TypeToken<Any?>() {}.type
                "banner" -> object :
                    TypeToken<TopBannerActionContent>() {}.type
                "submit" -> object :
                    TypeToken<Any?>() {}.type
                "bottomSheet" -> object :
                    TypeToken<BottomSheetDataTypeV1>() {}.type
                "formBottomSheet" -> object :
                    TypeToken<FormBottomSheetData>() {}.type
                "input_selection_sheet" -> object :
                    TypeToken<FormBottomSheetData>() {}.type
                "bot_option" -> object :
                    TypeToken<BotOptionPayload>() {}.type
                "call" -> object :
                    TypeToken<CallActionContent>() {}.type
                "go_to" -> object :
                    TypeToken<GoToActionData>() {}.type
                "reply_box" -> object :
                    TypeToken<ReplyActionContent>() {}.type
                "attachment" -> object :
                    TypeToken<AttachmentActionContent>() {}.type
                "stepper" ->  object :
                    TypeToken<StepperActionContent>() {}.type
                "location" -> object :
                    TypeToken<SendPillMessageActionContent>() {}.type
                "item_selection_v2" -> object :
                    TypeToken<ItemSelectionV2ChatAction>() {}.type
                "media" -> object :
                    TypeToken<FileUploadActionContent>() {}.type
                "audio" -> object :
                    TypeToken<SendPillMessageActionContent>() {}.type
                "open_action_sheet" -> object :
                    TypeToken<ChatPopupMenuData>() {}.type
                "request" -> object :
                    TypeToken<RequestActionContent>() {}.type
                "normal" -> object :
                    TypeToken<Any?>() {}.type
                "text" -> object :
                    TypeToken<TextInputActionContent>() {}.type
                "error_state_banner" -> object :
                    TypeToken<ErrorStateBanner>() {}.type
                "show_popup" -> object :
                    TypeToken<ChatAlertData>() {}.type
                "quick_reply_pills" -> object :
                    TypeToken<QuickReplyPillsActionContent>() {}.type
                "custom_reply_box" -> object :
                    TypeToken<CustomReplyBoxData>() {}.type
                "deeplink" -> object :
                    TypeToken<DeeplinkActionContent>() {}.type
                "dynamic_node" -> object :
                    TypeToken<DynamicNodeContent>() {}.type
                else -> null
            }
        }
    }
    /**
     * typeOfT and context are ignored. Every action is decoded the same way, whatever declared
     * type Gson asked for.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActionItemData {
        val action = deserializeAction(json)
        return action
    }

    /**
     * Public so callers holding a raw JsonElement can get a ChatAction directly, without going
     * through Gson's adapter lookup.
     */
    fun deserializeAction(json: JsonElement?): ChatAction {
        val jsonObject = json?.asJsonObject
        val type = ChatJsonUtils.getObjectFromJson(jsonObject, "type", String::class.java)
        // The payload may sit under "content" or under a key named after the type. For example,
        // {"type":"toast","toast":{...}} has no "content", so the "toast" object is used.
        // "content" wins when both are present.
        val content = jsonObject?.get("content") ?: jsonObject?.get(type)
        val lType = resolveType(type)
        // An unknown type is not dropped. The whole object and the type go to the inherited
        // deserializeData, with null as the third argument, so the parent class decides the
        // content for types this table lacks.
        val data = if(lType == null){
            deserializeData(jsonObject, type, null)
        }else{
            ChatJsonUtils.fromJsonElement<Any>(content, lType)
        }
        return ChatAction(type = type, content = data)
    }
}
