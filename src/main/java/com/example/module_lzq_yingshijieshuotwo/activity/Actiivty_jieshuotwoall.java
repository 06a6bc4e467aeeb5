/*
 * Downloads a JSON list of categories, takes the first one's sub-list, shuffles it and shows it in
 * a three-column grid. The callback parses the response with Gson and hands the list to the
 * adapter through a main-thread Handler. Tapping a cell opens Activity_taijufenleixq with that
 * item's title, image and text as intent extras.
 */
package com.example.module_lzq_yingshijieshuotwo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_yingshijieshuotwo.R;
import com.example.module_lzq_yingshijieshuotwo.adapter.Adapter_jieshuotwo_contents;
import com.example.module_lzq_yingshijieshuotwo.bean.Meiju_bean;
import com.example.module_lzq_yingshijieshuotwo.databinding.ActiivtyJieshuotwoallLayoutBinding;
import com.example.module_lzq_yingshijieshuotwo.utils.GridSpacingItemDecoration;
import com.example.module_lzq_yingshijieshuotwo.utils.Httputils;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

public class Actiivty_jieshuotwoall extends BaseMvvmActivity<ActiivtyJieshuotwoallLayoutBinding, BaseViewModel> {


    /**
     * Holds the shuffled list that the adapter shows. The click handler indexes it by adapter
     * position, so its order must match what was passed to setNewData.
     */
    private List<Meiju_bean.SubListBean> sub_list;

    private Adapter_jieshuotwo_contents adapter_jieshuotwo_contents;

    private String url = com.torvato.lib_base.constant.AppConfig.DATA_URL + "/app-static/影视解说/影视解说/影视解说.json";
    /**
     * Bound to the main looper so the network callback can hand adapter updates back to the UI
     * thread.
     */
    private Handler handler;

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.actiivty_jieshuotwoall_layout;
    }

    @Override
    protected void initView() {
        // The handler must exist before getData posts through it, and the adapter must exist
        // before onclick registers its item listener on it.
        handler = new Handler(Looper.getMainLooper());
        initAdapter();
        onclick();
        // Index 0 selects the first category in the downloaded array.
        int type = 0;
        getData(type);
    }

    private void onclick() {
        binding.ivHeji.setOnClickListener(v -> finish());
        adapter_jieshuotwo_contents.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // 处理 Item 点击事件
                Intent intent = new Intent(Actiivty_jieshuotwoall.this, Activity_taijufenleixq.class);
                // The keys title, icon and jianjie are read back by Activity_taijufenleixq.
                intent.putExtra("title",sub_list.get(i).getTitle());
                intent.putExtra("icon",sub_list.get(i).getImg());
                intent.putExtra("jianjie",sub_list.get(i).getText());
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        binding.rlcvHeji.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration gets the same span count of 3 as the layout manager, so its spacing
        // follows the columns.
        binding.rlcvHeji.addItemDecoration(new GridSpacingItemDecoration(3, 5, true));


        adapter_jieshuotwo_contents = new Adapter_jieshuotwo_contents();
        binding.rlcvHeji.setAdapter(adapter_jieshuotwo_contents);
    }

    private void getData(int type) {
        Httputils.doGet(url, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String json) {
                Gson gson = new Gson();
                // TypeToken keeps the generic List<Meiju_bean> type, which a plain class literal
                // cannot express.
                List<Meiju_bean> meijuList = gson.fromJson(json, new TypeToken<List<Meiju_bean>>() {
                }.getType());
                sub_list = meijuList.get(type).getSub_list();
                // Shuffling in place gives a new order on each load, before the list reaches the
                // adapter.
                Collections.shuffle(sub_list);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter_jieshuotwo_contents.setNewData(sub_list);
                    }
                });

            }

            @Override
            public void onError() {

            }
        });
    }
}
