/*
 * Binds either of two order-detail layouts to one set of slots: a list layout with container,
 * RecyclerView, empty-state view, progress bar and button, or a cancellation-request layout with
 * accept and reject buttons. bind picks the layout by what sits at btnAcceptCancellation, fills
 * the final slots through the matching constructor, then sets four non-final fields by lookup. The
 * same slot holds different widgets per layout, so code reading containerView, contentView,
 * statusView, indicatorView or endView must know which layout was bound.
 */
package com.application.services.partner.order.databinding;

import com.application.services.partner.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ProgressButtonView;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class OrderDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout in the list layout, the ProgressButtonView accept button in the
     * cancellation layout.
     */
    public final ViewGroup containerView;
    public final ImageView imageView;
    public final View contentView;
    /**
     * A NoContentView or a SushiTag, depending on the constructor.
     */
    public final View statusView;
    public final View indicatorView;
    public final SushiTextView firstTextView;
    public final SushiTextView secondTextView;
    public final View endView;

    public OrderDetailBinding(ConstraintLayout constraintLayout, ConstraintLayout containerLayout, ImageView imageView, RecyclerView recyclerView, NoContentView noContentView, ProgressBar progressBar, SushiTextView firstTextView, SushiTextView secondTextView, SushiButton sushiButton) {
        this.rootView = constraintLayout;
        this.containerView = containerLayout;
        this.imageView = imageView;
        this.contentView = recyclerView;
        this.statusView = noContentView;
        this.indicatorView = progressBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.endView = sushiButton;
    }

    /**
     * bind passes null for both guidelines, so indicatorView and endView are null whenever it
     * builds this variant.
     */
    public OrderDetailBinding(ConstraintLayout constraintLayout, ProgressButtonView progressButtonView, ZButton zButton, SushiTag sushiTag, Guideline startGuideline, Guideline endGuideline, ImageView imageView, SushiTextView firstTextView, SushiTextView secondTextView) {
        this.rootView = constraintLayout;
        this.containerView = progressButtonView;
        this.contentView = zButton;
        this.statusView = sushiTag;
        this.indicatorView = startGuideline;
        this.endView = endGuideline;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** A NoContentView in the list layout, the customer SushiTag in the button layout. */
    public View noContentView;

    /**
     * Set only by bind, after construction; these four fields stay null on a binding built
     * directly through either constructor, and also when the layout lacks the id.
     */
    public SushiTextView subtitleText;

    public SushiButton buttonView;

    public SushiTextView titleText;

    /**
     * Looks each view up by the id named like its field; a view the layout lacks stays null. A layout
     * holding the accept ProgressButtonView (the cancellation request sheet) gets the button variant,
     * whose reject button is buttonView.
     */
    public static OrderDetailBinding bind(View rootView) {
        View acceptButton = rootView.findViewById(R.id.btnAcceptCancellation);
        // instanceof is false for null, so a layout without btnAcceptCancellation, or with another
        // kind of view there, takes the list constructor.
        boolean buttons = acceptButton instanceof ProgressButtonView;
        OrderDetailBinding binding = buttons
                ? new OrderDetailBinding((ConstraintLayout) rootView, (ProgressButtonView) acceptButton, (ZButton) rootView.findViewById(R.id.btnRejectCancellationRequest), (SushiTag) rootView.findViewById(R.id.noContentView), (Guideline) null, (Guideline) null, (ImageView) rootView.findViewById(R.id.imageView), (SushiTextView) rootView.findViewById(R.id.firstTextView), (SushiTextView) rootView.findViewById(R.id.secondTextView))
                : new OrderDetailBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView.findViewById(R.id.containerLayout), (ImageView) rootView.findViewById(R.id.imageView), (RecyclerView) rootView.findViewById(R.id.recyclerView), (NoContentView) rootView.findViewById(R.id.noContentView), (ProgressBar) rootView.findViewById(R.id.progressBar), (SushiTextView) rootView.findViewById(R.id.firstTextView), (SushiTextView) rootView.findViewById(R.id.secondTextView), (SushiButton) rootView.findViewById(R.id.sushiButton));
        binding.noContentView = rootView.findViewById(R.id.noContentView);
        binding.subtitleText = rootView.findViewById(R.id.subtitleText);
        // In the cancellation layout buttonView gets the same reject button that contentView
        // already holds.
        binding.buttonView = rootView.findViewById(buttons ? R.id.btnRejectCancellationRequest : R.id.buttonView);
        binding.titleText = rootView.findViewById(R.id.titleText);
        return binding;
    }
}
