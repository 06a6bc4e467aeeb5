package com.dev.module_zqc_novel_reader.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.mozilla.universalchardet.UniversalDetector

/**
 * 分页加载文本文件，loadPageMapped 使用 MappedByteBuffer 读取。
 *
 * 使用了并发安全的缓存机制，减少重复加载。
 *
 */

class TextLoader(private val filePath: String, private val coroutineContext: CoroutineContext = Dispatchers.IO) {
    // 编码缓存
    private var fileEncoding: String? = null
    // lrucache
    private val cache = LRUCache<Pair<Int, Int>, String>(10) // 缓存10页内容，按页码和页大小

    // 互斥锁（防止并发修改）
    private val mutex = Mutex()

    // 分页加载文件
    suspend fun loadPage(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        // The lock covers the cache check, encoding detection and the read, so fileEncoding is
        // only written under it.
        mutex.withLock {
            // 检查缓存
            cache.get(pageIndex to pageSize)?.let { return@withContext it }

            val encoding = getFileEncoding()
            val charset = Charset.forName(encoding)
            val file = File(filePath)
            val fileLength = file.length()
            val content = FileInputStream(filePath).use { fis ->
                val channel = fis.channel
                // The product is a Long because pageSize is widened first. For example, pageIndex 3
                // and pageSize 4096 give start 12288, moved back to the character it falls in.
                val start = pageEdge(channel, pageIndex * pageSize.toLong(), charset)
                // The last page is clamped to the file length. A 14000-byte file gives end 14000, so
                // page 3 holds 1712 bytes.
                val end = pageEdge(channel, minOf((pageIndex + 1) * pageSize.toLong(), fileLength), charset)
                val actualPageSize = (end - start).toInt()
                // The stream and its channel share one position, so the reader starts decoding at
                // byte offset start.
                channel.position(start)
                // The page is actualPageSize bytes, decoded as a whole.
                val buffer = ByteArray(actualPageSize)
                val bytesRead = fis.read(buffer)
                String(buffer, 0, bytesRead, charset)
            }

            // 更新缓存
            cache.put(pageIndex to pageSize, content)
            content
        }
    }

    // MappedByteBuffer 版本
    suspend fun loadPageMapped(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        mutex.withLock {
            // 检查缓存
            cache.get(pageIndex to pageSize)?.let { return@withContext it }

            val encoding = getFileEncoding()
            val file = File(filePath)
            val fileLength = file.length()
            val content = FileInputStream(file).use { fis ->
                val channel = fis.channel
                val charset = Charset.forName(encoding)
                val start = pageEdge(channel, pageIndex * pageSize.toLong(), charset)
                val end = pageEdge(channel, minOf((pageIndex + 1) * pageSize.toLong(), fileLength), charset)
                val actualPageSize = end - start
                channel.position(start)

                val buffer = channel.map(FileChannel.MapMode.READ_ONLY, start, actualPageSize).asReadOnlyBuffer()

                // 解码映射的字节
                charset.decode(buffer).toString()
            }

            cache.put(pageIndex to pageSize, content)
            content
        }
    }

    private fun getFileEncoding(): String {
        return fileEncoding ?: run {
            // 流式检测编码
            FileInputStream(filePath).use { fis ->
                val detector = UniversalDetector()
                val buffer = ByteArray(4096)
                var read: Int

                // Reading stops at end of file or once the detector has decided. dataEnd then
                // finalizes the result.
                while (fis.read(buffer).also { read = it } > 0 && !detector.isDone) {
                    detector.handleData(buffer, 0, read)
                }
                detector.dataEnd()

                // UTF-8 is used when the detector reports no charset.
                fileEncoding = detector.detectedCharset ?: Charsets.UTF_8.name()
                fileEncoding!!
            }
        }
    }

    // A page edge: the start of the character that byte pos falls in, by the same rule for a page's
    // start and end, so each page starts where the one before it ended. The file's end is an edge.
    private fun pageEdge(channel: FileChannel, pos: Long, charset: Charset): Long {
        if (pos >= channel.size()) return channel.size()
        val buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, pos)
        adjustBufferLimit(buffer, charset)
        return buffer.limit().toLong()
    }

    // 解码器只创建一次，在循环中复用
    private fun adjustBufferLimit(buffer: ByteBuffer, charset: Charset) {
        val decoder = charset.newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE)
        val chars = CharBuffer.allocate(4096)

        // Decodes the bytes from the buffer's start as a part of a longer input, so the decoder stops
        // before a character that the limit cuts; the limit is moved back to there.
        while (decoder.decode(buffer, chars, false).isOverflow) {
            chars.clear()
        }
        buffer.limit(buffer.position())
    }

    private fun processBoundaries(buffer: ByteArray, charset: Charset): String {
        // 检查 UTF-8 多字节边界
        if (buffer.last().toInt() and 0x80 != 0) {
            var validLength = buffer.size
            // 向前查找有效边界
            for (i in buffer.lastIndex downTo 0) {
                val byte = buffer[i].toInt()
                when {
                    // An ASCII byte ends the scan and is kept.
                    byte and 0x80 == 0 -> {
                        validLength = i + 1
                        break
                    }

                    // A lead byte (11xxxxxx) is cut along with what follows it. For E4 B8, only
                    // the bytes before E4 remain.
                    byte and 0xC0 == 0xC0 -> {
                        validLength = i
                        break
                    }
                }
            }
            return String(buffer.copyOfRange(0, validLength), charset)
        }
        return String(buffer, charset)
    }
}
