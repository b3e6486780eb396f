/*
 * Abstract binding for a media tile that keeps its container, hero media view, title and subtitle
 * as final fields. The constructor takes the binding component last, moves it to the front for the
 * base constructor, and reserves no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

abstract public class MediaTileBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final HPMediaView heroHpmv;
    public final HPIconTextView subTitle;
    public final ConstraintLayout tile;
    public final HPIconTextView title;

    static {
        NONE = 0;
    }

    public MediaTileBinding(View _root, ConstraintLayout tile, HPIconTextView subTitle, HPIconTextView title, HPMediaView heroHpmv, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.tile = tile;
        this.heroHpmv = heroHpmv;
        this.subTitle = subTitle;
        this.title = title;
    }

}
