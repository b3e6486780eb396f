/*
 * Holds a logo image, a web view and a progress bar, and can inflate its layout through data
 * binding.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class WebPageBinding3 extends ViewDataBinding {

    public final HPImageView logoImage;

    public final ProgressBar loadingIndicator;

    public final WebView contentWebView;

    /**
     * Arguments arrive as logo, web view, then progress bar, an order unlike the field
     * declarations. All three types differ, so a swap fails to compile.
     */
    public WebPageBinding3(java.lang.Object _bindingComponent,
                           android.view.View _root,
                           HPImageView logoImage,
                           WebView contentWebView,
                           ProgressBar loadingIndicator) {
        // The 0 tells the base class there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.contentWebView = contentWebView;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Inflates activity_rupifi_web_view and binds it with the default binding component.
     */
    public static WebPageBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to this class, so the layout's generated binding must extend it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_rupifi_web_view, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
