/*
 * Holds final references to the child views of one layout so callers can reach them without
 * looking each one up by id. The constructor receives every view already located. It hands the
 * binding component and root to ViewDataBinding and copies each view into its field. Nothing here
 * reads or changes the views afterwards, so a concrete subclass must find the views and pass them
 * in.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AppModeBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout bodyLayout;
    public final ZRoundedImageView avatarImage;
    public final LinearLayoutCompat actionRow;
    public final ZTextView titleView;
    public final HPIconTextView closeIcon;
    public final LinearLayoutCompat footerRow;
    public final ZIconFontTextView iconText;
    public final ZTextView subtitleText;
    public final ZTextView priceText;
    public final HPImageView badgeImage;
    public final HPImageView imageOne;
    public final HPImageView imageTwo;
    public final HPImageView imageThree;
    public final HPCartV2TabWidgetView cartTabWidget;
    public final ConstraintLayout contentLayout;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Space spacer;
    public final HPImageView headerImage;

    /**
     * Views are matched by position, and the parameter order differs from the field order. The
     * third argument becomes headerImage and the fourteenth, a Space, becomes spacer. Because of
     * this, swapping two arguments of the same type still compiles but wires the wrong view.
     */
    public AppModeBinding(Object _bindingComponent, View _root, HPImageView header, HPCartV2TabWidgetView cartTabWidget2, ConstraintLayout content, Guideline start, Guideline end, HPImageView one, HPImageView two, HPImageView three, ZRoundedImageView avatar, LinearLayoutCompat actionRow2, ZTextView title, Space center, ConstraintLayout body, HPIconTextView close, LinearLayoutCompat footerRow2, ZIconFontTextView iconText2, ZTextView subtitleText2, ZTextView priceText2, HPImageView badge) {
        // The 0 is the number of observable fields this binding tracks, so no change listeners are
        // registered through the base class.
        super(_bindingComponent, _root, 0);
        this.headerImage = header;
        this.cartTabWidget = cartTabWidget2;
        this.contentLayout = content;
        this.startGuideline = start;
        this.endGuideline = end;
        this.imageOne = one;
        this.imageTwo = two;
        this.imageThree = three;
        this.avatarImage = avatar;
        this.actionRow = actionRow2;
        this.titleView = title;
        this.spacer = center;
        this.bodyLayout = body;
        this.closeIcon = close;
        this.footerRow = footerRow2;
        this.iconText = iconText2;
        this.subtitleText = subtitleText2;
        this.priceText = priceText2;
        this.badgeImage = badge;
    }
}
