package com.google.android.play.core.appupdate

/**
 * App state shared by the ordering module's screens and requests. The object is also the Zeus
 * overlay's cURL recorder: ZeusService registers it (`OrderingStateAndCurlRecorder()`) with NetworkInterceptor, and it adds
 * each call it sees, written out as a cURL command, to the CURL stream (PrimaryStreamStore).
 */
object OrderingStateAndCurlRecorder : com.zomato.commons.network.NetworkInterceptorInterface {

    /** Id of the next recorded cURL request; ids count from 1. */
    private var nextCurlId = 1L

    /** The recorder ZeusService registers for the CURL stream: this object. */
    operator fun invoke(): OrderingStateAndCurlRecorder = this

    /**
     * Writes the request behind response as a cURL command (method, headers, body, url) in the
     * store's text buffer and adds it as a CurlRequestItem at the head of both CURL lists (all and
     * live), posting the lists and counts. A failure to record is dropped, since NetworkInterceptor
     * would otherwise fail the app's call with it.
     */
    override fun onRequestResponse(response: okhttp3.Response) {
        try {
            val request = response.request
            var body = ""
            request.body?.let { requestBody ->
                val sink = okio.Buffer()
                body = try {
                    requestBody.writeTo(sink)
                    sink.readUtf8()
                } catch (e: java.io.IOException) {
                    ""
                }
            }
            val store = com.zeus.data.dataStreams.PrimaryStreamStore
            synchronized(store) {
                val text = store.buffer.run {
                    setLength(0)
                    append("curl -X ").append(request.method)
                    for (i in 0 until request.headers.size) {
                        append(" -H '").append(request.headers.name(i)).append(": ")
                            .append(request.headers.value(i)).append("'")
                    }
                    if (body.isNotEmpty()) append(" -d '").append(body).append("'")
                    append(" '").append(request.url.toString()).append("'")
                    toString()
                }
                val item = com.zeus.data.models.CurlRequestItem(
                    android.text.SpannableString(request.url.toString()),
                    if (response.isSuccessful) "Success" else "Failure",
                    response.code,
                    "${response.receivedResponseAtMillis - response.sentRequestAtMillis} ms",
                    android.text.SpannableString(text),
                    nextCurlId++
                )
                store.primaryList.add(0, item)
                store.secondaryList.add(0, item)
                store.count++
                store.primaryItems.postValue(store.primaryList)
                store.secondaryItems.postValue(store.secondaryList)
                store.primaryCount.postValue(store.primaryList.size)
                store.secondaryCount.postValue(store.count)
            }
        } catch (e: RuntimeException) {
            // Recording is for the debug overlay only; the app's call goes on without it.
        }
    }

    /** Postback params of the last cart discount, sent back with the next cart requests. */
    @JvmField
    var cartPostbackParams: String? = null

    /** The current ordering mode as the server names it, "EXPRESS" or "STANDARD". */
    @JvmField
    var orderingMode: String? = null

    /** Whether the home header's app-mode tooltip was dismissed in this run. */
    @JvmField
    var homeHeaderModeTooltipDismissed: Boolean = false

    /** Whether the search bar's app-mode tooltip was dismissed in this run. */
    @JvmField
    var searchBarModeTooltipDismissed: Boolean = false

    /** [dp] density-independent pixels in pixels of [context]'s display (the stacked page's elevation). */
    @JvmStatic
    fun dpToPixels(context: android.content.Context, dp: Float): Float =
        android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Glyph of an icon-font code given in hex, for example "e900". Empty for null, empty, an
     * already escaped "&#x" entity, or a code that is not hex.
     */
    @JvmStatic
    fun iconFontGlyph(hex: String?): String {
        return (if (hex != null && hex.isNotEmpty() && !hex.contains("&#x")) hex else null)
            ?.let {
                try {
                    it.toInt(16).toChar().toString()
                } catch (e: NumberFormatException) {
                    ""
                }
            } ?: ""
    }

    /** The display name of the content at uri, as its provider gives it; null when unknown. */
    @JvmStatic
    fun displayName(context: android.content.Context, uri: android.net.Uri): String? =
        context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    /** The MIME type of the content at uri; null when unknown. */
    @JvmStatic
    fun mimeType(context: android.content.Context, uri: android.net.Uri): String? = context.contentResolver.getType(uri)

    /** Copies the content at from to to; nothing is copied when either cannot be opened. */
    @JvmStatic
    fun copyContent(context: android.content.Context, from: android.net.Uri, to: android.net.Uri) {
        context.contentResolver.openInputStream(from)?.use { input ->
            context.contentResolver.openOutputStream(to)?.use { output -> input.copyTo(output) }
        }
    }

