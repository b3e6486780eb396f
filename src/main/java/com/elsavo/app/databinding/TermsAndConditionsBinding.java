package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Base binding of fragment_credit_terms_and_conditions (the credit terms screen: back icon,
 * toolbar title, heading, three terms each with its image, and the proceed button);
 * {@link FragmentCreditTermsAndConditionsBinding} passes the views in this order.
 */
public abstract class TermsAndConditionsBinding extends ViewDataBinding {
    /** back_icon */
    public final AppCompatImageView backIcon;
    /** credit_onboard_tandc_toolbar */
    public final HPIconTextView toolbarHitv;
    /** heading_hitv */
    public final HPIconTextView headingHitv;
    /** proceed_btn */
    public final AppCompatButton proceedBtn;
    /** term_1 */
    public final HPIconTextView term1;
    /** term_2 */
    public final HPIconTextView term2;
    /** term_3 */
    public final HPIconTextView term3;
    /** terms_img_1 */
    public final HPMediaView termsImg1;
    /** terms_img_2 */
    public final HPMediaView termsImg2;
    /** terms_img_3 */
    public final HPMediaView termsImg3;

    public TermsAndConditionsBinding(Object bindingComponent, View root, AppCompatImageView backIcon,
            HPIconTextView toolbarHitv, HPIconTextView headingHitv, AppCompatButton proceedBtn,
            HPIconTextView term1, HPIconTextView term2, HPIconTextView term3, HPMediaView termsImg1,
            HPMediaView termsImg2, HPMediaView termsImg3) {
        super(bindingComponent, root, 0);
        this.backIcon = backIcon;
        this.toolbarHitv = toolbarHitv;
        this.headingHitv = headingHitv;
        this.proceedBtn = proceedBtn;
        this.term1 = term1;
        this.term2 = term2;
        this.term3 = term3;
        this.termsImg1 = termsImg1;
        this.termsImg2 = termsImg2;
        this.termsImg3 = termsImg3;
    }
}
