/*
 * A bounded map that evicts the entry least recently read or written.
 */
package com.dev.module_zqc_novel_reader.utils

/** Keeps the capacity most recently used entries. */
class LRUCache<K, V>(private val capacity: Int) {
    /**
     * With capacity 2, the calls put a, put b, get a, put c evict b.
     */
    private val map = object : LinkedHashMap<K, V>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > capacity
    }

    fun get(key: K): V? = map[key]

    fun put(key: K, value: V) {
        map[key] = value
    }
}
