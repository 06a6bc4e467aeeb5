/*
 * Finds its three views at construction and hands them to the parent fields; binding afterwards
 * only moves a dirty flag from set, by invalidateAll with a rebind request, to cleared, by
 * executeBindings.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvevo.module_videoedit_tools.R;

/**
 * The layout declares no variables or expressions, so binding only tracks a dirty flag.
 */
public class VideoeditToolsActivityHpVideoNetworkBindingImpl extends VideoeditToolsActivityHpVideoNetworkBinding  {

    /**
     * Slot 0 of the bindings array is the root, so the three ids are given slots 1 to 3 in the
     * order the constructor casts them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.hp_video_network_et, 2);
        sViewsWithIds.put(R.id.hp_video_network_tv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoeditToolsActivityHpVideoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 counts the root plus three mapped views; a new id needs a larger number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VideoeditToolsActivityHpVideoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so the first hasPendingBindings check reports a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is returned for every field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { mDirtyFlags = 0; }
    }
    /**
     * Overwritten by the constructor's invalidateAll, since this initializer runs right after the
     * super call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
