package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Base binding of the web page activity (activity_hp_web_page): its header images, the web view
 * with its progress bar, and the CTA container with its text.
 */
public abstract class WebPageActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final HPImageView backImage;
    @NonNull
    public final HPImageView closeImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    public WebPageActivityBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final HPImageView backImage
        , @NonNull final HPImageView closeImage
        , @NonNull final ConstraintLayout container
        , @NonNull final HPTextView titleText
        , @NonNull final WebView webView
        , @NonNull final ProgressBar progressBar
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.container = container;
        this.titleText = titleText;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
