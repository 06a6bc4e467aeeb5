/*
 * Finds the film detail screen's nine named views inside its ScrollView root and hands them to the
 * typed parent. mapBindings walks the root once and uses sViewsWithIds to put each view in its
 * slot; the private constructor then casts the slots into fields. After that the binding keeps
 * only a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.example.module_hp_ying_shi_jie_shuo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_ying_shi_jie_shuo.R;

/**
 * The layout declares no variables or expressions, so binding only tracks a dirty flag.
 */
public class ActivityHpYsJsInfoBindingImpl extends ActivityHpYsJsInfoBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 stays the root; slots 1 to 9 are the ones given here.
        sViewsWithIds.put(R.id.bannerContainer, 1);
        sViewsWithIds.put(R.id.hp_ys_js_info_img, 2);
        sViewsWithIds.put(R.id.hp_ys_js_info_title, 3);
        sViewsWithIds.put(R.id.hp_ys_js_info_dy, 4);
        sViewsWithIds.put(R.id.hp_ys_js_info_jj, 5);
        sViewsWithIds.put(R.id.hp_ys_js_info_rv1, 6);
        sViewsWithIds.put(R.id.hp_ys_js_info_rv2, 7);
        sViewsWithIds.put(R.id.hp_ys_js_info_rv3, 8);
        sViewsWithIds.put(R.id.bannerContainer2, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityHpYsJsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHpYsJsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // invalidateAll replaces this all-ones value with 0x1 two steps later, so the binding
        // starts with exactly one rebind pending.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag the mapper matched; setRootTag then ties the root to this binding.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
