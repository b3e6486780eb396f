/*
 * Shows one feedback question as either a free-text field or a set of choice tags, and reports
 * answers through QuestionInteraction. setData keeps the QuestionsAndTagsData and binds the
 * question text. It then branches on questionType. A TEXT question shows the input field with its
 * hint, previous answer and length limit. Single and multi choice build one ZTag per option inside
 * the flow layout. Tag clicks report the question and choice ids, and bindTagStyle decides how a
 * tag looks for its selected state.
 */
package com.zomato.chatsdk.views

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.QuestionType
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData

class FeedbackQuestionView(context: Context, val interaction: QuestionInteraction) : LinearLayout(context) {

    /**
     * Kotlin runs init blocks and property initialisers in declaration order. The layout must be
     * inflated here, before the findViewById initialisers below run.
     */
    init {
        View.inflate(context, R.layout.feedback_questions_tags, this)
    }

    var question : QuestionsAndTagsData? = null
    val tagsLayout : FlowLayout? = findViewById(R.id.tagsLayout)
    private val questionView : ZTextView? = findViewById(R.id.question)
    val inputField : EditText? = findViewById(R.id.editText)

    init {

        // Keeps the parent from intercepting touches while the input field is being scrolled
        inputField?.setOnTouchListener { view, motionEvent ->
            view.parent?.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits, so only the action is compared. On finger
            // up the parent may intercept again. Returning false lets the EditText handle the
            // touch as usual.
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    val questionId get() = question?.questionID

    /**
     * Trimmed text of the field, or an empty string when the field or its text is null.
     */
    private val inputText : String get() {
        return inputField?.text?.toString()?.trim()?:""
    }

    fun setData(
            questionsAndTags: QuestionsAndTagsData
    ) {
        question = questionsAndTags
        questionView?.setTextData(
                textData = TextData3.fromTextModel(
                        typeId = 24,
                        textModel = questionsAndTags.question,
                        color = R.color.sushi_grey_900
                )
        )
        // Any other question type changes neither view, so their visibility stays as the layout
        // set it.
        when (questionsAndTags.questionType){
            QuestionType.TEXT -> {
                inputField?.visibility = View.VISIBLE
                // The text size is given in pixels, read from the dimension that ZTextView uses
                // for size 14.
                inputField?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatSdkInitializer.application.resources.getDimensionPixelOffset(ZTextView.textSizeResFor(14)).toFloat())
                inputField?.hint = question?.placeHolder
                // A blank previous answer becomes setText(null), which leaves the field empty so
                // the hint shows.
                inputField?.setText(questionsAndTags.textAnswer?.takeIf { !it.isBlank() })
                question?.charLimit?.let {
                    // Example: a charLimit of 150 becomes LengthFilter(150). Assigning a new array
                    // replaces any filters the field had before.
                    val maxLength = it.toInt()
                    inputField?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }
                inputField?.addTextChangedListener(InputTextWatcher(this))
            }
            QuestionType.SINGLE_CHOICE, QuestionType.MULTI_CHOICE -> {
                tagsLayout?.visibility = View.VISIBLE
                // Tags are added in the order of the options list.
                questionsAndTags.options.forEach { tagData ->
                    val tag = context?.let {
                        ZTag(
                                ctx = it,
                                attrs = null
                        ).apply {
                            layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            setTagSize(2)
                            bindTagStyle(tagData.tag, tagData.selected, this)
                            setOnClickListener {
                                // A null question id is sent as -1 and a null option id as 0.
                                interaction.onSelectionChange(questionId ?: -1, tagData.id ?: 0)
                            }
                        }
                    }
                    tagsLayout?.addView(tag)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Sets snippet.bgColor directly, so the passed TagSnippetData keeps the colour of the last
         * style applied. A selected tag takes the kit's primary colour. An unselected tag gets
         * white 500 with the surface-primary bucket, plus a grey 200 border and a grey 400
         * background resource.
         */
        fun bindTagStyle(
                snippet: TagSnippetData,
                selected: Boolean,
                tag: ZTag
        ) {
            val data = if(selected){
                snippet.bgColor = ChatUiKitAccessor.primaryColor
                TextLayoutData.create(tagSnippetData = snippet)
            } else {
                snippet.bgColor = ColorData("white", "500", bucket = BucketData(
                    ColorToken.COLOR_SURFACE_PRIMARY
                )
                )
                TextLayoutData.create(tagSnippetData = snippet,
                        borderColorTheme = R.color.sushi_grey_200,
                    bgColorResId = R.color.sushi_grey_400
                    )
            }
            tag.setZTagData(data)
            // The padding is applied the same way for both states; the apply block reads nothing
            // from data.
            data.apply {
                ViewUtils2.setPaddingRes(tag,
                        R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_mini
                )
            }
        }
    }

    interface QuestionInteraction{
        fun onTextChange(questionId: Int, text: String)
        fun onSelectionChange(questionId: Int, choiceId: Int)
    }

}
