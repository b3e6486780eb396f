/*
 * One form question: its id, text, rating tag options, whether it is required, question type,
 * placeholder, optional character limit and any text answer.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class QuestionsAndTagsData(
        val questionID: Int,
        val question: TextData2,
        val options: List<RatingTagsData>,
        val mandatory: Boolean,
        val questionType: QuestionType,
        val placeHolder: String?,
        val charLimit: Int?,
        val textAnswer: String?
) : Serializable
