/*
 * Detail screen that fills in a title, an intro text and a rounded image from the intent extras
 * sent by Actiivty_jieshuotwoall. It also shows an information-flow ad that lives from initView to
 * onDestroy.
 */
package com.example.module_lzq_yingshijieshuotwo.activity;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.example.module_lzq_yingshijieshuotwo.R;
import com.example.module_lzq_yingshijieshuotwo.databinding.ActivityTaijufenleixqLayoutBinding;
import com.example.module_lzq_yingshijieshuotwo.utils.GlideRoundTransform;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;

public class Activity_taijufenleixq extends BaseMvvmActivity<ActivityTaijufenleixqLayoutBinding, BaseViewModel> {



    private String title;
    private String playurl;

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_taijufenleixq_layout;
    }

    @Override
    protected void initView() {
        // The ad is loaded into informationFlowContainer and released in onDestroy.
        AdUtils.INSTANCE.loadInformationFlowAd(this,binding.informationFlowContainer);
        initdata();
        onClick();
    }

    private void onClick() {
        binding.ivTaijufenleiBack.setOnClickListener(v -> finish());
    }

    private void initdata() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key, so each extra name must match the
        // sender's putExtra calls.
        title = intent.getStringExtra("title");
        String icon=  intent.getStringExtra("icon");
        String jianjie=  intent.getStringExtra("jianjie");
        binding.tvTaijufenleiTitle.setText(title);
        binding.tvTaijufenleiJianjie.setText(jianjie);
        //使用Glide加载图片
        // Glide.with(this) ties the request to this activity's lifecycle, so loading stops once
        // the activity is destroyed.
        Glide.with(this)
                .load(icon)
                .transform(new GlideRoundTransform(this, 10))
                .into(binding.ivTaijufenleiIcon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the load in initView so the ad is not kept after the screen closes.
        AdUtils.INSTANCE.destroyInformationFlowAd();

    }

}
