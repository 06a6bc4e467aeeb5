package com.example.module_lzq_yingshijieshuohome

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvato.lib_base.constant.AppConfig
import com.torvato.stubserver.DataServer
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** Serves stubs/server-data and points the app at it for one test. */
class ServerRule : ExternalResource() {
    private lateinit var server: DataServer
    val url get() = server.url()

    override fun before() {
        server = DataServer.start()
        AppConfig.DATA_URL = server.url()
    }

    override fun after() = server.stop()
}

/** Runs the main looper until cond holds; the app's requests answer from other threads. */
fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** Points the app at a server that passes requests on to [target], holding those under [heldPath] until [release] opens. */
fun holdingRelay(target: String, heldPath: String, release: CountDownLatch): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange ->
            if (exchange.requestURI.path.startsWith(heldPath)) release.await()
            val body = URL(target + exchange.requestURI).readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
        AppConfig.DATA_URL = "http://127.0.0.1:${address.port}"
    }
