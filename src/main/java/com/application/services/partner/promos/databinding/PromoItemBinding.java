/*
 * Binds a status row whose ConstraintLayout root holds a nested info section, an animation view
 * and three text views. bind finds each child by id and hands the nested section's view to
 * AdsDetailsInfoBinding.bind. It then passes the results to the constructor, which stores each of
 * the five children under two names. getRoot returns the root.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;
import com.airbnb.lottie.LottieAnimationView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AdsDetailsInfoBinding headerSection;
    public final LottieAnimationView animationView;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView captionText;
    /** The fields under the layout's view ids (ads_campaign_creation_status_view). */
    public final AdsDetailsInfoBinding adsDetailsInfo;
    public final LottieAnimationView statusImage;
    public final SushiTextView tvTitle;
    public final SushiTextView tvPaymentStatusMsg;
    public final SushiTextView tvPaymentStatusSubtitleMsg;

    /**
     * Each argument is stored twice, for example animationView in both animationView and
     * statusImage. The paired fields are final and set together, so they always refer to the same
     * view, even when this constructor is called directly.
     */
    public PromoItemBinding(ConstraintLayout rootLayout, AdsDetailsInfoBinding headerSection, LottieAnimationView animationView, SushiTextView titleText, SushiTextView subtitleText, SushiTextView captionText) {
        super();
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.adsDetailsInfo = headerSection;
        this.statusImage = animationView;
        this.tvTitle = titleText;
        this.tvPaymentStatusMsg = subtitleText;
        this.tvPaymentStatusSubtitleMsg = captionText;
    }

    /** Binds the campaign creation status row; a missing view fails with its id. */
    public static PromoItemBinding bind(View rootView) {
        int id_;
        // The labeled block lets any failed lookup jump straight to the error code below, with id_
        // still holding the id just tried.
        missingId: {
            id_ = R.id.adsDetailsInfo;
            View adsDetailsInfo = ViewBindings.findChildViewById(rootView, id_);
            if (adsDetailsInfo == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining four
            // views are checked.
            AdsDetailsInfoBinding headerSection = AdsDetailsInfoBinding.bind(adsDetailsInfo);
            id_ = R.id.statusImage;
            LottieAnimationView statusImage = ViewBindings.findChildViewById(rootView, id_);
            if (statusImage == null) {
                break missingId;
            }
            id_ = R.id.tvTitle;
            SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
            if (tvTitle == null) {
                break missingId;
            }
            id_ = R.id.tvPaymentStatusMsg;
            SushiTextView tvPaymentStatusMsg = ViewBindings.findChildViewById(rootView, id_);
            if (tvPaymentStatusMsg == null) {
                break missingId;
            }
            id_ = R.id.tvPaymentStatusSubtitleMsg;
            SushiTextView tvPaymentStatusSubtitleMsg = ViewBindings.findChildViewById(rootView, id_);
            if (tvPaymentStatusSubtitleMsg == null) {
                break missingId;
            }
            // The last three arguments are all SushiTextView, so their order alone, not their
            // type, decides which view becomes tvTitle, tvPaymentStatusMsg and
            // tvPaymentStatusSubtitleMsg. The root cast throws ClassCastException unless the root
            // is a ConstraintLayout.
            return new PromoItemBinding((ConstraintLayout) rootView, headerSection, statusImage, tvTitle,
                    tvPaymentStatusMsg, tvPaymentStatusSubtitleMsg);
        }
        // Example: if tvTitle is absent, id_ was set to R.id.tvTitle just before the failing
        // check, so the exception message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
