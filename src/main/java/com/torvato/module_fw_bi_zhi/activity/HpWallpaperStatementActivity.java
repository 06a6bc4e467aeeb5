/*
 * Shows the statement layout and finishes itself when the ivBizhiback view is tapped; it uses the
 * base view model with no data of its own.
 */
package com.torvato.module_fw_bi_zhi.activity;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.module_fw_bi_zhi.BR;
import com.torvato.module_fw_bi_zhi.R;
import com.torvato.module_fw_bi_zhi.databinding.ActivityHpWallpaperStatementBinding;

public class HpWallpaperStatementActivity extends BaseMvvmActivity<ActivityHpWallpaperStatementBinding, BaseViewModel> {

    @Override
    public int initLayout() {
        return R.layout.activity_hp_wallpaper_statement;
    }

    @Override
    protected void initView() {

        binding.ivBizhiback.setOnClickListener(v-> finish());

    }

    @Override
    public int initBR() {
        // Returns BR._all, which is 0, as this screen's binding variable ID.
        return BR._all;
    }
}
