/*
 * Records video with a CameraView and shows the elapsed recording time. Two buttons switch between
 * front and back camera and turn the torch on or off, each by flipping the string tag stored on
 * its own view. A third button toggles recording: it starts a video snapshot into a timestamped
 * file under DCIM/Camera, or stops it. While recording, a CountDownTimer ticks every second to
 * update an hh:mm:ss label. getOutputMediaFile must run before a stop, because it sets the
 * directory and timestamp that the stop toast reads back.
 */
package com.dorvevo.module_videoedit_tools.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsCameraActivityBinding;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@Route(path = "/moduleVideoEditTools/route/CameraActivity")
public class CameraActivity extends BaseMvvmActivity<VideoeditToolsCameraActivityBinding, BaseViewModel> {
    /**
     * Both are written only by getOutputMediaFile; the stop branch rebuilds the saved path from
     * them for its toast.
     */
    private File mMediaStorageDir;
    private String mTimeStamp;
    /**
     * Decides whether a record tap starts or stops; it becomes true only after a file was
     * obtained.
     */
    private Boolean isRecord = false;
    private ArrayList<String> mStrings;
    private CountDownTimer mCountDownTimer;

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_camera_activity;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        // Binding to the activity lifecycle lets CameraView open and close the camera along with
        // the activity.
        binding.camera.setLifecycleOwner(this);
        binding.camera.setMode(Mode.VIDEO);
        // The listeners below only react to these exact tag strings; any other tag would make a
        // tap do nothing.
        binding.ivCamerfacing.setTag("hou");
        binding.ivCamerflash.setTag("no");
        onClick();
    }

    private void onClick() {
        binding.ivCamerfacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivCamerfacing.getTag().equals("hou")) {
                    binding.ivCamerfacing.setTag("qian");
                    binding.camera.setFacing(Facing.FRONT);
                } else if (binding.ivCamerfacing.getTag().equals("qian")) {
                    binding.ivCamerfacing.setTag("hou");
                    binding.camera.setFacing(Facing.BACK);
                }
            }
        });

        binding.ivCamerflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivCamerflash.getTag().equals("no")) {
                    binding.ivCamerflash.setTag("yes");
                    binding.camera.setFlash(Flash.TORCH);
                } else if (binding.ivCamerflash.getTag().equals("yes")) {
                    binding.ivCamerflash.setTag("no");
                    binding.camera.setFlash(Flash.OFF);
                }
            }
        });

        binding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                // Stopping cancels and clears the timer so a later start creates a fresh one from
                // zero.
                if (isRecord) {
                    binding.camera.stopVideo();
                    binding.videoTime.setText("00:00:00");
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                    Toast.makeText(CameraActivity.this,
                            "视频已保存到到" + mMediaStorageDir.getPath() + File.separator + "VIDEO_" + mTimeStamp + ".mp4",
                            Toast.LENGTH_SHORT).show();
                    isRecord = false;
                } else {
                    File vFile = getOutputMediaFile();
                    // A null file means the directory could not be created, so recording stays off
                    // and isRecord is untouched.
                    if (vFile == null) {
                        Toast.makeText(CameraActivity.this, "无法创建存储目录", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isRecord = true;
                    binding.camera.takeVideoSnapshot(vFile);
                    //录制计时
                    mCountDownTimer = new CountDownTimer(30 * 31536000 * 1000L, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Elapsed seconds are the span minus the time remaining. For example,
                            // 3725000 ms elapsed gives 3725 s, shown as 01:02:05.
                            int seconds = (int) ((30 * 31536000 * 1000L - millisUntilFinished) / 1000);
                            binding.videoTime.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                        }

                        public void onFinish() {

                        }
                    }.start();
                }
            }
        });
    }

    public File getOutputMediaFile() {
        // The folder path is resolved on each call, so the stop toast always uses the folder of
        // the latest recording.
        mMediaStorageDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!mMediaStorageDir.exists()) {
            if (!mMediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The name has only second resolution, for example VIDEO_yyyyMMdd_HHmmss.mp4.
        mTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        return new File(mMediaStorageDir.getPath() + File.separator
                + "VIDEO_" + mTimeStamp + ".mp4");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops the ticks from touching the binding after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
