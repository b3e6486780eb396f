package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of a dish row's image instruction (the cake image block): its title, subtitle
 * and the image at its end.
 */
public final class ImageInstructionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiTextView tvImageInstTitle;

    public final SushiTextView tvImageInstSubTitle;

    public final ImageView imageInstIvEnd;

    public ImageInstructionBinding(@NonNull ConstraintLayout rootView, SushiTextView tvImageInstTitle, SushiTextView tvImageInstSubTitle, ImageView imageInstIvEnd) {
        this.rootView = rootView;
        this.tvImageInstTitle = tvImageInstTitle;
        this.tvImageInstSubTitle = tvImageInstSubTitle;
        this.imageInstIvEnd = imageInstIvEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageInstructionBinding bind(@NonNull View rootView) {
        SushiTextView tvImageInstTitle = rootView.findViewById(R.id.tvImageInstTitle);
        SushiTextView tvImageInstSubTitle = rootView.findViewById(R.id.tvImageInstSubTitle);
        ImageView imageInstIvEnd = rootView.findViewById(R.id.imageInstIvEnd);
        return new ImageInstructionBinding((ConstraintLayout) rootView, tvImageInstTitle, tvImageInstSubTitle, imageInstIvEnd);
    }
}
