/*
 * Shows the detail page for one film, chosen by the "position" extra as an index into the shared
 * JSON array Utils.YS_DATA. initView sets up ads and three horizontal lists (cast, videos, stills)
 * with click handlers, then calls initData. When YS_DATA is still null, initData starts an
 * HttpService with a main-thread Handler and returns; the reply is parsed into YS_DATA and
 * initData runs again, this time filling the header and the three lists. Cast and still clicks
 * open the wallpaper detail screen, and video clicks open HpVideoPlayActivity with the clip URL
 * and type 2.
 */
package com.example.module_hp_ying_shi_jie_shuo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_hp_ying_shi_jie_shuo.R;
import com.example.module_hp_ying_shi_jie_shuo.adapter.HpYsJsInfo1Adapter;
import com.example.module_hp_ying_shi_jie_shuo.adapter.HpYsJsInfo2Adapter;
import com.example.module_hp_ying_shi_jie_shuo.adapter.HpYsJsInfo3Adapter;
import com.example.module_hp_ying_shi_jie_shuo.databinding.ActivityHpYsJsInfoBinding;
import com.example.module_hp_ying_shi_jie_shuo.entity.HpYsJsInfoEntity;
import com.example.module_hp_ying_shi_jie_shuo.util.HttpService;
import com.example.module_hp_ying_shi_jie_shuo.util.Utils;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.module_fw_bi_zhi.activity.HpWallpaperDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpYsJsInfoActivity extends BaseMvvmActivity<ActivityHpYsJsInfoBinding, BaseViewModel> {

    @Override
    public int initLayout() {
        return R.layout.activity_hp_ys_js_info;
    }

    @Override
    public int initBR() {
        return 0;
    }

    /**
     * Index into Utils.YS_DATA; stays 0 when the extra is missing, since Bundle.getInt defaults to
     * 0.
     */
    private int position;
    private HpYsJsInfo1Adapter hpYsJsInfo1Adapter;
    /**
     * Replaced on each display pass of initData; the click listeners read items by adapter
     * position from these lists, so each must remain the list last given to its adapter.
     */
    private List<HpYsJsInfoEntity> mDataList1;
    private HpYsJsInfo2Adapter hpYsJsInfo2Adapter;
    private List<HpYsJsInfoEntity> mDataList2;

    private HpYsJsInfo3Adapter hpYsJsInfo3Adapter;
    private List<HpYsJsInfoEntity> mDataList3;



    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBar(this, Color.WHITE);
        //加载横幅广告
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        //加载信息流广告
        AdUtils.INSTANCE.loadInformationFlowAd(this, binding.bannerContainer2);
        try {
            Bundle bundle = this.getIntent().getExtras();
            position = bundle.getInt("position");
        } catch (Exception e) {
        }
        //演员信息
        hpYsJsInfo1Adapter = new HpYsJsInfo1Adapter();
        binding.hpYsJsInfoRv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//设置横向
        binding.hpYsJsInfoRv1.setAdapter(hpYsJsInfo1Adapter);
        hpYsJsInfo1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(HpYsJsInfoActivity.this, HpWallpaperDetailActivity.class);
                // Passes the cast entry's getImgUrl value under the key "name".
                intent.putExtra("name", mDataList1.get(i).getImgUrl());
                startActivity(intent);
            }
        });

        //视频信息
        hpYsJsInfo2Adapter = new HpYsJsInfo2Adapter();
        binding.hpYsJsInfoRv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//设置横向
        binding.hpYsJsInfoRv2.setAdapter(hpYsJsInfo2Adapter);
        hpYsJsInfo2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(HpYsJsInfoActivity.this, HpVideoPlayActivity.class);
                // Type 2 is sent for online clips, while HpVideoPlayActivity itself picks URL mode
                // from the "http" prefix of this value.
                intent.putExtra("videoPath", mDataList2.get(i).getVideoUrl());
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        //剧照信息
        hpYsJsInfo3Adapter = new HpYsJsInfo3Adapter();
        binding.hpYsJsInfoRv3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//设置横向
        binding.hpYsJsInfoRv3.setAdapter(hpYsJsInfo3Adapter);
        hpYsJsInfo3Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(HpYsJsInfoActivity.this, HpWallpaperDetailActivity.class);
                intent.putExtra("name", mDataList3.get(i).getImgUrl());
                startActivity(intent);
            }
        });
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //数据未加载时先请求，完成后重新初始化
        if (Utils.YS_DATA == null) {
            // The Handler runs on the main looper, so handleMessage can write YS_DATA and touch
            // views on the UI thread.
            HttpService httpService = new HttpService(Utils.getYS_URL(), new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // Only what == 1 is handled; any other message leaves YS_DATA null and the
                    // page unfilled.
                    if (msg.what == 1) {
                        Bundle bundle = msg.getData();
                        try {
                            Utils.YS_DATA = new JSONArray(bundle.getString("msg"));
                            // YS_DATA is non-null now, so this second call takes the display
                            // branch and does not request again. A screen left meanwhile keeps
                            // the data for the next one and shows nothing.
                            if (!isDestroyed()) {
                                initData();
                            }
                        } catch (JSONException e) {
                            // A reply body that is not a JSON array is rethrown unchecked on the
                            // main thread.
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            httpService.start();
            // Returning here keeps the display code from running before the data exists.
            return;
        }
        try {
            //取出相关的数据进行展示
            JSONObject jsonObject = Utils.YS_DATA.getJSONObject(position);
            //设置封面背景
            Glide.with(this).load(jsonObject.getString("img")).into(binding.hpYsJsInfoImg);
            //设置影视名称
            binding.hpYsJsInfoTitle.setText(jsonObject.getString("name"));
            //设置导演
            JSONArray directors = jsonObject.getJSONArray("directors");
            List<String> dlist=new ArrayList<>();
            for(int i=0;i<directors.length();i++){
                dlist.add(directors.getString(i));
            }
            // For directors ["A", "B"] the text becomes the label followed by "A,B"; an empty
            // array leaves just the label.
            binding.hpYsJsInfoDy.setText("导演："+String.join(",",dlist));
            //获取简介
            JSONArray plots = jsonObject.getJSONArray("plots");
            // Only the first plot is shown; an empty array leaves the layout's own text.
            if(plots.length()>0){
                binding.hpYsJsInfoJj.setText(plots.getString(0));
            }
            //获取演员信息
             JSONArray credits=jsonObject.getJSONArray("credits");
             mDataList1=new ArrayList<>();
             for(int i=0;i<credits.length();i++){
                JSONObject jsnObj=credits.getJSONObject(i);
                // getString throws when a key is missing, so one incomplete cast entry stops the
                // method and the video and still lists are not set.
                mDataList1.add(new HpYsJsInfoEntity(jsnObj.getString("name"),jsnObj.getString("personate"),jsnObj.getString("image"),""));
             }
             hpYsJsInfo1Adapter.setNewData(mDataList1);
             // 获取视频信息
            JSONArray videos=jsonObject.getJSONArray("videos");
            mDataList2=new ArrayList<>();
            for(int i=0;i<videos.length();i++){
                JSONObject jsnObj=videos.getJSONObject(i);
                // Video entries keep the clip's "url" as the fourth argument, which the video
                // click handler reads back through getVideoUrl.
                mDataList2.add(new HpYsJsInfoEntity(jsnObj.getString("title"),"",jsnObj.getString("image"),jsnObj.getString("url")));
            }
            hpYsJsInfo2Adapter.setNewData(mDataList2);


             //获取剧照信息
            JSONArray images=jsonObject.getJSONArray("images");
            mDataList3=new ArrayList<>();
            for(int i=0;i<images.length();i++){
                JSONObject jsnObj=images.getJSONObject(i);
                // Stills keep the thumbnail "image" and the "imageOrigin" value as separate
                // arguments.
                mDataList3.add(new HpYsJsInfoEntity("","",jsnObj.getString("image"),jsnObj.getString("imageOrigin")));
            }
            hpYsJsInfo3Adapter.setNewData(mDataList3);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁横幅广告
        AdUtils.INSTANCE.destroyBannerAd();
        //销毁信息流广告
        AdUtils.INSTANCE.destroyInformationFlowAd();
    }


}
