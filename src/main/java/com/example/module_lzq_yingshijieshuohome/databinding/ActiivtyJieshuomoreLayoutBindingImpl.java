/*
 * Data-binding class for a layout with a LinearLayout root holding a back icon, a title text and a
 * fragment container. The constructor maps the inflated views into a four-slot array, with slot 0
 * for the root and slots 1 to 3 for the ids in sViewsWithIds, then passes them to the base class.
 * The layout declares no variables or observed fields, so the dirty-flag cycle only sets and
 * clears one bit.
 */
package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuohome.R;

public class ActiivtyJieshuomoreLayoutBindingImpl extends ActiivtyJieshuomoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the bindings array, and mapBindings stores the view with that
        // id there: 1 is the back icon, 2 the title, 3 the container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_jieshuomoreback, 1);
        sViewsWithIds.put(R.id.tv_jieshuoname, 2);
        sViewsWithIds.put(R.id.fl_jieshuomore, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActiivtyJieshuomoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActiivtyJieshuomoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow those slots. Slot 3 is passed first because the parent constructor
        // takes the FrameLayout, ImageView and TextView in that order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag and schedules a rebind, so the first binding pass runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted, nothing is stored and true is
        // returned.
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
            // There is nothing to bind, so clearing the flags is the whole pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
