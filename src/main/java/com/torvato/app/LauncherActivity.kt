/*
 * Starts the app behind a consent gate. On first launch a dialog that back or an outside tap
 * cannot close asks for agreement: agreeing stores a flag through MmkvUtils, starts the
 * third-party SDKs and builds the tabbed home, while refusing closes the activity. Later launches
 * find the flag and skip the dialog. The home is a container above a row of labels, and tapping a
 * label shows that tab's fragment and hides the rest.
 */
package com.torvato.app

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dev.module_zqc_novel_reader.fragment.IdiomHomeFragment
import com.dev.module_zqc_novel_reader.fragment.NovelHomeFragment
import com.dev.module_zqc_novel_reader.fragment.WritingHomeFragment
import com.dorvevo.module_videoedit_tools.activity.EnterVideoFun
import com.example.module_lzq_yingshijieshuohome.fragment.MyHomeFragment
import com.example.module_lzq_yingshijieshuotwo.fragment.Fragment_jiehsuotwo
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.MmkvUtils

/**
 * The app's start: asks once for consent to the privacy policy and the user agreement, which the
 * third-party SDKs wait for, then shows the home screens as tabs.
 */
class LauncherActivity : AppCompatActivity() {
    /**
     * Each entry pairs a label with a constructor reference, so a page is built only when showTab
     * first needs it. The index is also the fragment tag's suffix, e.g. index 2 is tagged tab2.
     */
    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "首页" to ::MyHomeFragment,
        "解说" to ::Fragment_jiehsuotwo,
        "书架" to ::NovelHomeFragment,
        "写作" to ::WritingHomeFragment,
        "成语" to ::IdiomHomeFragment,
        "工具" to ::ToolsFragment,
    )
    private val containerId = View.generateViewId()
    /**
     * Set by showHome. showTab reads its children, so showTab must not run before showHome.
     */
    private lateinit var bar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any stored value counts as consent; only its absence (null) shows the dialog.
        if (MmkvUtils.getString(PRIVACY_AGREED) != null) {
            startThirdSdk(application as BaseApp)
            showHome()
            return
        }
        AlertDialog.Builder(this)
            .setTitle("用户协议和隐私政策")
            .setMessage("请阅读并同意《用户协议》${AppConfig.USER_PROTOCOL_URL}\n和《隐私政策》${AppConfig.PRIVACY_URL}")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                MmkvUtils.save(PRIVACY_AGREED, "1")
                startThirdSdk(application as BaseApp)
                showHome()
            }
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
    }

    private fun showHome() {
        bar = LinearLayout(this)
        // Each label gets width 0 and weight 1, so the six labels share the bar's width equally.
        tabs.forEachIndexed { index, (label, _) ->
            bar.addView(TextView(this).apply {
                text = label
                gravity = Gravity.CENTER
                // Padding is in pixels, not dp, so the bar's height varies with screen density.
                setPadding(0, 24, 0, 24)
                setOnClickListener { showTab(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(this@LauncherActivity).apply { id = containerId },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        showTab(0)
    }

    /** Shows the tapped tab's page, made on its first tap; the other pages stay attached, hidden. */
    private fun showTab(index: Int) {
        // One transaction holds every show and hide plus any add, so the switch happens at once.
        // For example, a first tap on tab 3 hides tab0 and any other page already made, then adds
        // tab3 visible.
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tabs.indices) {
            (bar.getChildAt(i) as TextView).setTextColor(if (i == index) 0xFF6200EE.toInt() else 0xFF666666.toInt())
            supportFragmentManager.findFragmentByTag("tab$i")?.let { if (i == index) transaction.show(it) else transaction.hide(it) }
        }
        if (supportFragmentManager.findFragmentByTag("tab$index") == null) transaction.add(containerId, tabs[index].second(), "tab$index")
        // commitNow applies the change before returning, so a quick second tap already finds the
        // new fragment by its tag.
        transaction.commitNow()
    }

    companion object {
        private const val PRIVACY_AGREED = "privacy_agreed"
        /**
         * Lives in the companion, so it holds for the whole process across activity instances, not
         * just this one.
         */
        private var thirdSdkStarted = false

        /** Runs the app's initThirdSdk once a process (ThreeTen refuses a second init), after the consent. */
        fun startThirdSdk(app: BaseApp) {
            if (!thirdSdkStarted) {
                thirdSdkStarted = true
                app.initThirdSdk()
            }
        }
    }
}

/** The 工具 tab: the video tools' labels as rows; a tapped row opens its tool through EnterVideoFun. */
class ToolsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOf("视频压缩", "视频变速", "视频拍摄", "格式转换", "批量压缩", "修改封面", "链接播放").forEach { label ->
                addView(TextView(context).apply {
                    text = label
                    setPadding(48, 36, 48, 36)
                    // The label text itself is what EnterVideoFun receives, so changing a label
                    // changes the argument it gets.
                    setOnClickListener { EnterVideoFun(requireActivity(), label) }
                })
            }
        }
}
