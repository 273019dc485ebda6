/*
 * Runs a network test on the IO dispatcher and posts each step to speedLiveData. It first times a
 * TCP connect to the host of the test URL. It then times an HTTP download of that URL, reporting
 * progress every 256 KB, and finally reports the average. Every value is moved to the main thread
 * before it is set, and an IOException in either step gives 0 instead of propagating. Each
 * startTest call launches a separate run in viewModelScope.
 */
package com.cytaria.wifi.dynamic.speed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytaria.wifi.dynamic.R
import com.cytaria.wifi.dynamic.app.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import speedtest.library.network.speed.tester.SpeedResult
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

/**
 * Measures the network against the test host (a setting): type 3 the ping in ms (0 when the host
 * can't be reached), type 5 the download speed so far in KB/s, type 6 the final download speed.
 */
class SpeedViewModel : ViewModel() {

    val speedLiveData = MutableLiveData<SpeedResult>()

    fun startTest() {
        viewModelScope.launch(Dispatchers.IO) {
            val url = URL(MyApplication.getContext().getString(R.string.speed_test_url))
            // Ping and download run one after the other, so the download starts only after the
            // connect attempt ends, at most TIMEOUT ms later.
            report(3, ping(url))
            report(6, download(url))
        }
    }

    // Each result is set on the main thread, so the screen sees every one of them
    private suspend fun report(type: Int, value: Int) {
        withContext(Dispatchers.Main) { speedLiveData.value = SpeedResult(type, value) }
    }

    private fun ping(url: URL): Int {
        return try {
            // use closes the socket whether connect succeeds or throws.
            Socket().use { socket ->
                val start = System.nanoTime()
                // Only the TCP connect is timed, with no HTTP request. A URL without a port uses
                // its scheme default, such as 443 for https. A connect faster than 1 ms is
                // reported as 1, so 0 always means the connect failed or timed out.
                socket.connect(InetSocketAddress(url.host, if (url.port > 0) url.port else url.defaultPort), TIMEOUT)
                ((System.nanoTime() - start) / 1_000_000).toInt().coerceAtLeast(1)
            }
        } catch (e: IOException) {
            0
        }
    }

    private suspend fun download(url: URL): Int {
        return try {
            // Both timeouts are 3000 ms. A gap longer than that between reads ends the download
            // with SocketTimeoutException, which is an IOException, so the result is 0 even if
            // bytes had arrived.
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            connection.inputStream.use { input ->
                val buffer = ByteArray(64 * 1024)
                // The clock starts after the response stream is open, so connection setup is not
                // counted in the speed.
                val start = System.nanoTime()
                var total = 0L
                var reported = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    total += read
                    // A progress report goes out each time at least 256 KB more have arrived since
                    // the last one. With full 64 KB reads that is every fourth read, at 262144
                    // bytes, then 524288, and so on.
                    if (total - reported >= REPORT_BYTES) {
                        reported = total
                        // report suspends until the main thread has set the value, so reading
                        // pauses briefly at each report.
                        report(5, kbPerSecond(total, start))
                    }
                }
                // The average over the whole download, which startTest reports as type 6.
                kbPerSecond(total, start)
            }
        } catch (e: IOException) {
            // An IOException at any point, midway included, discards the partial count and yields
            // 0.
            0
        }
    }

    private fun kbPerSecond(bytes: Long, start: Long): Int {
        // Elapsed nanoseconds are floored at 1 so the division never has zero below it. For
        // example, 2097152 bytes in 0.5 s gives 2048 KB / 0.5 = 4096 KB/s.
        val seconds = (System.nanoTime() - start).coerceAtLeast(1) / 1e9
        return (bytes / 1024.0 / seconds).toInt()
    }

    companion object {
        /**
         * In milliseconds; used for the socket connect and for both HTTP timeouts.
         */
        private const val TIMEOUT = 3000
        /**
         * 262144 bytes between progress reports.
         */
        private const val REPORT_BYTES = 256 * 1024
    }
}
