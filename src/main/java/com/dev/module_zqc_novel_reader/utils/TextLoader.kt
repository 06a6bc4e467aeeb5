package com.dev.module_zqc_novel_reader.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.nio.charset.MalformedInputException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.mozilla.universalchardet.UniversalDetector

/**
 * 分页加载文本文件，loadPage1 使用 MappedByteBuffer 读取。
 *
 * 使用了并发安全的缓存机制，减少重复加载。
 *
 */

class TextLoader(private val filePath: String, private val coroutineContext: CoroutineContext = Dispatchers.IO) {
    // 编码缓存
    private var fileEncoding: String? = null
    // lrucache
    private val cache = LRUCache<Int, String>(10) // 缓存10页内容

    // 互斥锁（防止并发修改）
    private val mutex = Mutex()

    // 分页加载文件
    suspend fun loadPage(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        // The lock covers the cache check, encoding detection and the read, so fileEncoding is
        // only written under it.
        mutex.withLock {
            // 检查缓存
            cache.get(pageIndex)?.let { return@withContext it }

            val encoding = getFileEncoding()
            val charset = Charset.forName(encoding)
            val file = File(filePath)
            val fileLength = file.length()
            // The product is a Long because pageSize is widened first. For example, pageIndex 3
            // and pageSize 4096 give start 12288.
            val start = pageIndex * pageSize.toLong()
            // The last page is clamped to the file length. A 14000-byte file gives end 14000, so
            // page 3 holds 1712 bytes.
            val end = minOf((pageIndex + 1) * pageSize.toLong(),
                fileLength
            )
            val actualPageSize = (end - start).toInt()
            val content = FileInputStream(filePath).use { fis ->
                val channel = fis.channel
                // The stream and its channel share one position, so the reader starts decoding at
                // byte offset start.
                channel.position(start)
                // The page is actualPageSize bytes, decoded as a whole.
                val buffer = ByteArray(actualPageSize)
                val bytesRead = fis.read(buffer)
                String(buffer, 0, bytesRead, charset)
            }

            // 更新缓存
            cache.put(pageIndex, content)
            content
        }
    }

    // MappedByteBuffer 版本
    suspend fun loadPage1(pageIndex: Int, pageSize: Int): String = withContext(coroutineContext) {
        mutex.withLock {
            // 检查缓存
            cache.get(pageIndex)?.let { return@withContext it }

            val encoding = getFileEncoding()
            val file = File(filePath)
            val fileLength = file.length()
            val start = pageIndex * pageSize.toLong()
            val end = minOf((pageIndex + 1) * pageSize.toLong(),
                fileLength
            )
            val actualPageSize = end - start
            val content = FileInputStream(file).use { fis ->
                val channel = fis.channel
                channel.position(start)

                val buffer = channel.map(FileChannel.MapMode.READ_ONLY, start, actualPageSize).asReadOnlyBuffer()

                // 解码映射的字节
                Charset.forName(encoding).decode(buffer).toString()
            }

            cache.put(pageIndex, content)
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

    // 解码器只创建一次，在循环中复用
    private fun adjustBufferLimit(buffer: ByteBuffer, charset: Charset) {
        val originalLimit = buffer.limit()
        val decoder = charset.newDecoder()

        // Drops one trailing byte per try until the shortened contents decode, or until the limit
        // reaches 0.
        while (buffer.limit() > 0) {
            try {
                buffer.limit(buffer.limit() - 1).also {
                    decoder.reset() // 重置解码器状态
                    decoder.decode(buffer.duplicate()) // 避免影响原缓冲区
                    buffer.limit(originalLimit)
                }
                break
            } catch (e: MalformedInputException) {
                // 继续尝试
            }
        }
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
