/*
 * Abstract binding that holds a radio-option row's container, radio button, label and divider as
 * public final fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class RadioOptionBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final HPIconTextView labelText;

    public final MaterialRadioButton radioButton;

    public final View divider;
/**
 * The literal 0 is the observable-field count, so the library watches no fields; the views are
 * stored as received.
 */
public RadioOptionBinding(Object _bindingComponent,View _root,LinearLayoutCompat container,MaterialRadioButton radioButton,HPIconTextView labelText,View divider){super(_bindingComponent,_root,0);this.container=container;this.radioButton=radioButton;this.labelText=labelText;this.divider=divider;}
}
