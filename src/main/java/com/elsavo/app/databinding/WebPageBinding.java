/*
 * Holds the views of a web page screen: a header with back, close and title, a print-invoice
 * action, the WebView and its progress bar. Because the class is abstract, a concrete subclass
 * must supply every view to the constructor, which stores each one in a public final field for
 * direct access.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class WebPageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Zero observable fields, the same count as the 0 passed to ViewDataBinding below.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final HPImageView backImage;
    @NonNull
    public final HPImageView closeImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final HPTextView headerTitle;
    @NonNull
    public final HPIconTextView printInvoice;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar webviewProgressContainer;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public WebPageBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final HPImageView backImage
        , @NonNull final HPImageView closeImage
        , @NonNull final ConstraintLayout container
        , @NonNull final ConstraintLayout headerContainer
        , @NonNull final HPTextView headerTitle
        , @NonNull final HPIconTextView printInvoice
        , @NonNull final WebView webView
        , @NonNull final ProgressBar webviewProgressContainer
    ) {
        // The third argument is the local field count. At 0, ViewDataBinding holds no slots for
        // observable-field listeners on this binding.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.container = container;
        this.headerContainer = headerContainer;
        this.headerTitle = headerTitle;
        this.printInvoice = printInvoice;
        this.webView = webView;
        this.webviewProgressContainer = webviewProgressContainer;
    }
}
