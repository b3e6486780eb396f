/*
 * A text button built on FrameLayout: it inflates text_button_layout into itself and styles the
 * button_text child from its fields for text, colour, size type, all-caps and ellipsizing. The XML
 * constructors read attributes before inflating, so the first updateView pass already shows the
 * XML values. The Context-only constructor keeps the defaults, which are the accent colour and
 * size type 0. Most setters change a field and then call updateView. updateView finds the child
 * again and reapplies every field, so the fields are what survive a re-inflation.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.services.partner.R;
import com.zomato.android.zcommons.ZCommonsAttrs;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

@Deprecated
public class ZTextButton extends FrameLayout {

    /**
     * Holds the root returned by inflate with attachToRoot set to true, which is this button
     * itself.
     */
    public View layoutView;
    public ZBaseTextView textView;
    public String buttonText = "";
    public boolean allCaps = false;
    /**
     * Becomes true once all-caps was chosen explicitly, either because the XML attribute is
     * present or because setAllCaps was called; after that, setTextSize stops overriding allCaps.
     */
    public boolean textSizeSet = false;
    public int textSizeType = 0;
    /**
     * 0 gives multi-line text with no ellipsis; 1 to 4 give a single line truncated at the start,
     * middle, end or as a marquee; any other value leaves the view unchanged.
     */
    public int ellipsizeType = 0;
    public int textColor;

    public ZTextButton(Context context) {
        super(context);
        textColor = ViewUtils2.getAccentColor(getContext());
        inflateLayout();
    }

    /**
     * Applies the dimension for textSizeType in pixels and a font face, which is 0 for type 3 and
     * 2 for the others. Unless textSizeSet is true, it also picks the all-caps default, true only
     * for type 0. For example, a Context-only button starts uppercase, and switching it to type 1
     * makes it mixed case again. Other type values change nothing.
     */
    private void setTextSize(ZBaseTextView textView) {
        switch (textSizeType) {
            case 0: //10
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_ten));
                textView.setFontfaceType(2);
                if (!textSizeSet) {
                    allCaps = true;
                }
                break;

            case 1:
                // 16
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_sixteen));
                textView.setFontfaceType(2);
                if (!textSizeSet) {
                    allCaps = false;
                }
                break;

            case 2:
                // 13
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_thirteen));
                textView.setFontfaceType(2);
                if (!textSizeSet) {
                    allCaps = false;
                }
                break;

            case 3:
                // 15
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(0);
                if (!textSizeSet) {
                    allCaps = false;
                }
                break;

            case 4:
                // 15
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(2);
                if (!textSizeSet) {
                    allCaps = false;
                }
                break;

            case 5:
                // 14
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.internal_textview_fourteen));
                textView.setFontfaceType(2);
                if (!textSizeSet) {
                    allCaps = false;
                }
                break;
        }
    }


    /**
     * Reads indices 0 to 4 of ZCommonsAttrs.ATTRS_SEPTENARY into the fields. It must run before
     * inflateLayout so that the first updateView uses them.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ZCommonsAttrs.ATTRS_SEPTENARY);
        this.buttonText = typedArray.getString(3);
        this.textColor = typedArray.getColor(1, ViewUtils2.getAccentColor(getContext()));
        this.textSizeType = typedArray.getInt(4, 0);
        this.allCaps = typedArray.getBoolean(0, false);
        // Tests whether the attribute is present rather than what it holds, so an explicit false
        // still counts as a choice and beats the size-type default.
        this.textSizeSet = typedArray.hasValue(0);
        this.ellipsizeType = typedArray.getInt(2, 0);
        typedArray.recycle();
    }

    public final void inflateLayout() {
        // Clears earlier children so that repeated calls do not stack one layout on another.
        removeAllViews();
        layoutView = LayoutInflater.from(getContext()).inflate(R.layout.text_button_layout, this, true);
        updateView();
        // Drops touches while another window covers this view.
        setFilterTouchesWhenObscured(true);
    }

    public ZTextView getZTextView() {
        return textView;
    }

    public final void updateView() {
        if (layoutView != null) {
            textView = (ZBaseTextView) layoutView.findViewById(R.id.button_text);
            // Null or empty text keeps whatever text the layout or an earlier call left on the
            // child.
            if (!TextUtils.isEmpty(buttonText)) {
                textView.setText(buttonText);
            }
            // Must come before setAllCaps below, because it may change allCaps for the current
            // size type in this same pass.
            setTextSize(textView);
            textView.setTextColor(textColor);
            if (textView != null) {
                switch (ellipsizeType) {
                    case 0:
                        textView.setEllipsize(null);
                        textView.setSingleLine(false);
                        break;
                    case 1:
                        textView.setEllipsize(TextUtils.TruncateAt.START);
                        textView.setSingleLine(true);
                        break;

                    case 2:
                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        textView.setSingleLine(true);
                        break;

                    case 3:
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        break;

                    case 4:
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        textView.setSingleLine(true);
                        break;
                }
            }
            textView.setAllCaps(allCaps);

        }
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        inflateLayout();
    }

    /**
     * Marks the choice as explicit so that later size-type changes keep this value.
     */
    public void setAllCaps(boolean status) {
        this.allCaps = status;
        this.textSizeSet = true;
        updateView();
    }

    /**
     * Null or empty text is ignored here, unlike setText, which writes any value.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            buttonText = text;
            updateView();
        }
    }

    /**
     * Stores the colour for later updateView passes and, if the child exists, applies it at once
     * without reapplying the other fields.
     */
    public void setColor(int color) {
        textColor = color;
        if (layoutView != null) {
            TextView buttonText = (ZBaseTextView) layoutView.findViewById(R.id.button_text);
            if (buttonText != null) {
                buttonText.setTextColor(color);
            }
        }
    }

    /**
     * Writes straight to the cached child and skips updateView. An empty value stored here is
     * skipped by later updateView passes, which leave the child's current text in place.
     */
    public void setText(String buttonText) {
        this.buttonText = buttonText;
        textView.setText(buttonText);
    }

    /**
     * setTextSize applies the size and font face. updateView then runs it again and also applies
     * the all-caps default the new type chose.
     */
    public void setTextSizeType(int sizeType) {
        this.textSizeType = sizeType;
        setTextSize(textView);
        updateView();
    }


}
