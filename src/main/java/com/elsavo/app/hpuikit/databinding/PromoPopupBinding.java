/*
 * Concrete binding for a promo pop-up layout with background media and animation views, header
 * media and text, a title, a description, a call-to-action and a close image, passed to
 * AbstractLottieCardBinding. The constructor maps thirteen ids plus the root, passes ten of the id
 * slots and the root to the parent, clears the root's tag, stores this binding on the root and
 * marks it dirty. One lock-guarded dirty flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and executeBindings only clears it.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;

public final class PromoPopupBinding extends AbstractLottieCardBinding {

    /**
     * -1 until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled while storing nothing.
        return true;
    }

    public static final SparseIntArray viewIds;
    static{
        // Ids take slots 1 to 13, and slot 0 is the root.
        viewIds = new SparseIntArray();
                viewIds.put(R.id.content_cl, 1);
                viewIds.put(R.id.popup_cl, 2);
                viewIds.put(R.id.background_mcv, 3);
                viewIds.put(R.id.background_media_hmv, 4);
                viewIds.put(R.id.header_cl, 5);
                viewIds.put(R.id.header_hmv, 6);
                viewIds.put(R.id.header_1_htv, 7);
                viewIds.put(R.id.header_2_htv, 8);
                viewIds.put(R.id.title_htv, 9);
                viewIds.put(R.id.description_htv, 10);
                viewIds.put(R.id.cta_htv, 11);
                viewIds.put(R.id.cross_hiv, 12);
                viewIds.put(R.id.background_lav, 13);
            }

        public PromoPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            // 14 slots are thirteen ids plus the root.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
        }
        private PromoPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match AbstractLottieCardBinding's parameters: background_lav (13),
        // background_media_hmv (4), cross_hiv (12), cta_htv (11), description_htv (10),
        // header_1_htv (7), header_2_htv (8), header_hmv (6), popup_cl (2), title_htv (9) and the
        // root (0). Slots 1, 3 and 5 are not passed. Six HPTextView arguments mean a swap still
        // compiles.
        super(bindingComponent, root
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
                                // rootLayout is the slot-0 root; its tag is cleared before
                                // setRootTag ties this binding to it.
                                this.rootLayout.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }

            @Override
            public final void invalidateAll() {
            synchronized(this) {
                        // The flag is written under the lock, and the rebind is requested after
                        // the lock is released.
                        dirtyFlags = 0x1L;
                    }
                    requestRebind();
                }

            @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
            return false;
        }

            @Override
            public final void executeBindings() {
            synchronized(this) {
                    // No view is bound; executeBindings only resets the flag.
                    dirtyFlags = 0;
                }
                }

            }
