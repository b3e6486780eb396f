/*
 * Turns a selected carousel snippet into a journey response message. It reads dynamic data from
 * the repository and finds the item whose snippet id equals the target's id. It then fills a title
 * placeholder in that item's form and builds extra request parameters. When the target is a
 * TextSnippetType3Data with an API-call action, it sends the form through the view model. The
 * carousel is stored as the view model's current message before any matching.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlin.jvm.internal.Lambda

internal class SnippetTitleUpdater(private val target: Any?, private val carousel: CarouselBubbleData?) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        // Dynamic data is read before the view model check; if it is null, no item matches and
        // nothing is sent, but currentMessage is still set.
        val dynamicData = fragment.viewModel?.repository?.fetchNodeContents(null)?.second
        fragment.viewModel?.let { viewModel ->
            val context = fragment.context
            viewModel.currentMessage = carousel

            val conversationId = viewModel.initData?.conversationId
            val messageId = carousel?.senderId

            // A match needs a non-empty item id equal to the target's id, so a target that is not
            // Identifiable never matches; only the first match is used.
            dynamicData?.items?.firstOrNull { responseData ->
                responseData.snippetData?.let { snippet ->
                    snippet is Identifiable && !snippet.id.isNullOrEmpty() && snippet.id == (target as? Identifiable)?.id
                } ?: false
            }?.let { item ->
                val formData = item.formData
                // A fresh random id is made on each call and used both as the messageId parameter
                // and as the id passed to sendJourneyResponseMessage.
                val resolvedMessageId = MediaUtils.generateRandomId()

                // Fill the form's title placeholder with the selected snippet's title
                formData?.snippetData?.let { formSnippet ->
                    if (formSnippet is TextSnippetType3Data) {
                        // The escaped dollar makes this the literal text ${title} rather than a
                        // string template.
                        val placeholder = "\${title}"
                        formSnippet.titleData?.text?.takeIf { title -> title.contains(placeholder) }?.let {
                            (item.snippetData as? TextSnippetType3Data)?.takeIf {
                                placeholder == placeholder
                            }
                                ?.titleData?.text
                                ?.takeIf { title -> title.isNotEmpty() }?.let { titleText ->
                                    formSnippet.titleData?.text = formSnippet.titleData?.text?.replace(placeholder, titleText)
                                    // The raw form JSON gets the same replacement, so
                                    // form_response matches the shown title; "Issue with ${title}"
                                    // and the title "Order 12" give "Issue with Order 12". An
                                    // empty item title leaves both unchanged.
                                    item.formDataRawJSON = item.formDataRawJSON?.replace(placeholder, titleText)
                                }
                        }
                    }
                }

                // Insertion order is kept, and empty journey, page or sender ids are left out
                // rather than sent as empty values.
                val extraParams = LinkedHashMap<String, String>().apply {
                    clear()
                    dynamicData?.journeyId?.takeIf { it.isNotEmpty() }?.let { journeyId ->
                        put("journey_id", journeyId)
                    }
                    dynamicData?.pageId?.takeIf { it.isNotEmpty() }?.let { pageId ->
                        put("page_id", pageId)
                    }
                    resolvedMessageId.takeIf { it.isNotEmpty() }?.let { put("messageId", it) }
                    conversationId?.let { put("conversationId", it) }
                    messageId?.takeIf { it.isNotEmpty() }?.let { put("internal_message_id", it) }
                    item.formDataRawJSON?.let { put("form_response", it) }
                }

                // Nothing is sent unless the target is a TextSnippetType3Data whose click action
                // carries ApiCallActionData and the matched item has form data.
                if (target is TextSnippetType3Data) {
                    (target.clickAction?.actionData as? ApiCallActionData)?.let { actionData ->
                        // Add component_id_1 if the matched snippet is a TextSnippetType3Data
                        item.snippetData?.let { snippetData ->
                            if (snippetData is TextSnippetType3Data) item.id?.let { id ->
                                extraParams["component_id_1"] = id
                            }
                        }

                        formData?.let {
                            viewModel.sendJourneyResponseMessage(
                                context,
                                resolvedMessageId,
                                messageId,
                                it,
                                actionData,
                                extraParams
                            )
                        }
                    }
                }
            }
        }
    }
}
