package com.application.services.partner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * View binding for the bottom container of a story page (title, subtitles, image, rating and the
 * close icon); each view is stored under the name of its id.
 */
public final class StoryBottomContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ZTextView bottomLeftText;
    public final ZTextView bottomRightText;
    public final View clickContainer;
    public final ZRoundedImageView containerImage;
    public final ZTextView containerSubtitle;
    public final ZTextView containerSubtitle2;
    public final View containerSubtitleDivider;
    public final View containerSubtitleDivider2;
    public final ZTextView containerTitle;
    public final RatingSnippetItem ratingSnippetItem;
    public final ZIconFontTextView topRightCloseIcon;

    public StoryBottomContainerBinding(ConstraintLayout root, ZTextView bottomLeftText, ZTextView bottomRightText, View clickContainer, ZRoundedImageView containerImage, ZTextView containerSubtitle, ZTextView containerSubtitle2, View containerSubtitleDivider, View containerSubtitleDivider2, ZTextView containerTitle, RatingSnippetItem ratingSnippetItem, ZIconFontTextView topRightCloseIcon) {
        this.root = root;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
        this.clickContainer = clickContainer;
        this.containerImage = containerImage;
        this.containerSubtitle = containerSubtitle;
        this.containerSubtitle2 = containerSubtitle2;
        this.containerSubtitleDivider = containerSubtitleDivider;
        this.containerSubtitleDivider2 = containerSubtitleDivider2;
        this.containerTitle = containerTitle;
        this.ratingSnippetItem = ratingSnippetItem;
        this.topRightCloseIcon = topRightCloseIcon;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
