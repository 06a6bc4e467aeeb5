/*
 * Loads a list of films from a remote source and exposes a random selection of them as a
 * StateFlow. getDataFromService starts an HttpService with a main-looper Handler. When a message
 * with what == 1 arrives, its "msg" string is parsed in viewModelScope. initJson stores the whole
 * array in the shared Utils.YS_DATA, picks indexes with QuickUtils.genUniqueRandomVal and emits
 * entities built from those records.
 */
package com.dorvevo.module_videoedit_tools.model

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvevo.module_videoedit_tools.entity.HpYsJsListEntity
import com.example.module_hp_ying_shi_jie_shuo.util.HttpService
import com.dorvevo.module_videoedit_tools.utils.QuickUtils
import com.example.module_hp_ying_shi_jie_shuo.util.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HaoBoModel : ViewModel() {
    /**
     * Replaced with a fresh list on every parse, so results from earlier calls are never appended.
     */
    private var mDataList: ArrayList<HpYsJsListEntity> = arrayListOf()
    private val _dataMainType = MutableStateFlow<List<HpYsJsListEntity>>(emptyList())
    val dataMainType = _dataMainType.asStateFlow()
    fun getDataFromService() {
        // Bound to the main looper, so handleMessage and the coroutine launch start on the main
        // thread.
        val handler: Handler =
            @SuppressLint("HandlerLeak")
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Only code 1 is handled, and a missing "msg" string is skipped by the let, so
                    // other messages leave the flow unchanged.
                    when (msg.what) {
                        1 -> {
                            val body = msg.data.getString("msg")
                            body?.let {
                                viewModelScope.launch {
                                    initJson(it)
                                }
                            }
                        }
                    }
                }
            }
        // Each call creates and starts a new HttpService, so repeated calls can deliver and emit
        // more than once.
        HttpService(Utils.YS_URL, handler).start()
    }

    suspend fun initJson(objString: String) {
        try {
            // YS_DATA is overwritten before the entries are read, so it holds the new array even
            // if a later field lookup throws.
            Utils.YS_DATA = JSONArray(objString)
            mDataList = ArrayList()
            val indexList = QuickUtils.genUniqueRandomVal(0, Utils.YS_DATA.length() - 1,22)
            for (i in indexList.indices) {
                // Each entity keeps the record's position in YS_DATA as its first value, which
                // ties it back to the full JSON object.
                val film = Utils.YS_DATA[indexList[i]] as JSONObject
                mDataList.add(
                    HpYsJsListEntity(
                        indexList[i],
                        film.getString("name"),
                        film.getString("img")
                    )
                )
            }
            // The emit comes after the loop, so a JSONException from a missing "name" or "img"
            // skips the emit and keeps the previous list.
            _dataMainType.emit(mDataList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
