/*
 * Binds a status card layout. bind checks six ids under a ConstraintLayout root (the card, a
 * status tag, an icon text and three texts) and passes the views to the constructor, which stores
 * each in the field of its name. Any id that gives null stops the chain and throws with that id's
 * resource name.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class StatusTagCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardView;
    public final SushiTag tagStatus;
    public final SushiIconTextView iconText;
    public final SushiTextView subtitleText;
    public final SushiTextView tagText;
    public final SushiTextView titleText;

    public static StatusTagCardBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int variant = R.id.card;
        // The checks are nested, so each later id is tried only after every earlier one resolved.
        // The order card, tagStatus, tvIcon, tvSubtitle, tvTag, tvTitle decides which absent id is
        // reported when several are absent.
        MaterialCardView cardView = (MaterialCardView) l0.N(R.id.card, rootView);
        if (cardView != null) {
            variant = R.id.tagStatus;
            SushiTag tagStatus = (SushiTag) l0.N(R.id.tagStatus, rootView);
            if (tagStatus != null) {
                variant = R.id.tvIcon;
                SushiIconTextView iconText = (SushiIconTextView) l0.N(R.id.tvIcon, rootView);
                if (iconText != null) {
                    variant = R.id.tvSubtitle;
                    SushiTextView subtitleText = (SushiTextView) l0.N(R.id.tvSubtitle, rootView);
                    if (subtitleText != null) {
                        variant = R.id.tvTag;
                        SushiTextView tagText = (SushiTextView) l0.N(R.id.tvTag, rootView);
                        if (tagText != null) {
                            variant = R.id.tvTitle;
                            SushiTextView titleText = (SushiTextView) l0.N(R.id.tvTitle, rootView);
                            if (titleText != null) {
                                // The root is cast to ConstraintLayout only once all six views are
                                // found.
                                return new StatusTagCardBinding((ConstraintLayout) rootView, cardView, tagStatus, iconText, subtitleText, tagText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // For example, with card and tagStatus present but tvIcon absent, variant is R.id.tvIcon
        // here and the message ends in id/tvIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(variant)));
    }

    public StatusTagCardBinding(ConstraintLayout rootLayout, MaterialCardView cardView, SushiTag tagStatus, SushiIconTextView iconText, SushiTextView subtitleText, SushiTextView tagText, SushiTextView titleText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.tagStatus = tagStatus;
        this.iconText = iconText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        // Returns the root passed to the constructor, which is the view bind received.
        return rootLayout;
    }
}
