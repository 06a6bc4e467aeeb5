// Stand-in for txtreaderlib's HwTxtPlayActivity (com.bifan, not on Maven Central): shows the text of
// the "FilePath" file, read in the charset juniversalchardet detects (UTF-8 when it finds none).
package com.bifan.txtreaderlib.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import org.mozilla.universalchardet.UniversalDetector
import java.io.File
import java.nio.charset.Charset

class HwTxtPlayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = File(intent.getStringExtra("FilePath")!!)
        val charset = UniversalDetector.detectCharset(file) ?: "UTF-8"
        val text = TextView(this).apply {
            setPadding(40, 40, 40, 40)
            textSize = 18f
            text = file.readText(Charset.forName(charset))
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
