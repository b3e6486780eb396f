package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

/**
 * Base holder for a title and subtitle pair of static text views.
 */
public abstract class StaticTextPairBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final StaticTextView subtitleText ;
    public final StaticTextView titleText ;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Both parameters share a type; order decides which view is the title.
     */
    public StaticTextPairBinding (Object _bindingComponent, View _root
            , StaticTextView titleText, StaticTextView subtitleText
    ) {
        // No local fields observed.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
