/*
 * Holds the views of a share-details sheet: root layout, details list, dismiss image, header text
 * and a Material share button. A subclass supplies them and they are stored in final fields.
 * ViewDataBinding is told that no data fields are observed.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class AbstractShareDetailsBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final HPImageView dismissButton;
    @NonNull
    public final HPIconTextView headerText;
    @NonNull
    public final MaterialButton shareButton;

    /**
     * Every parameter has a distinct type, so the compiler rejects a misplaced argument here.
     */
    public AbstractShareDetailsBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, RecyclerView detailsList, HPImageView dismissButton,
            HPIconTextView headerText, MaterialButton shareButton) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.detailsList = detailsList;
        this.dismissButton = dismissButton;
        this.headerText = headerText;
        this.shareButton = shareButton;
    }
}
