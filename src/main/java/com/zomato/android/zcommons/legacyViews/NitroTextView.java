/*
 * Legacy text view that styles itself from a numeric type code and an optional colour code, either
 * passed in or read from XML attributes. Constructors given an AttributeSet read it first. Outside
 * the layout editor, every constructor then applies the type through setNitroTextViewType and
 * reapplies any colour recorded in textColor. The setTextColor override records every int colour
 * it receives, which is what lets a restyle put a chosen colour back. The type code sits in a
 * static field shared by every instance. Further helpers add clickable or coloured spans, paint
 * flags, touch feedback and show-or-hide text.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.application.services.partner.R;
import com.application.services.partner.utils.TouchDispatcher;
import com.zomato.android.zcommons.ZCommonsAttrs;
import com.zomato.android.zcommons.utils.CrystalVideoSnippetClickHandler;
import com.zomato.android.zcommons.utils.TextViewUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import java.util.HashMap;

@Deprecated
public class NitroTextView
extends ZTextView {
    /**
     * Static, so every instance reads and writes the same value: the last type stored by any view
     * is what the next constructor without attributes applies. It starts at 4.
     */
    public static int textViewType = 4;
    // -2147483647 marks that no explicit text colour was set
    public int textColor = -2147483647;

    public NitroTextView(Context context, int n) {
        // Field initialisers run after this super call returns, so textColor is reset to the
        // sentinel even if the ZTextView constructor passed a colour through the setTextColor
        // override.
        super(context);
        // Writes the shared type before styling, so later NitroTextView(Context) calls also get
        // type n.
        NitroTextView.textViewType = n;
        // In the layout editor preview no attributes are read and no styling is applied.
        if (!this.isInEditMode()) {
            this.setNitroTextViewType(textViewType);
            n = this.textColor;
            if (n != -2147483647) {
                this.setTextColor(n);
            }
        }
    }

    public NitroTextView(Context context) {
        super(context);
        if (!this.isInEditMode()) {
            // Uses whatever type the shared static field holds, which is 4 unless another view has
            // changed it. For example, after a view inflated with type 13, this view is styled as
            // type 13 too.
            this.setNitroTextViewType(textViewType);
            int n = this.textColor;
            if (n != -2147483647) {
                this.setTextColor(n);
            }
        }
    }

    public NitroTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.isInEditMode()) {
            // Attributes must be read before styling, because they set both the shared type and
            // the textColor that the next lines use.
            this.readAttributes(context, attributeSet);
            this.setNitroTextViewType(textViewType);
            int n = this.textColor;
            if (n != -2147483647) {
                this.setTextColor(n);
            }
        }
    }

    public NitroTextView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        if (!this.isInEditMode()) {
            this.readAttributes(context, attributeSet);
            this.setNitroTextViewType(textViewType);
            n = this.textColor;
            if (n != -2147483647) {
                this.setTextColor(n);
            }
        }
    }

    public NitroTextView(Context context, AttributeSet attributeSet, int n, int n2) {
        super(context, attributeSet, n, n2);
        if (!this.isInEditMode()) {
            this.readAttributes(context, attributeSet);
            this.setNitroTextViewType(textViewType);
            n2 = this.textColor;
            if (n2 != -2147483647) {
                this.setTextColor(n2);
            }
        }
    }

    /**
     * Reads index 3 as the type code, defaulting to 4. Index 4 is read as a colour code and turned
     * into a colour by resolveColor, and index 2 as a flag that adds touch feedback. A missing
     * colour attribute yields the sentinel, which resolveColor's default branch returns unchanged.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, ZCommonsAttrs.ATTRS_QUATERNARY);
        textViewType = array.getInt(3, 4);
        this.textColor = NitroTextView.resolveColor(array.getInt(4, -2147483647));
        if (array.getBoolean(2, false)) {
            TextViewUtils.Companion.getClass();
            this.setOnTouchListener(new TouchDispatcher(this, 4));
        }
        // The TypedArray must be recycled once every value is read; nothing can be read from it
        // after this.
        array.recycle();
    }

    /**
     * Maps colour codes 0 to 12 onto fixed palette colours or theme attributes; any other code,
     * including the sentinel, returns the sentinel. Codes 1, 11 and 12 all give sushi_grey_500,
     * and codes 0, 4, 5 and 6 depend on the current theme. Example: 3 gives sushi_blue_500, while
     * 13 gives the sentinel.
     */
    public static int resolveColor(int n) {
        switch (n) {
            default: {
                return -2147483647;
            }
            case 12: {
                return ResourceUtils.getColor(R.color.sushi_grey_500);
            }
            case 11: {
                return ResourceUtils.getColor(R.color.sushi_grey_500);
            }
            case 10: {
                return ResourceUtils.getColor(R.color.sushi_blue_400);
            }
            case 9: {
                return ResourceUtils.getColor(R.color.sushi_yellow_700);
            }
            case 8: {
                return ResourceUtils.getColor(R.color.sushi_yellow_400);
            }
            case 7: {
                return ResourceUtils.getColor(R.color.sushi_orange_500);
            }
            case 6: {
                return ResourceUtils.getThemeColor(R.attr.themeColor700);
            }
            case 5: {
                return ResourceUtils.getThemeColor(R.attr.color_text_inverse);
            }
            case 4: {
                return ResourceUtils.getThemeColor(R.attr.themeColor400);
            }
            case 3: {
                return ResourceUtils.getColor(R.color.sushi_blue_500);
            }
            case 2: {
                return ResourceUtils.getColor(R.color.sushi_green_500);
            }
            case 1: {
                return ResourceUtils.getColor(R.color.sushi_grey_500);
            }
            case 0: {
                return ResourceUtils.getThemeColor(R.attr.color_text_default);
            }
        }
    }

    private void setZTextAppearance(int n) {
        this.setTextAppearance(n);
    }

    /**
     * ORs the new flags into the current ones, so existing flags are kept. For example, adding
     * Paint.UNDERLINE_TEXT_FLAG (8) to flags 1 gives 9.
     */
    public void setAdditionalPaintFlags(int n) {
        this.setPaintFlags(n | this.getPaintFlags());
    }

    public void setClickableSpanClickListener(ClickableSpanClickListener clickableSpanClickListener) {
    }

    /**
     * Each key is looked up case-insensitively in the current text, and only its first match
     * becomes clickable; the key's value is handed to the click action. A null or empty map
     * changes nothing.
     */
    public void setClickableSpans(HashMap<String, String> spans) {
        if (spans != null && !spans.isEmpty()) {
            int n;
            // LinkMovementMethod routes touches on the text to the clickable spans placed in it.
            this.setMovementMethod(LinkMovementMethod.getInstance());
            for (String key : spans.keySet()) {
                String target = spans.get(key);
                // Empty keys and keys not found in the text are skipped. Example: in "Read Terms
                // now" the key "terms" matches at 5, so the span covers 5 to 10.
                if (TextUtils.isEmpty(key) || (n = this.getText().toString().toLowerCase().indexOf(key.toLowerCase())) == -1) continue;
                int end = key.length() + n;
                if (TextUtils.isEmpty(this.getText())) continue;
                // Rebuilt from getText() on every pass; SpannableString copies the spans of a
                // Spanned source, so spans added for earlier keys are kept.
                SpannableString spannableString = new SpannableString(this.getText());
                int n2 = ViewUtils2.getAccentColor(this.getContext());
                ClickableSpanAction action = new ClickableSpanAction(this, target);
                spannableString.setSpan(new CrystalVideoSnippetClickHandler(n2, action), n, end, 0);
                this.setText(spannableString);
            }
        }
    }

    /**
     * Only true attaches the feedback touch listener; false leaves any listener already set in
     * place.
     */
    public void setFeedback(boolean bl) {
        if (bl) {
            TextViewUtils.Companion.getClass();
            this.setOnTouchListener(new TouchDispatcher(this, 4));
        }
    }

    /**
     * Translates a legacy type code either into a ZTextView text type plus a text colour, or into
     * a text appearance style plus a typeface, and stores the code in the shared static field.
     * Codes with no case, such as 15, 25 to 29 or anything above 46, change neither the style nor
     * the stored type.
     */
    public void setNitroTextViewType(int n) {
        // Taken before any branch runs, because branches that call setTextColor overwrite
        // textColor. It holds the last colour applied through setTextColor by any path, including
        // an earlier call of this method, not only one chosen by the caller.
        int savedColor = this.textColor;
        FontWrapper.Fonts regular = FontWrapper.Fonts.Regular;
        FontWrapper.Fonts bold = FontWrapper.Fonts.Bold;
        switch (n) {
            default: {
                break;
            }
            // Appearance branches such as this one set a typeface and a style but never call
            // setTextColor directly, so textColor keeps its earlier value.
            case 46: {
                textViewType = n;
                this.getContext();
                this.setTypeface(FontWrapper.getTypeface(regular));
                this.setZTextAppearance(R.style.HighlighterSuperTiny);
                break;
            }
            case 45: {
                textViewType = 45;
                this.setTextViewType(15);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            case 44: {
                textViewType = n;
                this.setTextViewType(16);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 43: {
                textViewType = n;
                this.getContext();
                this.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Semibold));
                this.setZTextAppearance(R.style.HighlighterItalic);
                break;
            }
            case 42: {
                textViewType = 42;
                this.setZTextAppearance(R.style.TagBig);
                this.getContext();
                this.setTypeface(FontWrapper.getTypeface(bold));
                break;
            }
            case 41: {
                textViewType = 41;
                this.setTextViewType(28);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 40: {
                textViewType = n;
                this.setTextViewType(25);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            case 39: {
                textViewType = 39;
                this.setTextViewType(15);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 38: {
                textViewType = 38;
                this.setTextViewType(12);
                this.setTextColor(ResourceUtils.getColor(R.color.sushi_blue_500));
                break;
            }
            case 37: {
                textViewType = 37;
                this.setTextViewType(27);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            // Stores 3 rather than 35, so setText and any later read of the shared type see 3. Its
            // styling matches case 30 and differs from case 3 only in colour.
            case 35: {
                textViewType = 3;
                this.setTextViewType(22);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 36: {
                textViewType = n;
                this.getContext();
                this.setTypeface(FontWrapper.getTypeface(bold));
                this.setZTextAppearance(R.style.FoodieLevelTag);
                break;
            }
            case 34: {
                textViewType = n;
                this.getContext();
                this.setTypeface(FontWrapper.getTypeface(regular));
                this.setZTextAppearance(R.style.HighlighterTiny);
                break;
            }
            case 33: {
                textViewType = n;
                this.setTextViewType(24);
                this.setTextColor(ViewUtils2.getAccentColor(this.getContext()));
                break;
            }
            case 32: {
                textViewType = n;
                this.setTextViewType(24);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 31: {
                textViewType = n;
                this.setTextViewType(13);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            case 30: {
                textViewType = 30;
                this.setTextViewType(22);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 24: {
                textViewType = 24;
                this.setTextViewType(11);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            // The only branch that changes line spacing: it adds sushi_spacing_pico as extra
            // spacing with a multiplier of 1.0. No other branch resets it, so the spacing stays
            // after a later switch to another type.
            case 23: {
                textViewType = 23;
                this.setTextViewType(13);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                this.setLineSpacing(ResourceUtils.getDimension(R.dimen.sushi_spacing_pico), 1.0f);
                break;
            }
            case 22: {
                textViewType = 22;
                this.setTextViewType(22);
                this.setTextColor(ResourceUtils.getColor(R.color.sushi_blue_500));
                break;
            }
            case 21: {
                textViewType = 21;
                this.setTextViewType(21);
                this.setTextColor(ResourceUtils.getThemeColor(R.attr.themeColor500));
                break;
            }
            case 20: {
                textViewType = 20;
                this.setTextViewType(12);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 19: {
                textViewType = 19;
                this.setZTextAppearance(R.style.TagText);
                this.getContext();
                this.setTypeface(FontWrapper.getTypeface(bold));
                break;
            }
            case 18: {
                textViewType = 18;
                this.setTextViewType(12);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 17: {
                textViewType = n;
                this.setTextViewType(12);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 16: {
                textViewType = n;
                this.setTextViewType(26);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 14: {
                textViewType = n;
                this.setTextViewType(24);
                this.setTextColor(ViewUtils2.getAccentColor(this.getContext()));
                break;
            }
            case 13: {
                textViewType = 13;
                this.setTextViewType(13);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 12: {
                textViewType = 12;
                this.setTextViewType(26);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 11: {
                textViewType = 11;
                this.setTextViewType(26);
                this.setTextColor(ViewUtils2.getAccentColor(this.getContext()));
                break;
            }
            case 10: {
                textViewType = 10;
                this.setTextViewType(21);
                this.setTextColor(ViewUtils2.getAccentColor(this.getContext()));
                break;
            }
            case 9: {
                textViewType = 9;
                this.setTextViewType(21);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            case 8: {
                textViewType = 8;
                this.setTextViewType(24);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 7: {
                textViewType = 7;
                this.setTextViewType(14);
                this.setTextColor(ViewUtils2.getAccentColor(this.getContext()));
                break;
            }
            case 6: {
                textViewType = 6;
                this.setTextViewType(23);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 5: {
                textViewType = 5;
                this.setTextViewType(24);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 4: {
                textViewType = 4;
                this.setTextViewType(23);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 3: {
                textViewType = 3;
                this.setTextViewType(22);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            case 2: {
                textViewType = 2;
                this.setTextViewType(26);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
                break;
            }
            case 1: {
                textViewType = 1;
                this.setTextViewType(14);
                this.setTextColor(ViewUtils2.getSecondaryTextColor(this.getContext()));
                break;
            }
            case 0: {
                textViewType = 0;
                this.setTextViewType(28);
                this.setTextColor(ViewUtils2.getDefaultTextColor(this.getContext()));
            }
        }
        // Branches that call setTextColor also overwrite textColor through the override, so this
        // reapplies the explicit colour recorded before restyling, if one was set.
        n = savedColor;
        if (n != -2147483647) {
            this.setTextColor(n);
        }
    }

    /**
     * Colours the first case-insensitive match of text with z_color_blue. The new SpannableString
     * is built from toString(), so any spans already on the text, clickable ones included, are
     * dropped. Empty text or no match leaves the view unchanged.
     */
    public void setSpan(String text) {
        int start;
        if (!TextUtils.isEmpty(text) && (start = this.getText().toString().toLowerCase().indexOf(text.toLowerCase())) != -1) {
            int n = text.length() + start;
            if (!TextUtils.isEmpty(this.getText().toString())) {
                String current = this.getText().toString();
                SpannableString spannableString = new SpannableString(current);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.z_color_blue));
                spannableString.setSpan(colorSpan, start, n, 0);
                this.setText(spannableString);
            }
        }
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Switches on the shared static type, but every branch, including 11, 12 and 20, ends in
        // the same super call, so the text is stored unchanged for every type.
        switch (textViewType) {
            default: {
                super.setText(charSequence, bufferType);
                return;
            }
            case 20: {
                super.setText(charSequence, bufferType);
                return;
            }
            case 12: {
                super.setText(charSequence, bufferType);
                return;
            }
            case 11: 
        }
        super.setText(charSequence, bufferType);
    }

    /**
     * Records each int colour so that setNitroTextViewType and the constructors can reapply it
     * after restyling; colours set through other setTextColor overloads are not recorded.
     */
    @Override
    public void setTextColor(int n) {
        this.textColor = n;
        super.setTextColor(n);
    }

    /**
     * Turns a colour code into a colour with resolveColor and applies it only if the code is
     * known. Example: 10 applies sushi_blue_400, while 99 resolves to the sentinel and leaves the
     * colour as it was.
     */
    public void setTextColorType(int n) {
        if ((n = NitroTextView.resolveColor(n)) == -2147483647) {
            return;
        }
        this.setTextColor(n);
    }

    /**
     * Null or empty text hides the view with GONE, which also frees its layout space. Otherwise
     * the view is made visible before the text is set, so a view hidden earlier reappears.
     */
    public void setTextOrHide(String string) {
        if (TextUtils.isEmpty(string)) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        this.setText(string);
    }

    public static interface ClickableSpanClickListener {
    }
}
