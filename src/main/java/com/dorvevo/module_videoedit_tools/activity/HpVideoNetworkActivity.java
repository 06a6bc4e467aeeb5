/*
 * Takes a video address typed by the user and opens the play screen through ARouter, passing the
 * address as "videoPath" and the value 2 as "type". Empty input shows a toast instead, and a tap
 * is ignored when QuickUtils.isFastDoubleClick() returns true.
 */
package com.dorvevo.module_videoedit_tools.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoNetworkBinding;
import com.dorvevo.module_videoedit_tools.utils.QuickUtils;

@Route(path = "/moduleVideoEditTools/route/HpVideoNetworkActivity")
public class HpVideoNetworkActivity extends BaseMvvmActivity<VideoeditToolsActivityHpVideoNetworkBinding, BaseViewModel> {

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_video_network;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.hpVideoNetworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before reading the input, so an ignored tap neither navigates nor shows
                // the empty-input toast.
                if (QuickUtils.isFastDoubleClick()) {
                    return;
                }

                String videoPath = binding.hpVideoNetworkEt.getText().toString();
                // Only an empty string is rejected. Whitespace or malformed addresses are passed
                // on unchecked.
                if (videoPath.isEmpty()){
                    Toast.makeText(HpVideoNetworkActivity.this, "请输入视频地址",Toast.LENGTH_SHORT).show();
                } else {
                    // ARouter resolves the target by this path string, so it must match the play
                    // screen's @Route path exactly, and the extra keys must match what that screen
                    // reads.
                    ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoPlayActivity")
                            .withString("videoPath", videoPath)
                            .withInt("type",2)
                            .navigation();
                }
            }
        });

    }

    @Override
    public int initBR() {
        return 0;
    }
}
