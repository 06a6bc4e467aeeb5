/*
 * Builds a vertical list of twelve randomly chosen commentary entries and requests video
 * categories through the view model. initView starts the network fetch via getInteren, whose
 * main-looper Handler receives the response string and passes it to initJson inside
 * lifecycleScope. initJson parses the string into the shared Utils.YS_DATA array and builds
 * mDataList from sampled indices. It then wires a ViewBindAdapter with optional header and footer
 * to binding.rvList3. Alongside, the coroutine in initView asks for the main categories, then for
 * the sub-categories of the first one, and then for a further level under the sixth sub-category.
 */
package com.example.module_lzq_yingshijieshuohome.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.module_hp_ying_shi_jie_shuo.activity.HpYsJsInfoActivity
import com.example.module_lzq_yingshijieshuohome.R
import com.example.module_lzq_yingshijieshuohome.bean.BannerBean
import com.dorvevo.module_videoedit_tools.entity.HpYsJsListEntity
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentJieshuomoreBinding
import com.example.module_lzq_yingshijieshuohome.databinding.ItemYinshi2Binding
import com.example.module_lzq_yingshijieshuohome.other.BindViewAdapterConfig
import com.example.module_lzq_yingshijieshuohome.other.DefaultDiffCallback
import com.example.module_lzq_yingshijieshuohome.other.FooterViewHolder
import com.example.module_lzq_yingshijieshuohome.other.HeaderViewHolder
import com.example.module_lzq_yingshijieshuohome.other.VideoMakeModel
import com.example.module_lzq_yingshijieshuohome.other.ViewBindAdapter
import com.example.module_lzq_yingshijieshuohome.other.ViewBindViewHolder
import com.torvato.lib_base.utils.BaseUtils
import com.example.module_hp_ying_shi_jie_shuo.util.HttpService
import com.example.module_hp_ying_shi_jie_shuo.util.Utils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.utils.AdUtils

