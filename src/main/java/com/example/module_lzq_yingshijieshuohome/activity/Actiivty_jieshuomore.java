/*
 * Shows a screen whose header text comes from the launching intent's "type" string extra and whose
 * body is a Fragment_jieshuomore placed in the fl_jieshuomore container. The back icon closes the
 * screen. initLayout gives the base class its layout.
 */
package com.example.module_lzq_yingshijieshuohome.activity;

import android.content.Intent;

import com.example.module_lzq_yingshijieshuohome.R;
import com.example.module_lzq_yingshijieshuohome.databinding.ActiivtyJieshuomoreLayoutBinding;
import com.example.module_lzq_yingshijieshuohome.fragment.Fragment_jieshuomore;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;

public class Actiivty_jieshuomore extends BaseMvvmActivity<ActiivtyJieshuomoreLayoutBinding, BaseViewModel> {
    @Override
    public int initLayout() {
        return R.layout.actiivty_jieshuomore_layout;
    }

    @Override
    protected void initView() {
        Intent mIntent=getIntent();
        // getStringExtra returns null when the extra is absent, and a TextView shows null text as
        // an empty title.
        String mType=mIntent.getStringExtra("type");
        binding.tvJieshuoname.setText(mType);
        binding.ivJieshuomoreback.setOnClickListener(v -> {
            finish();
        });
        // replace removes any fragment already in the container before adding the new one, so the
        // container holds a single list fragment.
        getSupportFragmentManager().
                beginTransaction()
                .replace(R.id.fl_jieshuomore,new Fragment_jieshuomore())
                .commit();
    }

    @Override
    public int initBR() {
        return 0;
    }
}
