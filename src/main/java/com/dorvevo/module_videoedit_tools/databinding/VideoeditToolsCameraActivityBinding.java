/*
 * Holds the camera screen's views as typed fields: the CameraView, three ImageViews and the
 * TextView videoTime, each set once in the constructor.
 */
package com.dorvevo.module_videoedit_tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.otaliastudios.cameraview.CameraView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for videoedit_tools_camera_activity. Each field is a view from that layout, and none is ever null.
 */
public abstract class VideoeditToolsCameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCamerfacing;

  @NonNull
  public final ImageView ivCamerflash;

  @NonNull
  public final TextView videoTime;

  /**
   * Parameters arrive in field order; the implementation casts each one from its own slot of the
   * mapped view array, for example camera from slot 1 and videoTime from slot 5.
   */
  protected VideoeditToolsCameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ImageView ivCamera, ImageView ivCamerfacing, ImageView ivCamerflash, TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.ivCamera = ivCamera;
    this.ivCamerfacing = ivCamerfacing;
    this.ivCamerflash = ivCamerflash;
    this.videoTime = videoTime;
  }
}
