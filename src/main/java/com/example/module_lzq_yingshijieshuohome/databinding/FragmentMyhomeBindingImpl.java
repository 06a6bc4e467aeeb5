/*
 * Binds the fragment_myhome layout, whose root is a NestedScrollView holding a banner, three tab
 * images and three LinearLayout sections with a RecyclerView each. The constructor maps the tree
 * into an eleven-slot array, hands the ten views with ids to the base class and marks the binding
 * dirty. The layout has no variables, so rebinding only clears that dirty flag.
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
public class FragmentMyhomeBindingImpl extends FragmentMyhomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the views' order in the layout, from the banner at 1 through rvList3 at 10.
        // mapBindings is told 11 slots: these ten plus the root at 0.
        sViewsWithIds.put(R.id.xbanner, 1);
        sViewsWithIds.put(R.id.ivTab1, 2);
        sViewsWithIds.put(R.id.ivTab2, 3);
        sViewsWithIds.put(R.id.ivTab3, 4);
        sViewsWithIds.put(R.id.ll_myhome1, 5);
        sViewsWithIds.put(R.id.rvList1, 6);
        sViewsWithIds.put(R.id.ll_myhome2, 7);
        sViewsWithIds.put(R.id.rvList2, 8);
        sViewsWithIds.put(R.id.ll_myhome3, 9);
        sViewsWithIds.put(R.id.rvList3, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMyhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameters, so the slots jump about:
        // llMyhome2 takes slot 7 while rvList1, listed after it, takes slot 6. A slot changed
        // above must be changed in its cast here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.stx.xhb.androidx.XBanner) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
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
