/*
 * Wraps an existing fragment_home_writing view tree in its binding. The public constructor lets
 * mapBindings gather views into three slots: the root at 0 and the two ids from sViewsWithIds at 1
 * and 2. The private constructor passes them to the base class and asks for one rebind. Pending
 * work is tracked by mDirtyFlags alone, which invalidateAll sets and executeBindings resets.
 */
package com.dev.module_zqc_novel_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_novel_reader.R;

/**
 * The layout declares no variables or expressions, so binding only tracks a dirty flag.
 */
public class FragmentHomeWritingBindingImpl extends FragmentHomeWritingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so the ids get 1 and 2, and mapBindings is asked for three
        // slots.
        sViewsWithIds.put(R.id.writingHomeComposeView, 1);
        sViewsWithIds.put(R.id.bannerContainer, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeWritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeWritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapper has already matched the root's layout tag, so it is cleared here; setRootTag
        // then ties this binding to the root.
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
        return true;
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
    /**
     * Begins as all ones. The constructor's invalidateAll reduces it to 0x1 and executeBindings to
     * 0, so hasPendingBindings reports false only after a binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
