/*
 * Builds the home screen: a banner, a horizontal video row, a three-column grid and a vertical
 * list, plus buttons and rows that open other screens. The banner and horizontal row each come
 * from a chain of view-model requests: main types, then the first main type's sub types, then one
 * sub type's videos. Each step waits for the previous flow to emit a non-empty list. The grid and
 * vertical list come from a JSON array fetched through HttpService, parsed by initJson and stored
 * in the shared Utils.YS_DATA. ivTab1 is disabled on tap and re-enabled in onResume.
 */
package com.example.module_lzq_yingshijieshuohome.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.module_hp_ying_shi_jie_shuo.activity.HpYsJsInfoActivity
import com.example.module_lzq_yingshijieshuohome.R
import com.example.module_lzq_yingshijieshuohome.activity.Actiivty_jieshuomore
import com.example.module_lzq_yingshijieshuohome.activity.MyVideoMakeDetailsActivity2
import com.example.module_lzq_yingshijieshuohome.activity.Photoplay_Activity
import com.example.module_lzq_yingshijieshuohome.bean.BannerBean
import com.dorvevo.module_videoedit_tools.entity.HpYsJsListEntity
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentMyhomeBinding
import com.example.module_lzq_yingshijieshuohome.databinding.ItemStyle1Binding
import com.example.module_lzq_yingshijieshuohome.databinding.ItemYinshi2Binding
import com.example.module_lzq_yingshijieshuohome.databinding.ItemYinshiBinding
import com.example.module_lzq_yingshijieshuohome.other.DetailsBean
import com.example.module_lzq_yingshijieshuohome.other.VideoMakeModel
import com.example.module_lzq_yingshijieshuohome.other.bindAdapter
import com.torvato.lib_base.utils.BaseUtils
import com.example.module_lzq_yingshijieshuohome.utils.GlideRoundTransform
import com.example.module_hp_ying_shi_jie_shuo.util.HttpService
import com.example.module_hp_ying_shi_jie_shuo.util.Utils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.utils.AdUtils
import com.dorvevo.module_videoedit_tools.activity.EnterVideoFun
import com.stx.xhb.androidx.entity.BaseBannerInfo
import com.stx.xhb.androidx.transformers.Transformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

