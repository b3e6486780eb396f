/*
 * Shows link text above an underline view, styled by one of seven numbered presets. Each
 * constructor reads any XML attributes into the public fields, then inflateLayout removes all
 * children, inflates the layout into this view and calls applyStyle. applyStyle looks up the text
 * and underline views and applies the chosen preset's text type, color and underline drawable. The
 * text setter reinflates the layout, while the type and color setters restyle the existing views
 * in place. Nothing is styled while linkText is empty, so linkTextView stays null until then.
 */
package com.zomato.ui.lib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.application.services.partner.R;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.Styleable;
import com.zomato.ui.lib.utils.DrawableUtils;

/**
 * The fields are public, but applyStyle reads them only when it runs, so writing a field directly
 * shows no change until a later applyStyle or inflateLayout.
 */
@Deprecated
public class ZLinkButton extends FrameLayout {

    public int textSize;
    public int linkColor;
    public int underlineColor;
    /**
     * Empty or null text makes applyStyle return before it touches any view, so a button built
     * with the context-only constructor stays unstyled until setLinkText gives it text.
     */
    public String linkText = "";
    public View linkLayout, dashedLine;
    public ZTextView linkTextView;
    /**
     * Selects the preset in applyStyle; a value outside 0 to 6 keeps the inflated text type and
     * color but still sets the text and maxLines.
     */
    public int styleType = 0;
    /**
     * Only preset 5 reads this; every other preset passes its own fixed type.
     */
    public int textViewType = 11;
    /**
     * 0, the attribute default, means no line limit is applied.
     */
    public int maxLines;

    public ZLinkButton(Context context) {
        super(context);
        inflateLayout();
    }

    public ZLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZLinkButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        inflateLayout();
    }

    /**
     * Indices follow the order of Styleable.LINK_BUTTON. A missing color defaults to -1, which as
     * an ARGB int is opaque white, and a missing size falls back to dimen_10. The array is
     * recycled before inflateLayout, so every value must be read first.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.LINK_BUTTON);
        linkText = typedArray.getString(3);
        styleType = typedArray.getInt(0, 0);
        textSize = typedArray.getDimensionPixelSize(4
                , getResources().getDimensionPixelSize(R.dimen.dimen_10));
        linkColor = typedArray.getColor(1, -1);
        underlineColor = typedArray.getColor(5, -1);
        maxLines = typedArray.getInt(2, 0);
        typedArray.recycle();
        inflateLayout();
    }

    public final void inflateLayout() {
        removeAllViews();
        final Context c = getContext();
        // With attachToRoot set to true, inflate returns the root, so linkLayout is this button
        // itself and findViewById searches the freshly inflated children.
        linkLayout = LayoutInflater.from(c).inflate(R.layout.link_button_layout, this, true);
        applyStyle();
        // Touches that arrive while another window covers this one are dropped.
        setFilterTouchesWhenObscured(true);
    }

    public final void applyStyle() {
        if (linkLayout == null || TextUtils.isEmpty(linkText)) {
            return;
        }
        linkTextView = (ZTextView) linkLayout.findViewById(R.id.link_textview);
        dashedLine = linkLayout.findViewById(R.id.dashed_line);
        switch (styleType) {
            case 0:
                linkTextView.setTextViewType(11);
                linkTextView.setTextColor(getResources().getColor(R.color.z_color_grey));
                dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 1:
                linkTextView.setTextViewType(14);
                linkTextView.setTextColor(getResources().getColor(R.color.z_text_color));
                dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 2:
                linkTextView.setTextViewType(12);
                linkTextView.setTextColor(getResources().getColor(R.color.z_text_color));
                dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 3:
                linkTextView.setTextColor(getResources().getColor(R.color.sushi_grey_600));
                linkTextView.setTextViewType(24);
                dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 4:
                linkTextView.setTextColor(getResources().getColor(R.color.sushi_white));
                linkTextView.setTextViewType(24);
                // mutate gives this view its own copy of the drawable, so changing its stroke
                // leaves the shared dashed_line used elsewhere unchanged.
                LayerDrawable layerDrawable =
                        (LayerDrawable) getResources().getDrawable(R.drawable.dashed_line).mutate();
                GradientDrawable pDottedDrawable = (GradientDrawable) layerDrawable
                        .findDrawableByLayerId(R.id.dashed_line);
                // 1dp wide, white, with 10px dashes and 5px gaps.
                pDottedDrawable.setStroke(ViewUtils2.intDpToPxContext(1, getContext()),
                        getResources().getColor(R.color.sushi_white), 10, 5);
                dashedLine.setBackground(layerDrawable);
                break;
            case 5:
                // Preset 5 is the only preset driven by textSize, linkColor, underlineColor and
                // textViewType, and its underline uses 5px dashes with 5px gaps.
                linkTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                linkTextView.setTextColor(linkColor);
                linkTextView.setTextViewType(textViewType);
                LayerDrawable layerDrawable1 =
                        (LayerDrawable) getResources().getDrawable(R.drawable.dashed_line).mutate();
                GradientDrawable pDottedDrawable1 = (GradientDrawable) layerDrawable1
                        .findDrawableByLayerId(R.id.dashed_line);
                pDottedDrawable1.setStroke(ViewUtils2.intDpToPxContext(1,
                        getContext()), underlineColor, 5, 5);
                dashedLine.setBackground(layerDrawable1);
                break;
            case 6:
                linkTextView.setAllCaps(true);
                linkTextView.setTextViewType(21);
                linkTextView.setTextColor(ThemeUtils.getColorFromAttr(R.attr.brandColor, getContext()));
                dashedLine.setBackground(getResources().getDrawable(R.drawable.red_dashed_line));
                break;

            default:
                break;
        }
        // The text is set after the switch, so it is shown with whatever type and color the chosen
        // case applied.
        linkTextView.setText(linkText);
        if (maxLines > 0) {
            linkTextView.setMaxLines(maxLines);
        }
        // Because linkLayout is this view, the ripple tinted from color_background_primary becomes
        // the whole button's foreground.
        setFeedback(linkLayout);
    }

    /**
     * Rebuilds the child views instead of restyling them, so drawables added earlier through
     * setDrawableStart or setDrawableEnd stay on the discarded text view.
     */
    public void setLinkText(String text) {
        this.linkText = text;
        inflateLayout();
    }

    /**
     * Visible only with preset 5; restyles the current views without reinflating.
     */
    public void setTextViewType(int type) {
        this.textViewType = type;
        applyStyle();
    }

    private void setFeedback(final View itemView) {
        itemView.setForeground(DrawableUtils.createRippleDrawable(
                ThemeUtils.getColorFromAttr(R.attr.color_background_primary, itemView.getContext()), null, null));
    }

    /**
     * As with setTextViewType, only preset 5 reads this color.
     */
    public void setLinkColor(int color) {
        linkColor = color;
        applyStyle();
    }

    /**
     * Only preset 5 applies this color, to the underline's dashed stroke.
     */
    public void setLinkUnderlineColor(int color) {
        underlineColor = color;
        applyStyle();
    }

    /**
     * linkTextView is assigned only by applyStyle running with non-empty text, so that must have
     * happened before this call.
     */
    public void setDrawableStart(String icon) {
        linkTextView.setTextDrawableStart(icon);
    }

    public void setDrawableEnd(String icon) {
        linkTextView.setTextDrawableEnd(icon);
    }
}
