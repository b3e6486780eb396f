package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.getSpans
import com.application.services.partner.R
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder
import java.util.regex.Pattern

class UnderlineProcessor : MarkdownProcessor {

    companion object {
        val underscorePattern: Pattern = Pattern.compile("(_)(.+?)(_)", Pattern.DOTALL)
        val underlinePattern: Pattern = Pattern.compile("(<u>)(.+?)(<u>)", Pattern.DOTALL)
    }

    /**
     * Built fresh on each access from the app context. The default color is textColorPrimary and the
     * stroke is sushi_spacing_femto.
     */
    private val style: UnderlineConfig get() = run {
        val defaultColor = AppContextHolder.mContext.resources.getColor(
            R.color.textColorPrimary,
            AppContextHolder.mContext.theme
        )
        val strokeDefault = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
        UnderlineConfig(defaultColor, strokeDefault)
    }

    override fun process(spannableString: SpannableStringBuilder, version: Int): SpannableStringBuilder {
        var modifiedString = SpannableStringBuilder(spannableString)

        while (true) {
            // The underscore form is used only when the whole text is a single _..._ run;
            // otherwise the <u>...<u> form is searched.
            val underlineMatcher = underscorePattern.matcher(modifiedString).takeIf { it.matches() }?.reset()
                ?: underlinePattern.matcher(modifiedString)

            if (!underlineMatcher.find()) {
                break
            }

            val modifiedTitle = underlineMatcher.group(2)
            if (modifiedTitle == null) {
                continue
            }

            val startIdx = underlineMatcher.start()
            // A foreground color already present at the match start tints the dashed underline. It
            // is looked up in the string being modified.
            val underScoreColor =
                modifiedString.getSpans<ForegroundColorSpan>(startIdx, startIdx + modifiedTitle.length).firstOrNull()

            // style gives a new config for each match, so a color set here applies only to this
            // underline.
            with(style) {
                underScoreColor?.foregroundColor?.let {
                    color = it
                }
                modifiedString.replace(startIdx, underlineMatcher.end(), modifiedTitle)
                modifiedString.setSpan(
                    DashedUnderlineSpan(modifiedTitle, this),
                    startIdx,
                    startIdx + modifiedTitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return modifiedString
    }
}