class MyHomeFragment : BaseMvvmFragment<FragmentMyhomeBinding, VideoMakeModel>() {
    /**
     * Replaced on every initJson call. Each entity's first argument is its index into
     * Utils.YS_DATA, and that index is what the two JSON-backed lists send to HpYsJsInfoActivity.
     */
    private var mDataList: MutableList<HpYsJsListEntity> = ArrayList();
    /**
     * Cleared and refilled on each non-empty emission of dataSpecificSubType, so a repeated
     * emission replaces the banner's entries instead of appending to them.
     */
    val bannerlist: MutableList<BannerBean> = ArrayList()
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_myhome
    }

    /**
     * initBanner runs before the click listeners are set, and its own coroutine runs apart from
     * the one launched at the end of this method, so the banner and the lists load independently.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initBanner()
        binding.ivTab1.setOnClickListener {
            // The tab stays disabled until onResume re-enables it, so further taps do nothing
            // until this fragment resumes.
            binding.ivTab1.isEnabled = false
            navigateTo(Photoplay_Activity::class.java)
        }
        binding.ivTab2.setOnClickListener {
            // ivTab2 and ivTab3 call the same EnterVideoFun and differ only in the label string
            // passed to it.
            EnterVideoFun(requireActivity(), "链接播放")
        }
        binding.ivTab3.setOnClickListener {
            EnterVideoFun(requireActivity(), "视频变速")
        }
        binding.llMyhome1.setOnClickListener {
            // The three rows open the same activity and differ only in the "type" extra.
            startActivity(
                Intent(requireActivity(), Actiivty_jieshuomore::class.java).putExtra("type", "每日推荐")
            )
        }
        binding.llMyhome2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), Actiivty_jieshuomore::class.java).putExtra("type", "热播好剧")
            )
        }
        binding.llMyhome3.setOnClickListener {
            startActivity(
                Intent(requireActivity(), Actiivty_jieshuomore::class.java).putExtra("type", "热搜榜")
            )
        }
        // getInteren only starts the request; its result arrives later through a main-looper
        // handler, so the view-model chain below does not wait for it.
        lifecycleScope.launch {
            getInteren()
            // main type -> first category's sub types -> sixth sub type's videos for the horizontal list
            viewModel.getVideoMaintype()
            // Each collect is nested in the previous one's lambda, so a sub-type request is issued
            // only after the enclosing list has arrived.
            viewModel.dataMainType.collect {
                if (it.isNotEmpty()) {
                    viewModel.getSpecificVideotype(it[0].category_id)
                    viewModel.dataSpecificType.collect {
                        if (it.isEmpty()) return@collect
                        viewModel.getSpecificVideoSubtype2(it[5].category_id)
                        viewModel.dataSpecificSubType2.collect {
                            if (it.isNotEmpty()) {
                                // The adapter is bound on the main thread because it touches
                                // views.
                                withContext(Dispatchers.Main) {
                                    binding.rvList1.bindAdapter<ItemStyle1Binding,DetailsBean>(it.toMutableList()){
                                        layoutManger = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                                        onBindView{
                                            itemViewHolder, itemData, _ ->
                                            Glide.with(itemViewHolder.ivPic.context).load(itemData.thumbnail_oss)
                                                .transform(GlideRoundTransform(requireContext()))
                                                .into(itemViewHolder.ivPic)
                                            itemViewHolder.tvName.text = itemData.file_name
                                        }
                                        onItemClick{
                                            _,_,position_->
                                            AdUtils.checkFunction(requireActivity()) {
                                                navigateToWithBundle(MyVideoMakeDetailsActivity2::class.java,Bundle().apply {
                                                    // The 5 here matches the sub-type index 5 used to
                                                    // load this row, just as the banner passes 6
                                                    // alongside index 6.
                                                    putInt("randoms", 5)
                                                    // Pos is the tapped item's index within this row's
                                                    // list.
                                                    putInt("Pos", position_)
                                                })
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches Utils.YS_URL. Only a message with what == 1 and a non-null "msg" string in its data
     * reaches initJson; any other message is ignored.
     */
    fun getInteren() {
        HttpService(Utils.YS_URL, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    val objString = msg.data.getString("msg")
                    if (objString != null) {
                        // lifecycleScope runs on the main dispatcher by default, so initJson can
                        // touch the bindings, and the work is tied to the fragment's lifecycle.
                        lifecycleScope.launch {
                            initJson(objString)
                        }
                    }
                }
            }
        }).start()
    }

    fun initJson(objString: String) {
        try {
            // The whole parsed array goes into the shared Utils.YS_DATA, replacing any earlier
            // value, before entries are sampled from it.
            Utils.YS_DATA = JSONArray(objString)
            mDataList = ArrayList()
            // 12 distinct random indexes into the loaded data
            val indexList = BaseUtils.genUniqueRandomVal(0, Utils.YS_DATA.length() - 1, 12)
            var i = 0
            while (i < indexList.size) {
                // getString throws JSONException if "name" or "img" is missing. That exception
                // ends the method before either list is bound, leaving mDataList partly filled.
                val jsonObject = Utils.YS_DATA[indexList[i]] as JSONObject
                mDataList.add(
                    HpYsJsListEntity(
                        indexList[i],
                        jsonObject.getString("name"),
                        jsonObject.getString("img")
                    )
                )
                i++
            }
            // Only the first six sampled entries go into the grid, in shuffled order. With three
            // columns that is two rows.
            binding.rvList2.bindAdapter<ItemYinshiBinding,HpYsJsListEntity>(mDataList.take(6).shuffled().toMutableList()){
                layoutManger = GridLayoutManager(requireContext(),3)
                onBindView{
                    itemViewHolder, itemData, _ ->
                    Glide.with(itemViewHolder.ivPic.context).load(itemData.imgUrl).into(itemViewHolder.ivPic)
                    itemViewHolder.tvName.text = itemData.title
                }
                onItemClick{ _, itemData, _ ->
                    AdUtils.checkFunction(requireActivity()) {
                        // The extra is the entity's index into Utils.YS_DATA, not the item's
                        // adapter position.
                        startActivity(Intent(requireActivity(), HpYsJsInfoActivity::class.java).putExtra(
                            "position",
                            itemData.position
                        ))
                    }
                }
            }
            // All sampled entries are shuffled again, separately from the grid, so the two lists
            // usually show different orders.
            binding.rvList3.bindAdapter<ItemYinshi2Binding,HpYsJsListEntity>(mDataList.shuffled().toMutableList()){
                layoutManger = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
                onBindView{
                    itemViewHolder, itemData, _ ->
                    Glide.with(itemViewHolder.ivPic.context).load(itemData.imgUrl).into(itemViewHolder.ivPic)
                    itemViewHolder.tvName.text = itemData.title
                    // The viewer count is drawn from 100 to 5099 on every bind, so a recycled row
                    // shows a new number each time it is rebound.
                    itemViewHolder.tvItemnumber.text = (Random.nextInt(100, 5100)).toString()+"人观看"
                }
                onItemClick{ _, itemData, _ ->
                    AdUtils.checkFunction(requireActivity()) {
                        startActivity(Intent(requireActivity(), HpYsJsInfoActivity::class.java).putExtra(
                            "position",
                            itemData.position
                        ))
                    }
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught; it is printed, and whichever lists were not yet bound
            // stay as they were.
            e.printStackTrace()
        }
    }

    /**
     * Uses the same main-type and sub-type chain as initView, but reads the seventh sub type
     * (index 6) through dataSpecificSubType to fill bannerlist.
     */
    private fun initBanner() {
        lifecycleScope.launch {
            // main type -> first category's sub types -> seventh sub type's videos for the banner
            viewModel.getVideoMaintype()
            viewModel.dataMainType.collect {
                if (it.isNotEmpty()) {
                    viewModel.getSpecificVideotype(it[0].category_id)
                    viewModel.dataSpecificType.collect {
                        if (it.isEmpty()) return@collect
                        viewModel.getSpecificVideoSubtype(it[6].category_id)
                        viewModel.dataSpecificSubType.collect {
                            if (it.isNotEmpty()) {
                                // Clearing first means a second emission replaces the banner pages
                                // instead of adding to them.
                                bannerlist.clear()
                                for (bean in it) {
                                    bannerlist.add(BannerBean(bean.thumbnail_oss, bean.file_name))
                                }
                                withContext(Dispatchers.Main) {
                                    // Auto-play is enabled only when there is more than one page;
                                    // a single banner stays still.
                                    binding.xbanner.setAutoPlayAble(bannerlist.size > 1)
                                    binding.xbanner.setIsClipChildrenMode(true)
                                    binding.xbanner.setBannerData(bannerlist)
                                    binding.xbanner.setPointsIsVisible(false)
                                    binding.xbanner.setPageTransformer(Transformer.Scale)
                                    // Each page's image is loaded from the model's xBannerUrl,
                                    // cropped to fill the view, with rounded corners.
                                    binding.xbanner.loadImage { _, model, view, _ ->
                                        val bannerInfo = model as BaseBannerInfo
                                        val imageView = view as ImageView
                                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                        Glide.with(requireActivity())
                                            .load(bannerInfo.xBannerUrl)
                                            .transform(GlideRoundTransform(mContext))
                                            .into(imageView)
                                    }
                                    // position is the banner page index and goes with randoms 6,
                                    // the sub-type index this banner was loaded from.
                                    binding.xbanner.setOnItemClickListener { _, _, _, position ->
                                        AdUtils.checkFunction(requireActivity()) {
                                            navigateToWithBundle(MyVideoMakeDetailsActivity2::class.java, Bundle().apply {
                                                putInt("randoms", 6)
                                                putInt("Pos", position)
                                            })
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Undoes the disable set when ivTab1 was tapped, so the tab works again when this fragment
        // returns to the foreground.
        binding.ivTab1.isEnabled = true
    }

}
