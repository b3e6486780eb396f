/*
 * Holds typed references to the views of one ticket snippet layout, so callers need no repeated
 * lookups. The static bind method finds each child of the given root by id and passes them in
 * order to the constructor, which copies them into final public fields. getRoot returns the root
 * that was given to bind. The field names differ from the ids they receive, so the constructor's
 * assignment order, not the names, decides which view each field holds.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.atom.ZTicketBackground;

public final class TicketSnippetBinding implements ViewBinding {

    /**
     * Receives the rightContainer view from bind.
     */
    public final LinearLayout container;

    /**
     * Receives the rightIcon view.
     */
    public final StaticIconView icon;

    /**
     * Receives the rightSubtitle view, while secondaryText receives rightTitle.
     */
    public final ZTextView primaryText;

    public final ZTextView secondaryText;

    /**
     * Receives bottomLeftTag, and secondTag receives bottomRightTag.
     */
    public final ZTag firstTag;

    public final ZTag secondTag;

    /**
     * Receives bottomButton.
     */
    public final ZButton button;

    /**
     * Receives bottomSeparator, while the bottomSeparator field receives bottomTagSeparator.
     */
    public final ZSeparator topSeparator;

    public final ZSeparator bottomSeparator;

    /**
     * Receives bottomContainerSpace.
     */
    public final Space space;

    /**
     * Receives ticketBg.
     */
    public final ZTicketBackground ticketBackground;

    /**
     * Receives middleContainer2Image.
     */
    public final ZRoundedImageView topImage;

    /**
     * Receives bottomContainerTitle.
     */
    public final StaticTextView titleText;

    /**
     * Receives middleContainer2Title.
     */
    public final StaticTextView subtitleText;

    /**
     * Receives middleContainerSubtitle.
     */
    public final StaticTextView detailText;

    /**
     * Receives middleContainerImage.
     */
    public final ZRoundedImageView bottomImage;

    /**
     * Receives middleContainerTitle.
     */
    public final StaticTextView middleText;

    /**
     * Receives topContainerImage.
     */
    public final ZRoundedImageView rightImage;

    /**
     * Receives topContainerSubtitle.
     */
    public final StaticTextView rightTitleText;

    /**
     * Receives topContainerTitle.
     */
    public final StaticTextView rightSubtitleText;

    /**
     * Receives topTitle.
     */
    public final StaticTextView rightDetailText;

    /**
     * The view passed to bind, which getRoot returns.
     */
    public final View rootView;

    /**
     * Receives bottomContainerBackground.
     */
    public final View contentView;

    /**
     * Arguments are matched only by position. Swapping two of the same type, such as the two ZTag
     * or the seven StaticTextView parameters, still compiles but wires the wrong view into a
     * field.
     */
    public TicketSnippetBinding(
            View view,
            ZButton zButton,
            View view2,
            Space space,
            StaticTextView staticTextView,
            ZTag zTag,
            ZTag zTag2,
            ZSeparator zSeparator,
            ZSeparator zSeparator2,
            ZRoundedImageView zRoundedImageView,
            StaticTextView staticTextView2,
            ZRoundedImageView zRoundedImageView2,
            StaticTextView staticTextView3,
            StaticTextView staticTextView4,
            LinearLayout linearLayout,
            StaticIconView staticIconView,
            ZTextView zTextView,
            ZTextView zTextView2,
            ZTicketBackground zTicketBackground,
            ZRoundedImageView zRoundedImageView3,
            StaticTextView staticTextView5,
            StaticTextView staticTextView6,
            StaticTextView staticTextView7) {
        this.rootView = view;
        this.container = linearLayout;
        this.icon = staticIconView;
        this.primaryText = zTextView;
        this.secondaryText = zTextView2;
        this.firstTag = zTag;
        this.secondTag = zTag2;
        this.button = zButton;
        this.topSeparator = zSeparator;
        this.bottomSeparator = zSeparator2;
        this.contentView = view2;
        this.space = space;
        this.ticketBackground = zTicketBackground;
        this.topImage = zRoundedImageView;
        this.titleText = staticTextView;
        this.subtitleText = staticTextView2;
        this.detailText = staticTextView3;
        this.bottomImage = zRoundedImageView2;
        this.middleText = staticTextView4;
        this.rightImage = zRoundedImageView3;
        this.rightTitleText = staticTextView5;
        this.rightSubtitleText = staticTextView6;
        this.rightDetailText = staticTextView7;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of layout_ticket_snippet_type_5 under rootView; the arguments follow the
     * constructor's order, which is the alphabetical order of the view ids.
     */
    public static TicketSnippetBinding bind(View rootView) {
        // findViewById returns null for an id that is not under rootView, and nothing checks for
        // it, so that field stays null. A view whose type differs from its parameter fails with
        // ClassCastException when the generic result is cast here.
        return new TicketSnippetBinding(
                rootView,
                rootView.findViewById(R.id.bottomButton),
                rootView.findViewById(R.id.bottomContainerBackground),
                rootView.findViewById(R.id.bottomContainerSpace),
                rootView.findViewById(R.id.bottomContainerTitle),
                rootView.findViewById(R.id.bottomLeftTag),
                rootView.findViewById(R.id.bottomRightTag),
                rootView.findViewById(R.id.bottomSeparator),
                rootView.findViewById(R.id.bottomTagSeparator),
                rootView.findViewById(R.id.middleContainer2Image),
                rootView.findViewById(R.id.middleContainer2Title),
                rootView.findViewById(R.id.middleContainerImage),
                rootView.findViewById(R.id.middleContainerSubtitle),
                rootView.findViewById(R.id.middleContainerTitle),
                rootView.findViewById(R.id.rightContainer),
                rootView.findViewById(R.id.rightIcon),
                rootView.findViewById(R.id.rightSubtitle),
                rootView.findViewById(R.id.rightTitle),
                rootView.findViewById(R.id.ticketBg),
                rootView.findViewById(R.id.topContainerImage),
                rootView.findViewById(R.id.topContainerSubtitle),
                rootView.findViewById(R.id.topContainerTitle),
                rootView.findViewById(R.id.topTitle));
    }
}
