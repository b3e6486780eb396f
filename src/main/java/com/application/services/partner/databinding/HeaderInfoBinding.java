/*
 * Holds the views of a header screen, a toolbar, left and right images, a Group and several text
 * views, all handed in through the constructor and exposed as public final fields, with the
 * ConstraintLayout as root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderInfoBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivLeft;

    public final ImageView ivRight;

    public final SushiTextView leftSubText1;

    public final ImageView leftSubText2;

    /**
     * A ConstraintLayout Group sets visibility for the views it references as one unit; here it is
     * stored like any other view.
     */
    public final Group leftSubText4;

    public final Toolbar toolbar;

    public final SushiTextView txtHeaderMsg;

    public final SushiTextView txtHeaderOrderProcessing;

    public final SushiTextView txtHeaderSubMsg;

    public final SushiTextView txtHeading;

    public final SushiTextView txtProcessingTime;

    public final SushiTextView txtInfo;

    /**
     * The constructor is the only way to build this binding: it checks nothing and stores each
     * argument as given, a null included.
     */
    public HeaderInfoBinding(ConstraintLayout rootView, ImageView ivLeft,
            ImageView ivRight, SushiTextView leftSubText1, ImageView leftSubText2,
            Group leftSubText4, Toolbar toolbar, SushiTextView txtHeaderMsg,
            SushiTextView txtHeaderOrderProcessing, SushiTextView txtHeaderSubMsg,
            SushiTextView txtHeading, SushiTextView txtProcessingTime, SushiTextView txtInfo) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.leftSubText1 = leftSubText1;
        this.leftSubText2 = leftSubText2;
        this.leftSubText4 = leftSubText4;
        this.toolbar = toolbar;
        this.txtHeaderMsg = txtHeaderMsg;
        this.txtHeaderOrderProcessing = txtHeaderOrderProcessing;
        this.txtHeaderSubMsg = txtHeaderSubMsg;
        this.txtHeading = txtHeading;
        this.txtProcessingTime = txtProcessingTime;
        this.txtInfo = txtInfo;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
