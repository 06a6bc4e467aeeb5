/*
 * Binds the four child views of the item_jieshuotwocontents_layout layout to final fields. inflate
 * builds the view tree from that layout and passes its root to bind, which looks each child up by
 * id and creates the binding only if all four are found. Callers then use the public fields and
 * getRoot.
 */
package com.example.module_lzq_yingshijieshuotwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_yingshijieshuotwo.R;

/**
 * Instances are created only by bind, so every field is non-null once construction succeeds.
 */
public final class ItemJieshuotwocontentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemjieshuotwoIcon;

  @NonNull
  public final RelativeLayout rlItemicons;

  @NonNull
  public final TextView tvItemjieshuotwoNumber;

  @NonNull
  public final TextView tvItemjieshuotwoTitle;

  private ItemJieshuotwocontentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemjieshuotwoIcon, @NonNull RelativeLayout rlItemicons,
      @NonNull TextView tvItemjieshuotwoNumber, @NonNull TextView tvItemjieshuotwoTitle) {
    this.rootView = rootView;
    this.ivItemjieshuotwoIcon = ivItemjieshuotwoIcon;
    this.rlItemicons = rlItemicons;
    this.tvItemjieshuotwoNumber = tvItemjieshuotwoNumber;
    this.tvItemjieshuotwoTitle = tvItemjieshuotwoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJieshuotwocontentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJieshuotwocontentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does it instead, so bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_jieshuotwocontents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJieshuotwocontentsLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left early it holds the id of the
    // first child that was not found.
    int id;
    missingId: {
      id = R.id.iv_itemjieshuotwo_icon;
      ImageView ivItemjieshuotwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemjieshuotwoIcon == null) {
        break missingId;
      }

      id = R.id.rl_itemicons;
      RelativeLayout rlItemicons = ViewBindings.findChildViewById(rootView, id);
      if (rlItemicons == null) {
        break missingId;
      }

      id = R.id.tv_itemjieshuotwo_number;
      TextView tvItemjieshuotwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemjieshuotwoNumber == null) {
        break missingId;
      }

      id = R.id.tv_itemjieshuotwo_title;
      TextView tvItemjieshuotwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemjieshuotwoTitle == null) {
        break missingId;
      }

      // The root is cast, so the layout's top-level view must be a RelativeLayout or a
      // ClassCastException is thrown.
      return new ItemJieshuotwocontentsLayoutBinding((RelativeLayout) rootView, ivItemjieshuotwoIcon,
          rlItemicons, tvItemjieshuotwoNumber, tvItemjieshuotwoTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
