/*
 * Serves several order sheets with one binding: sixteen slots set through the constructor plus
 * seventeen named fields set afterwards, each filled by findViewById on the root. None of the
 * lookups is null-checked, so views the bound sheet lacks stay null and callers must test each
 * field they use.
 */
package com.application.services.partner.order.databinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

import com.application.services.partner.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class VideoOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ZButton primaryButton;
    public final ZButton secondaryButton;
    public final Group firstGroup;
    public final Group secondGroup;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final LineSeparator lineSeparator;
    public final SushiTextView firstTextView;
    public final SushiTextView secondTextView;
    public final SushiTextView thirdTextView;
    public final SushiTextView fourthTextView;
    public final SushiTextView fifthTextView;
    /**
     * Shows media only once a Player is set on it, which this binding never does.
     */
    public final PlayerView playerView;

    public VideoOrderBinding(ConstraintLayout constraintLayout, ZButton primaryButton, ZButton secondaryButton, Group firstGroup, Group secondGroup, ImageView firstImageView, ImageView secondImageView, ProgressBar progressBar, RecyclerView recyclerView, View contentView, LineSeparator lineSeparator, SushiTextView firstTextView, SushiTextView secondTextView, SushiTextView thirdTextView, SushiTextView fourthTextView, SushiTextView fifthTextView, PlayerView playerView) {
        this.rootView = constraintLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.lineSeparator = lineSeparator;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.playerView = playerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Not final and not set by the constructor: these fields stay null on an instance built
     * directly, and bind fills them only after construction.
     */
    public SushiTextView tvRefundQuestion;

    public ImageView closeIcon;

    public View grpButtons;

    public View separatorLine;

    public SushiTextView tvGuideTitle;

    public RecyclerView rvSteps;

    public SushiTextView tvNote;

    /**
     * Typed as View, unlike the playerView slot, so callers cast it before using any player
     * method.
     */
    public View videoPlayerView;

    public View separatorTop;

    public ImageView ivBanner;

    public SushiButton btnSolid;

    public SushiButton btnOutline;

    public View grpProgressbar;

    public ProgressBar pbRefund;

    public SushiTextView tvCancel;

    public ImageView ivBottomBanner;

    public SushiTextView tvDescHeader;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static VideoOrderBinding bind(View rootView) {
        // Every cast runs on a raw findViewById result: a missing id gives null, a view of another
        // type throws ClassCastException. The (View) cast on contentView never fails.
        VideoOrderBinding binding = new VideoOrderBinding((ConstraintLayout) rootView, (ZButton) rootView.findViewById(R.id.primaryButton), (ZButton) rootView.findViewById(R.id.secondaryButton), (Group) rootView.findViewById(R.id.firstGroup), (Group) rootView.findViewById(R.id.secondGroup), (ImageView) rootView.findViewById(R.id.firstImageView), (ImageView) rootView.findViewById(R.id.secondImageView), (ProgressBar) rootView.findViewById(R.id.progressBar), (RecyclerView) rootView.findViewById(R.id.recyclerView), (View) rootView.findViewById(R.id.contentView), (LineSeparator) rootView.findViewById(R.id.lineSeparator), (SushiTextView) rootView.findViewById(R.id.firstTextView), (SushiTextView) rootView.findViewById(R.id.secondTextView), (SushiTextView) rootView.findViewById(R.id.thirdTextView), (SushiTextView) rootView.findViewById(R.id.fourthTextView), (SushiTextView) rootView.findViewById(R.id.fifthTextView), (PlayerView) rootView.findViewById(R.id.playerView));
        // findViewById's generic return type is inferred from each field, so an implied cast
        // throws ClassCastException at runtime when the view differs.
        binding.tvRefundQuestion = rootView.findViewById(R.id.tvRefundQuestion);
        binding.closeIcon = rootView.findViewById(R.id.closeIcon);
        binding.grpButtons = rootView.findViewById(R.id.grpButtons);
        binding.separatorLine = rootView.findViewById(R.id.separatorLine);
        binding.tvGuideTitle = rootView.findViewById(R.id.tvGuideTitle);
        binding.rvSteps = rootView.findViewById(R.id.rvSteps);
        binding.tvNote = rootView.findViewById(R.id.tvNote);
        binding.videoPlayerView = rootView.findViewById(R.id.videoPlayerView);
        binding.separatorTop = rootView.findViewById(R.id.separatorTop);
        binding.ivBanner = rootView.findViewById(R.id.ivBanner);
        binding.btnSolid = rootView.findViewById(R.id.btnSolid);
        binding.btnOutline = rootView.findViewById(R.id.btnOutline);
        binding.grpProgressbar = rootView.findViewById(R.id.grpProgressbar);
        binding.pbRefund = rootView.findViewById(R.id.pbRefund);
        binding.tvCancel = rootView.findViewById(R.id.tvCancel);
        binding.ivBottomBanner = rootView.findViewById(R.id.ivBottomBanner);
        binding.tvDescHeader = rootView.findViewById(R.id.tvDescHeader);
        // Returns without checking any field; only a type mismatch, never a missing view, stops
        // bind.
        return binding;
    }
}