import kotlin.random.Random

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Fragment_jieshuomore : BaseMvvmFragment<FragmentJieshuomoreBinding, VideoMakeModel>() {
    val bannerlist = mutableListOf<BannerBean>()
    /**
     * Replaced with a fresh list on each initJson call; each entry carries the YS_DATA index that
     * the detail screen later receives as "position".
     */
    private var mDataList: MutableList<HpYsJsListEntity> = mutableListOf()
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_jieshuomore
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {

            // getInteren only starts the request and returns, so the list is filled later when the
            // handler runs and category loading below does not wait for it.
            getInteren()
            viewModel.getVideoMaintype() //获取主分类
            viewModel.dataMainType.collect {
                if (it.isNotEmpty()) {
                    // Only the first main category is followed; later entries in the emitted list
                    // are ignored.
                    viewModel.getSpecificVideotype(it[0].category_id) //获取第一个主分类下的子分类
                    viewModel.dataSpecificType.collect {
                        // Index 5 is the sixth sub-category, so with five or fewer no further
                        // request is made.
                        if (it.size > 5) {
                            viewModel.getSpecificVideoSubtype2(it[5].category_id)
                        }
                    }
                }
            }
        }

    }

    fun getInteren() {
        val urlpath = Utils.YS_URL
        // Bound to the main looper so handleMessage, and the binding access in initJson it
        // triggers, run on the UI thread.
        val mHandler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only messages with what == 1 and a non-null "msg" string in their data bundle
                // are parsed; anything else is dropped silently.
                if (msg.what == 1) {
                    val objString = msg.data.getString("msg")
                    if (objString != null) {
                        lifecycleScope.launch {
                            initJson(objString)
                        }
                    }

                }
            }
        }
        HttpService(urlpath, mHandler).start()
    }

    fun initJson(objString: String) {
        try {
            // The parsed array is stored globally in Utils.YS_DATA, so other code reading it sees
            // this response; a string that is not a JSON array throws here, before mDataList is
            // replaced.
            Utils.YS_DATA = JSONArray(objString)
            mDataList = ArrayList()
            // Picks 12 indices in 0..length-1 of Utils.YS_DATA. Each entry keeps its YS_DATA index
            // (indexList[i]), not its place in mDataList.
            val indexList = BaseUtils.genUniqueRandomVal(
                0,
                Utils.YS_DATA.length() - 1,
                12
            )
            for (i in indexList.indices) {
                // getString throws JSONException if "name" or "img" is missing, which aborts the
                // whole list build via the catch below.
                val jsonObject = Utils.YS_DATA[indexList[i]] as JSONObject
                mDataList.add(
                    HpYsJsListEntity(
                        indexList[i],
                        jsonObject.getString("name"),
                        jsonObject.getString("img")
                    )
                )
            }


            val rvList3 = binding.rvList3
            // Shuffling changes display order only; an entry sampled from YS_DATA index 37 still
            // opens the detail screen with position 37.
            val itemData = mDataList.shuffled().toMutableList()
            val config = BindViewAdapterConfig<HpYsJsListEntity, ItemYinshi2Binding>()
            config.layoutManger = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            config.onBindView { item, data, position ->
                Glide.with(item.ivPic.context).load(data.imgUrl).into(item.ivPic)
                item.tvName.text = data.title
                // The count is drawn from 100..5099 and redrawn on every bind, so it changes when
                // a row scrolls back into view.
                item.tvItemnumber.text = "${Random.nextInt(100, 5100)}人观看"
            }
            config.onItemClick { _, data, _ ->
                AdUtils.checkFunction(requireActivity()) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            HpYsJsInfoActivity::class.java
                        ).putExtra(
                            "position",
                            data.position
                        )
                    )
                }

            }
            val adapter = object : ViewBindAdapter<HpYsJsListEntity, ItemYinshi2Binding>(DefaultDiffCallback<HpYsJsListEntity>()) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return if (viewType == typeHeader) {
                        // The !! assumes the header binding is set whenever typeHeader is reported
                        // for a position; the footer branch assumes the same.
                        HeaderViewHolder(headerViewBinding!!)
                    } else if (viewType == typeFooter) {
                        FooterViewHolder(footerViewBinding!!)
                    } else {
                        // 通过反射调用 ItemYinshi2Binding.inflate 创建条目布局
                        val method = ItemYinshi2Binding::class.java.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        // Passing parent with attachToRoot false gives the row proper layout
                        // params without adding it to parent yet.
                        val itemBinding = method.invoke(
                            null,
                            LayoutInflater.from(rvList3.context),
                            parent,
                            false
                        ) as ItemYinshi2Binding
                        ViewBindViewHolder(itemBinding)
                    }
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    if (getItemViewType(position) == typeNormal) {
                        // 有头部时数据下标需减一
                        val dataPosition = if (headerViewBinding != null) position - 1 else position
                        @Suppress("UNCHECKED_CAST")
                        val viewHolder = holder as ViewBindViewHolder<ItemYinshi2Binding>
                        // Example: with a header, adapter position 3 binds getItem(2); the same
                        // dataPosition is captured by the click and long-click listeners below.
                        config.bindView.invoke(viewHolder.bindView, getItem(dataPosition), dataPosition)
                        holder.itemView.setOnClickListener {
                            config.mOnItemClick?.invoke(viewHolder.bindView, getItem(dataPosition), dataPosition)
                        }
                        holder.itemView.setOnLongClickListener {
                            config.mOnItemLongClick?.invoke(viewHolder.bindView, getItem(dataPosition), dataPosition)
                            // Returning true consumes the long press even when config has no
                            // long-click handler.
                            true
                        }
                    }
                }
            }
            // The list is submitted before the adapter is attached to rvList3.
            adapter.submitList(itemData)
            val itemDecoration = config.itemDecoration
            if (itemDecoration != null) {
                // Only the decoration at index 0 is removed before the wrapper is added, so a
                // repeat call replaces a single earlier wrapper instead of stacking it.
                if (rvList3.itemDecorationCount > 0) {
                    rvList3.removeItemDecoration(rvList3.getItemDecorationAt(0))
                }
                rvList3.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        itemDecoration.invoke(outRect, view, parent, state)
                    }
                })
            }
            // config.layoutManger is set above, so the fallback applies only if it is null.
            rvList3.layoutManager = config.layoutManger ?: LinearLayoutManager(rvList3.context)
            rvList3.adapter = adapter
            // Header and footer are added after attachment; with neither set, onBindViewHolder
            // uses adapter positions unshifted.
            config.headerViewBinding?.let { adapter.addHeader(it) }
            config.footerViewBinding?.let { adapter.addFooter(it) }
        } catch (e: JSONException) {
            // Only JSONException is caught; the error is logged and rvList3 keeps whatever adapter
            // it had before.
            e.printStackTrace()
        }
    }

}
