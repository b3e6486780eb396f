/*
 * Turns markdown-like text into styled spans in two passes. The first, applyTags, copies the text
 * into a builder without its paired tags such as ** and <u>, and styles each closed pair with the
 * processor registered for that tag. The second, applyProcessors, rewrites <style|text> and
 * {colour|text} markup into size, appearance and colour spans, and can format links. parse and
 * parseToSpannable run both passes with a fresh stack and builder, while the other two public
 * functions let a caller run each pass alone and keep its own stack. A tag left open stays on the
 * stack and styles nothing.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.core.util.Pair
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import java.util.ArrayDeque
import java.util.regex.Matcher
import java.util.regex.Pattern

object MarkdownParser {

    /**
     * CURLY_BRACES_MULTI lets the text part of markup cross newlines in applyProcessors; any other
     * value, SINGLE_ASTERISK included, matches within one line.
     */
    object Mode {
        const val SINGLE_ASTERISK = 1
        const val CURLY_BRACES_MULTI = 3
    }

    /**
     * Keyed by each processor's tag, so two processors with one tag keep only the last. applyTags
     * tries tags in this map's key order, which a HashMap does not fix.
     */
    val processors: HashMap<String, MarkdownProcessor> = arrayOf<MarkdownProcessor>(
        BoldProcessor(Mode.SINGLE_ASTERISK),
        ItalicProcessor(Mode.SINGLE_ASTERISK),
        StrikethroughFormatter(Mode.SINGLE_ASTERISK),
        DashedUnderLineProcessor(),
    ).associateByTo(HashMap()) { it.tag }

    /**
     * Empty input gives an empty string at once; anything else runs both passes with links off and
     * no context, so colour and style markup go through the formatters' own transform.
     */
    fun parse(markdownText: String): CharSequence {
        return if (markdownText.isEmpty()) {
            ""
        } else markdownText.parseToSpannable()
    }

    fun CharSequence.parseToSpannable(
        parseLinks: Boolean = false,
        context: Context?=null
    ): SpannableStringBuilder {
        // A new stack per call, so tags left open in this text do not affect later calls.
        val stack = ArrayDeque<Pair<Int/*tagStartIndex*/, String>>()
        val builder = SpannableStringBuilder()

        this.applyTags(stack, builder, processors)

        return builder.applyProcessors(parseLinks, context,Mode.SINGLE_ASTERISK)
    }

    /**
     * Copies [text] into [builder] without its markdown tags, styling each closed tag with its
     * processor from [markdownProcessors]; [stack] keeps the tags still open.
     */
    fun parseToSimpleSpannable(
        text: CharSequence,
        stack: ArrayDeque<Pair<Int/*tagStartIndex*/, String>>,
        builder: SpannableStringBuilder,
        markdownProcessors: HashMap<String, MarkdownProcessor>
    ) = text.applyTags(stack, builder, markdownProcessors)

    /**
     * Applies the bold and colour markup of [markdownMode] (single asterisk when null) to [builder].
     */
    fun applyProcessorsOnSpannable(
        builder: SpannableStringBuilder,
        parseLinks: Boolean,
        context: Context?,
        markdownMode: Int?
    ): SpannableStringBuilder = builder.applyProcessors(parseLinks, context, markdownMode ?: Mode.SINGLE_ASTERISK)

    /**
     * Walks the text by index. At each index the first tag in markdownTags found there is
     * consumed: if it equals the tag on top of the stack, that pair closes and its processor
     * styles from the saved start to the builder's current length; otherwise it opens by pushing
     * the builder's current length. Starts are positions in the output, which holds no tags, e.g.
     * a**bc** appends a, pushes 1, appends b and c, then bolds 1 to 3.
     */
    private fun CharSequence.applyTags(
        stack: ArrayDeque<Pair<Int/*tagStartIndex*/, String>>,
        spannableString: SpannableStringBuilder,
        markdownProcessors: HashMap<String, MarkdownProcessor>
    ) {
        var i = 0
        var formattedSpannableBuilder = spannableString
        val plainText = this.toString()
        val markdownTags = markdownProcessors.keys.toList()

        while (i < this.length) {
            var isTagEncountered = false
            for (j in markdownTags.indices) {
                val markdownTag = markdownTags[j]
                if (plainText.startsWith(markdownTag, i)) {
                    isTagEncountered = true
                    i += markdownTag.length
                    // Only the top of the stack can close, so in **a<u>b** the second ** meets <u>
                    // on top and is pushed as a new opening, leaving nothing styled.
                    if (stack.peek()?.second == markdownTag) {
                        val pair = stack.pop()
                        // The tag came from this map's keys, so the lookup finds its processor.
                        val spanTransformer = markdownProcessors[pair.second]!!
                        formattedSpannableBuilder =
                            spanTransformer.applyStyle(
                                formattedSpannableBuilder,
                                pair.first,
                                formattedSpannableBuilder.length
                            )
                    } else {
                        stack.push(Pair(formattedSpannableBuilder.length, markdownTag))
                    }
                    break
                }
            }

            // Text that starts no tag is copied one character at a time.
            if (!isTagEncountered) {
                formattedSpannableBuilder.append(this[i])
                i += 1
            }
        }

    }

    /**
     * Builds BoldMarkupFormatter then ColorMarkupFormatter for markdownMode and runs them in that
     * order. With a context, both kinds of markup are handled inline below, each on a fresh copy
     * of the builder so the receiver is not rewritten by them; without one, each formatter's
     * transform is used. Links are formatted last, only when parseLinks is true, and the final
     * builder is returned.
     */
    private fun SpannableStringBuilder.applyProcessors(
        parseLinks: Boolean = false,
        context: Context?,
        markdownMode:Int
    ): SpannableStringBuilder {
        var modifiedBuilder = this
        val spannableProcessors = mutableListOf<SpanTransformer<SpannableStringBuilder>>().apply {
            add(BoldMarkupFormatter(markdownMode))
            add(ColorMarkupFormatter(markdownMode))
        }
        for (spannableProcessor in spannableProcessors) {
            if (spannableProcessor is ColorMarkupFormatter && context != null) {
                modifiedBuilder = SpannableStringBuilder(modifiedBuilder)
                var matcher: Matcher
                var startColor: Int
                var endColor: Int
                var sequence: CharSequence

                // Each pass compiles the pattern over the current text and rewrites the first
                // match until none is left, so two pieces of markup take two passes.
                while (true) {
                    matcher = when (spannableProcessor.mode) {
                        Mode.CURLY_BRACES_MULTI -> Pattern.compile("(\\{)(.+?)(\\|)((.|\\n)+?)(\\})").matcher(
                            modifiedBuilder
                        )
                        else -> Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})").matcher(modifiedBuilder)
                    }

                    if (!matcher.find()) {
                        break
                    }
                    // Group 2 is the colour tag between the brace and the bar; group 4 is the
                    // text.
                    val tag = matcher.group(2)

                    startColor = -1
                    endColor = try {
                        startColor = matcher.start(4)
                        matcher.end(4)
                    } catch (exception: IllegalStateException) {
                        AtomicLibUtils.logException(exception)
                        -1
                    }

                    if (startColor != -1 && endColor != -1) {
                        sequence = modifiedBuilder.subSequence(startColor, endColor)
                        // self-resolvable hex color, e.g. #000000
                        var color = ViewUtils2.parseHexColor(tag)
                        if (tag != null && tag.contains("-")) {
                            // resolvable color: type-tint (e.g. font-200) or type-tint-alpha
                            val colorInfo = tag.split("-".toRegex())
                            // Trailing empty parts are dropped, e.g. font-200- splits into font,
                            // 200 and an empty part and keeps font and 200.
                            val truncatedColorInfo =
                                colorInfo.dropLastWhile { it.isEmpty() }.toTypedArray()

                            when {
                                // type-tint
                                truncatedColorInfo.size == 2 && !TextUtils.isEmpty(truncatedColorInfo[1]) -> {
                                    // The tint must parse as an Int, so font-dark keeps the hex
                                    // result; a null resolve gives 0.
                                    val isTintNumeric = try {
                                        truncatedColorInfo[1].toInt()
                                        true
                                    } catch (e: Exception) {
                                        false
                                    }
                                    // Tags with color. are left for the token lookup below.
                                    if (isTintNumeric && !truncatedColorInfo[0].contains("color.")) {
                                        color = ViewUtils2.resolveColor(
                                            context,
                                            ColorData(
                                                truncatedColorInfo[0],
                                                truncatedColorInfo[1]
                                            )
                                        ) ?: 0
                                    }
                                }
                                // type-tint-alpha
                                truncatedColorInfo.size == 3 && !TextUtils.isEmpty(truncatedColorInfo[1]) -> {
                                    val isTintNumeric = try {
                                        truncatedColorInfo[1].toInt()
                                        true
                                    } catch (e: Exception) {
                                        false
                                    }
                                    if (isTintNumeric && !truncatedColorInfo[0].contains("color.")) {
                                        // The third part is the alpha, 1.0 when not a number, e.g.
                                        // font-200-0.5 gives alpha 0.5; four or more parts keep
                                        // the hex result.
                                        color = ViewUtils2.resolveColor(
                                            context,
                                            ColorData(
                                                truncatedColorInfo[0],
                                                truncatedColorInfo[1],
                                                alpha = truncatedColorInfo[2].toDoubleOrNull() ?: 1.0
                                            )
                                        ) ?: 0
                                    }
                                }
                            }
                        }
                        // Checked after the hyphen cases and overriding them: the whole tag must
                        // equal a token name, and when none does BucketData is built with a null
                        // token.
                        if (tag?.contains("color.") == true) {

                            // color token name
                            val token = ColorToken.allTokens.firstOrNull{ it.name.contentEquals(tag)}
                            val bucketData = BucketData(token)
                            color = ViewUtils2.resolveColor(
                                context,
                                ColorData(
                                    bucketData = bucketData
                                )) ?: 0
                        }

                        // The markup is replaced by its text, then coloured from the match start
                        // for the text's length, e.g. {#ff0000|Hi} at 0 gives Hi coloured from 0
                        // to 2.
                        modifiedBuilder.replace(matcher.start(), matcher.end(), sequence)
                        modifiedBuilder.setSpan(
                            ForegroundColorSpan(color),
                            matcher.start(),
                            matcher.start() + sequence.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }

                }
            } else if (spannableProcessor is BoldMarkupFormatter && context != null) {
                // Style markup <tag|text>: the tag is split by hyphenRegex into the two parts
                // passed to TextSizeData, and the text gets an absolute size span and a text
                // appearance span.
                modifiedBuilder = SpannableStringBuilder(modifiedBuilder)
                var matcher: Matcher
                var startColor: Int
                var endColor: Int
                var sequence: CharSequence

                while (true) {
                    matcher = when (spannableProcessor.mode) {
                        Mode.CURLY_BRACES_MULTI -> Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)").matcher(
                            modifiedBuilder
                        )
                        else -> Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)").matcher(modifiedBuilder)
                    }

                    if (!matcher.find()) {
                        break
                    }
                    val tag = matcher.group(2)

                    startColor = -1
                    endColor = try {
                        startColor = matcher.start(4)
                        matcher.end(4)
                    } catch (exception: IllegalStateException) {
                        AtomicLibUtils.logException(exception)
                        -1
                    }

                    if (startColor != -1 && endColor != -1) {
                        sequence = modifiedBuilder.subSequence(startColor, endColor)

                        val font =
                            tag?.let { BoldMarkupFormatter.hyphenRegex.split(tag) }
                        // A missing first or second part defaults to regular and 500.
                        val fontFamily = font?.getOrNull(0) ?: "regular"
                        val fontWeight = font?.getOrNull(1) ?: "500"
                        val fontId =
                            ViewUtils2.buildTextSize(TextSizeData(fontFamily, fontWeight))
                        val font_size =
                            context.resources.getDimensionPixelSize(ZTextView.textSizeResFor(fontId))
                        // Derived from fontId by integer division by 10, plus 3, times 100, e.g.
                        // fontId 25 gives (2 + 3) * 100 = 500, which fontWeightToStyle then maps
                        // to a style.
                        val textAppearance = (fontId / 10 + 3) * 100
                        val textAppearanceId = with(ViewUtils2) { textAppearance.fontWeightToStyle() }
                        // Both spans cover the same range, from the match start for the text's
                        // length.
                        modifiedBuilder.replace(matcher.start(), matcher.end(), sequence)
                        modifiedBuilder.setSpan(
                            AbsoluteSizeSpan(font_size),
                            matcher.start(),
                            matcher.start() + sequence.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        modifiedBuilder.setSpan(
                            TextAppearanceSpan(context, textAppearanceId),
                            matcher.start(),
                            matcher.start() + sequence.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }

                }
            } else {
                // Without a context, the formatter's own transform rewrites the markup.
                val spannableText = spannableProcessor.transform(modifiedBuilder)
                if (spannableText is SpannableStringBuilder)
                    modifiedBuilder = spannableText
            }
        }

        if (parseLinks)
            LinkMarkupFormatter(markdownMode).formatLinks(modifiedBuilder)

        return modifiedBuilder
    }

}
