/*
 * Builds the concrete binding: its public constructor walks the inflated tree once, slots the root
 * and the five views found by id, hands them to the parent's fields, and marks itself dirty so one
 * empty binding pass runs on the next frame.
 */
package com.example.module_lzq_yingshijieshuotwo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuotwo.R;

/**
 * The layout declares no variables or expressions, so binding only tracks a dirty flag.
 */
public class ActivityTaijufenleixqLayoutBindingImpl extends ActivityTaijufenleixqLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indexes 1 to 5 for views found by id; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_taijufenlei_back, 1);
        sViewsWithIds.put(R.id.iv_taijufenlei_icon, 2);
        sViewsWithIds.put(R.id.tv_taijufenlei_title, 3);
        sViewsWithIds.put(R.id.tv_taijufenlei_jianjie, 4);
        sViewsWithIds.put(R.id.informationFlowContainer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTaijufenleixqLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTaijufenleixqLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's argument order, not slot order: informationFlowContainer,
        // slot 5, comes first, and the back image, slot 1, comes second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and requests a rebind; the constructor's call
                // schedules the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, for example right after
            // inflate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set, before the constructor narrows it to invalidateAll's single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