    /**
     * Colour of a chat bubble: its border colour when that resolves, otherwise the side's
     * default (the user's own bubbles on the right, the other party's and the bot's on the left).
     */
    @JvmStatic
    fun chatBubbleColor(
        side: com.zomato.chatsdk.chatuikit.data.ChatSide?,
        borderColor: com.zomato.ui.atomiclib.data.ColorData?,
        context: android.content.Context
    ): Int = com.zomato.ui.atomiclib.utils.resolveColor(context, borderColor)
        ?: androidx.core.content.ContextCompat.getColor(
            context,
            if (side == com.zomato.chatsdk.chatuikit.data.ChatSide.SENDER) {
                com.application.services.partner.R.color.color_support_chat_bubble_right
            } else {
                com.application.services.partner.R.color.color_support_chat_bubble_left
            }
        )

    /**
     * A rating option of the support chat's feedback as the rating bar shows it, with 60 by 60
     * images and its questions; null when the rating is null or lacks its value, label or either
     * image.
     */
    @JvmStatic
    fun feedbackRatingViewData(
        rating: com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating?
    ): com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData? {
        val value = rating?.rating ?: return null
        val label = rating.ratingName ?: return null
        val unselectedUrl = rating.unSelectedData ?: return null
        val selectedUrl = rating.selectedData ?: return null
        return com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData(
            rating.id,
            rating.feedbackRatingId,
            value,
            label,
            com.zomato.ui.atomiclib.data.image.ImageData2(url = unselectedUrl, width = 60, height = 60),
            com.zomato.ui.atomiclib.data.image.ImageData2(url = selectedUrl, width = 60, height = 60),
            feedbackQuestionsData(rating.questions),
            false
        )
    }

    /**
     * The feedback questions as the question views show them. The server names the answer kinds
     * "text", "singleSelect" and "multiSelect"; a question without an id, text or known kind is
     * left out, and so is an answer without an id.
     */
    @JvmStatic
    fun feedbackQuestionsData(
        questions: List<com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags>?
    ): List<com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData>? = questions?.mapNotNull { question ->
        val questionId = question.questionId ?: return@mapNotNull null
        val text = question.question ?: return@mapNotNull null
        val type = when (question.questionType) {
            "text" -> com.zomato.chatsdk.chatuikit.data.QuestionType.TEXT
            "singleSelect" -> com.zomato.chatsdk.chatuikit.data.QuestionType.SINGLE_CHOICE
            "multiSelect" -> com.zomato.chatsdk.chatuikit.data.QuestionType.MULTI_CHOICE
            else -> return@mapNotNull null
        }
        val mandatory = question.mandatory == true
        com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData(
            questionId,
            com.zomato.ui.atomiclib.data.text.TextData2(text),
            question.answers.orEmpty().mapNotNull { answer ->
                val answerId = answer.id ?: return@mapNotNull null
                com.zomato.chatsdk.chatuikit.data.RatingTagsData(
                    answerId,
                    com.zomato.ui.atomiclib.data.TagSnippetData(title = com.zomato.ui.atomiclib.data.text.TextData2(answer.tag)),
                    questionId,
                    answer.selected,
                    mandatory
                )
            },
            mandatory,
            type,
            question.placeHolder,
            question.charLimit,
            question.answerText
        )
    }

    /**
     * text with the first occurrence of highlight in bold, and in color when one is given; text as
     * it is when highlight is null, blank or not found.
     */
    @JvmStatic
    fun highlightFirst(text: CharSequence, highlight: String?, color: Int?): CharSequence {
        if (highlight.isNullOrBlank()) return text
        val start = text.indexOf(highlight)
        if (start < 0) return text
        val end = start + highlight.length
        val result = android.text.SpannableStringBuilder(text)
        if (color != null) {
            result.setSpan(android.text.style.ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        result.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * A rating count as shown beside a rating: "950", "1.2K", "3.4M". A count that is not a
     * number is returned as it is.
     */
    @JvmStatic
    fun shortRatingCount(count: String): String {
        val value = count.trim().toDoubleOrNull() ?: return count
        fun short(scaled: Double): String =
            String.format(java.util.Locale.US, "%.1f", scaled).removeSuffix(".0")
        return when {
            value >= 1_000_000 -> short(value / 1_000_000) + "M"
            value >= 1_000 -> short(value / 1_000) + "K"
            else -> value.toLong().toString()
        }
    }
}
