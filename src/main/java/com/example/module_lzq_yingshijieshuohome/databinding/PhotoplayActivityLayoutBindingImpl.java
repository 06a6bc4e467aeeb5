/*
 * Binds photoplay_activity_layout: a LinearLayout root with a RelativeLayout, a ProgressBar, a
 * RecyclerView and a FrameLayout that have ids. The constructor maps the tree into a five-slot
 * array, passes the four views to the base class out of slot order and marks the binding dirty. No
 * variables are declared, so a rebind only clears the dirty flag.
 */
package com.example.module_lzq_yingshijieshuohome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuohome.R;

/**
 * The layout declares no variables, so binding only caches the root and the views with ids.
 */
public class PhotoplayActivityLayoutBindingImpl extends PhotoplayActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, from rl_photoplay_back at 1 to bannerContainer at 4.
        // mapBindings gets 5: these four plus the root at 0.
        sViewsWithIds.put(R.id.rl_photoplay_back, 1);
        sViewsWithIds.put(R.id.pb_photoplay, 2);
        sViewsWithIds.put(R.id.rlcv_photoplay, 3);
        sViewsWithIds.put(R.id.bannerContainer, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PhotoplayActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoplayActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class wants bannerContainer first, so slot 4 leads and slot 1 comes third. An
        // index changed above must be changed in its cast here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
