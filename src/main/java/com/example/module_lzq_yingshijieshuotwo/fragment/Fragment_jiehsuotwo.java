/*
 * Shows a list of category labels next to a two-column grid of items. Picking a category downloads
 * a JSON file, takes the entry at the same index, shuffles its sub-list and gives it to the grid
 * adapter on the main thread. Only the first category shows the button that opens the all-items
 * screen. A tap on a grid item goes through AdUtils.checkFunction, whose callback opens a detail
 * activity. initView sets up the handler and adapters before any listener or request uses them.
 */
package com.example.module_lzq_yingshijieshuotwo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_yingshijieshuotwo.R;
import com.example.module_lzq_yingshijieshuotwo.activity.Actiivty_jieshuotwoall;
import com.example.module_lzq_yingshijieshuotwo.activity.Activity_taijufenleixq;
import com.example.module_lzq_yingshijieshuotwo.adapter.Adapter_jieshuotwo_contents;
import com.example.module_lzq_yingshijieshuotwo.adapter.Adapter_jieshuotwotype;
import com.example.module_lzq_yingshijieshuotwo.bean.Meiju_bean;
import com.example.module_lzq_yingshijieshuotwo.databinding.FragmentJieshuotwoLayoutBinding;
import com.example.module_lzq_yingshijieshuotwo.utils.GridSpacingItemDecoration;
import com.example.module_lzq_yingshijieshuotwo.utils.Httputils;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Fragment_jiehsuotwo extends BaseMvvmFragment<FragmentJieshuotwoLayoutBinding,BaseViewModel> {
    private Adapter_jieshuotwotype adapterJieshuotwotype;
    private Adapter_jieshuotwo_contents adapterJieshuotwoContents;
    /**
     * The whole file is fetched for every category, and the category index picks one element of
     * its top-level list.
     */
    private String url = com.torvato.lib_base.constant.AppConfig.DATA_URL + "/app-static/影视解说/影视解说/影视解说.json";
    private List<Meiju_bean.SubListBean> subList;
    private Handler handler;
    /** The category last asked for; an answer for an earlier one is dropped. */
    private volatile int requestedPosition;

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_jieshuotwo_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
       // Created first because request callbacks post their adapter update through it.
       handler = new Handler(Looper.getMainLooper());
       initAdapter();
       setData();
       onclick();
       // Index 0 matches the selection set in initAdapter, so the first category's items load at
       // start.
       getData(0);
    }

    private void onclick() {
        binding.ivJieshuotwoAlls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(Actiivty_jieshuotwoall.class);
            }
        });

        adapterJieshuotwotype.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                adapterJieshuotwotype.setSelectedPosition(i);
                getData(i);
                // The button is shown for index 0 and set to GONE, not INVISIBLE, for every other
                // index, so it frees its space.
                if (i == 0){
                    binding.ivJieshuotwoAlls.setVisibility(View.VISIBLE);
                }else {
                    binding.ivJieshuotwoAlls.setVisibility(View.GONE);
                }
            }
        });

        adapterJieshuotwoContents.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                AdUtils.INSTANCE.checkFunction(requireActivity(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Runs only when checkFunction invokes this callback, and returns null to
                        // satisfy the Unit return type.
                        Intent intent = new Intent(requireActivity(), Activity_taijufenleixq.class);
                        // i indexes the list the contents adapter shows.
                        intent.putExtra("title", adapterJieshuotwoContents.getItem(i).getTitle());
                        intent.putExtra("icon", adapterJieshuotwoContents.getItem(i).getImg());
                        intent.putExtra("jianjie",adapterJieshuotwoContents.getItem(i).getText());
                        startActivity(intent);
                        return null;
                    }
                });

            }
        });
    }

    private void initAdapter() {
        binding.rlcvJieshuotwotype.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapterJieshuotwotype = new Adapter_jieshuotwotype();
        binding.rlcvJieshuotwotype.setAdapter(adapterJieshuotwotype);


        adapterJieshuotwotype.setSelectedPosition(0);

        binding.rlcvJieshuotwocontents.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // With two columns, a spacing of 5 and edge spacing on, column 0 gets left 5 and right 2
        // and column 1 gets left 3 and right 5. This makes the outer gaps and the gap between
        // cells all 5.
        binding.rlcvJieshuotwocontents.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
        adapterJieshuotwoContents = new Adapter_jieshuotwo_contents();
        binding.rlcvJieshuotwocontents.setAdapter(adapterJieshuotwoContents);

    }

    private void getData(int position) {
        // Recorded before the request so that a late answer for an earlier tap can be recognised.
        // It is volatile so the callback sees the latest value if it runs on another thread.
        requestedPosition = position;
        Httputils.doGet(url, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String response) {
                // Example: taps on index 2 and then 5 set this to 5, so if the answer for index 2
                // arrives later it is ignored and does not overwrite the grid.
                if (position != requestedPosition) return;
                Gson gson = new Gson();
                // 解析 JSON 数据
                Type listType = new TypeToken<List<Meiju_bean>>() {}.getType();
                List<Meiju_bean> meiju_beans = gson.fromJson(response, listType);
                // The category index is also the index into the parsed list, so the element order
                // in the JSON must match the label order in setData.
                subList = meiju_beans.get(position).getSub_list();
                // Shuffled in place, so the order changes each time a category is loaded, even the
                // same one again.
                Collections.shuffle(subList);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the main looper so the adapter is updated on the UI thread,
                        // whatever thread delivered the response.
                        adapterJieshuotwoContents.setNewData(subList);
                    }
                });

            }

            @Override
            public void onError() {

            }
        });
    }

    private void setData() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("喜剧");
        strings.add("爱情");
        strings.add("动作");
        strings.add("惊悚");
        strings.add("恐怖");
        strings.add("悬疑");
        strings.add("战争");
        strings.add("灾难");
        strings.add("冒险");
        strings.add("科幻");
        strings.add("奇幻");
        // The label order fixes the index passed to getData, and index 0 is the one tied to the
        // all-items button.
        adapterJieshuotwotype.setNewData(strings);
    }
}
