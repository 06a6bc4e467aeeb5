/*
 * Shows the detail page for one video item in a Compose view hosted inside a data-binding layout.
 * The intent supplies two indexes: one picks the category to load and the other picks the video
 * within the loaded list. A coroutine chains three view-model loads: main types, then the
 * sub-types of the first main type, then the video list of one sub-type. The final list is
 * observed as state, so the page redraws when it arrives. It shows a title, a thumbnail and
 * label/value rows, and a value can expand into a mix of text and images.
 */
package com.example.module_lzq_yingshijieshuohome.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.blankj.utilcode.util.ToastUtils
import com.example.module_lzq_yingshijieshuohome.R
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentWphomeBinding
import com.example.module_lzq_yingshijieshuohome.other.ValuesItem
import com.example.module_lzq_yingshijieshuohome.other.VideoMakeModel
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

//显示视频详情页
class MyVideoMakeDetailsActivity2: BaseMvvmActivity<FragmentWphomeBinding, VideoMakeModel>() {
    /**
     * This layout supplies the binding, whose composeview hosts all of the Compose UI below.
     */
    override fun initLayout(): Int {
        return R.layout.fragment_wphome
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView() {
        // Index into the final video list of the item to display; it defaults to 0 when the extra
        // is missing.
        val pos = intent.getIntExtra("Pos", 0)
        // Index into the sub-type list that picks which category's videos are loaded; it defaults
        // to 0.
        val randoms = intent.getIntExtra("randoms", 0)
        binding.composeview.setContent {
            val scope = rememberCoroutineScope() //协程作用域

            // Holds the video list as Compose state, so each new emission from the view model
            // recomposes this content.
            val videolist by viewModel.dataSpecificSubType.collectAsStateWithLifecycle() //最终数据

            // Each collect waits on its flow, so a later step starts only after the earlier flow
            // emits a non-empty list.
            scope.launch {
                viewModel.getVideoMaintype() //获取视频主类
                viewModel.dataMainType.collect {
                    if (it.isNotEmpty())
                    {
                        // Only the first main type is used; its id selects which sub-types are
                        // fetched.
                        viewModel.getSpecificVideotype(it[0].category_id)//根据主类下的第一条ID获取下级数据
                        viewModel.dataSpecificType.collect{
                            if (it.isNotEmpty())
                            {
                                // The sub-type at position randoms supplies the id whose videos
                                // fill the list collected above.
                                viewModel.getSpecificVideoSubtype(it[randoms].category_id)//根据下级数据的ID获取相应的视频list
                            }
                            else
                            {
                                ToastUtils.showShort("数据为空~")
                            }
                        }
                    }
                    else
                    {
                        ToastUtils.showShort("数据为空~")
                    }

                }
            }

            // Nothing is drawn until the list has at least one entry, so the indexing below runs
            // only on loaded data.
            if (videolist.isNotEmpty())  Scaffold { innerPadding ->
                Column(    modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                  ) {

                    Text(text = videolist[pos].file_name, color = Color.Black, fontSize = 22.sp, modifier = Modifier
                        .padding(top = 27.dp)
                        .align(Alignment.CenterHorizontally))

                    AsyncImage(model = videolist[pos].thumbnail_oss, contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                            .height(200.dp)
                            .clip(RoundedCornerShape(20.dp)),contentScale = ContentScale.FillWidth)


                    // Each info entry becomes one row: its label, then its value shown as plain
                    // text or as a list of parts.
                    for ( i in 0 until videolist[pos].data.infos.size) {
                        Row {

                            Text(text = videolist[pos].data.infos[i].lable, color = Color.Black, fontSize = 18.sp, modifier = Modifier
                                .padding(start = 15.dp, top = 10.dp)
                                )

                            // A value counts as a list of parts only if its string form is
                            // non-empty and starts with "[". For example, "[…]" takes this branch,
                            // while "Drama" is shown as plain text below.
                            if (videolist[pos].data.infos[i].value.toString()!="" && videolist[pos].data.infos[i].value.toString().substring(0,1)=="[")  { //是下面json类型的数据
                                val gson = Gson()

                                // The value is serialized back to JSON and parsed again, which
                                // rebuilds it as a typed List<ValuesItem> whatever object
                                // currently holds it.
                                val lists: List<ValuesItem> = gson.fromJson(gson.toJson(videolist[pos].data.infos[i].value), object : TypeToken<List<ValuesItem>>() {}.type)

                                for (item in lists )
                                {
                                    // Type 1 is drawn as text and type 2 is loaded as an image
                                    // from its value. Items of any other type draw nothing.
                                    if (item.type==1) //文字
                                    {
                                        Text(text = item.value, color = Color.Black, fontSize = 16.sp, modifier = Modifier
                                            .padding(start = 15.dp, top = 10.dp))
                                    }
                                    else if (item.type==2)
                                    {
                                        AsyncImage(model = item.value, contentDescription = null)
                                    }
                                }
                            }
                            else
                            {
                                // Values that are empty or not list-shaped are shown as their
                                // plain string form.
                                Text(text = videolist[pos].data.infos[i].value.toString(), color = Color.Black, fontSize = 16.sp, modifier = Modifier
                                    .padding(start = 15.dp, top = 10.dp))
                            }

                        }
                    }



                }



            }

        }
    }
}
