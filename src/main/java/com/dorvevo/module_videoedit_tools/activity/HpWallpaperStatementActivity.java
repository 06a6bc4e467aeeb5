/*
 * Shows the wallpaper statement screen, a fixed layout with a translucent status bar and a back
 * button that finishes the activity; HpWallpaperDetailActivity opens it through navigateTo.
 */
package com.dorvevo.module_videoedit_tools.activity;

import android.view.View;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.dorvevo.module_videoedit_tools.R;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpWallpaperStatementBinding;

public class HpWallpaperStatementActivity extends BaseMvvmActivity<VideoeditToolsActivityHpWallpaperStatementBinding, BaseViewModel> {

    @Override
    public int initLayout() {
        return R.layout.videoedit_tools_activity_hp_wallpaper_statement;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        // The screen keeps no state, so going back only needs to finish the activity.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
