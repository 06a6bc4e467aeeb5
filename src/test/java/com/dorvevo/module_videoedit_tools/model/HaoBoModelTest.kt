/*
 * Checks that HaoBoModel fills dataMainType from the stub data server. The server is started and
 * AppConfig.DATA_URL pointed at it before the fetch, and the film list is also read straight from
 * the server for comparison. The test polls for up to 10 s, idling the main looper. It then
 * expects 22 distinct positions, each carrying the name and image of the film at that index.
 */
package com.dorvevo.module_videoedit_tools.model

import android.os.Looper
import com.torvato.lib_base.constant.AppConfig
import com.torvato.stubserver.DataServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HaoBoModelTest {

    @Test
    fun fillsDataMainTypeWith22DistinctFilmsOfTheFilmData() {
        val server = DataServer.start()
        AppConfig.DATA_URL = server.url()
        val films = JSONArray(URL(server.url() + "/films/films.json").readText())
        val model = HaoBoModel()

        model.getDataFromService()
        val end = System.currentTimeMillis() + 10_000
        while (model.dataMainType.value.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop()

        val list = model.dataMainType.value
        assertEquals(22, list.map { it.position }.toSet().size)
        list.forEach {
            val film = films.getJSONObject(it.position)
            assertEquals(film.getString("name"), it.title)
            assertEquals(film.getString("img"), it.imgUrl)
        }
    }
}
