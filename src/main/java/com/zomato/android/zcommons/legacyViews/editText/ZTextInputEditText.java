/*
 * An input field based on TextInputEditText that switches to the theme's medium font when
 * constructed. setFontFace maps 1, 2 and 3 to the theme's regular, semi-bold and medium font
 * attributes. setMaxLength caps how many characters the field accepts.
 */
package com.zomato.android.zcommons.legacyViews.editText;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.utils.theme.ThemeUtils;

public class ZTextInputEditText extends TextInputEditText {
    public ZTextInputEditText(Context context) {
        super(context);
        setFontFace(3);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFace(3);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontFace(3);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackActionListener(OnBackActionListener listener) {}

    // 1: regular, 2: semi bold, 3: medium
    public void setFontFace(int sizeType) {
        // Values other than 1 to 3 leave the current typeface unchanged.
        switch (sizeType) {
            case 1:
                this.setTypeface(ThemeUtils.getFontTypeface(R.attr.fontFamilyRegular, getContext()));
            break;
            case 2:
                this.setTypeface(ThemeUtils.getFontTypeface(R.attr.fontFamilySemiBold, getContext()));
            break;
            case 3:
                this.setTypeface(ThemeUtils.getFontTypeface(R.attr.fontFamilyMedium, getContext()));
                break;
        }
    }

    public void setMaxLength(int maxLength) {
        // Replaces the whole filter list, so any filters set earlier are dropped. For example,
        // setMaxLength(10) keeps the input to at most 10 characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        setFilters(FilterArray);
    }
}
