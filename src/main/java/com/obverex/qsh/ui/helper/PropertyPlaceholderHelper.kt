/*
 * Expands ${key} placeholders in strings against a JSONObject used as a key-value table. It can
 * also flatten nested JSON objects into that table under dotted keys, so nested values can be
 * reached as ${a.b}. parseStringValue walks the string and uses findPlaceholderEndIndex, built on
 * substringMatch, to find each placeholder's matching close brace. It resolves the inner text
 * first, looks it up, falls back to a ":" default, and parses the substituted value again. The
 * object keeps no mutable state.
 */
package com.obverex.qsh.ui.helper

import com.alibaba.fastjson.JSONObject

/**
 * 占位符工具，用于字符串参数替换
 * <p>
 * 如果需要使用默认值，可以使用 “:” 代表默认值，
 * 例如：${key:defaultValue}，如果key不存在，则会返回默认值 defaultValue
 * 如果存在占位符循环引用的情况，则会抛出 {@link StackOverflowError}
 */
object PropertyPlaceholderHelper {
    private const val placeholderPrefix = "\${"
    private const val placeholderSuffix = "}"
    /**
     * Any bare "{" raises the nesting depth, so braces inside a placeholder, including the one in
     * a nested "${", must be balanced before a "}" closes it.
     */
    private const val simplePrefix = "{"
    private const val valueSeparator = ":"
    @JvmStatic
    fun parseObjToMap(parentKey: String?, rootJson: JSONObject, jsonObject: JSONObject) {
        // The loop runs over a copy of the entries because, when jsonObject is rootJson itself,
        // new flattened keys are written into it during the loop. Example: root {"a":{"b":1}}
        // gains "a.b"=1, the "a" entry stays, and top-level scalars are not rewritten since they
        // already sit in root.
        jsonObject.entries.toHashSet().forEach {
            val key = if (parentKey == null) {
                it.key
            } else {
                "$parentKey.${it.key}"
            }
            if (it.value is JSONObject) {
                parseObjToMap(key, rootJson, it.value as JSONObject)
            } else if (rootJson !== jsonObject) {
                rootJson[key] = it.value
            }
        }
    }

    /**
     * 解析字符串，替换字符中的占位符，以获取最终字符串
     * 如果不存在占位符，则直接返回字符串本身
     *
     * @param value                 待解析字符串
     * @param placeholderResolver   占位符解析器
     * @return 解析完成的字符串
     */
    @JvmStatic
    fun parseStringValue(value: String, placeholderResolver: JSONObject?): String {
        var startIndex = value.indexOf(placeholderPrefix)
        if (startIndex == -1) {
            return value
        }
        val result = StringBuilder(value)
        while (startIndex != -1) {
            val endIndex: Int = findPlaceholderEndIndex(result, startIndex)
            if (endIndex == -1) {
                // An unclosed "${" ends the scan, leaving it and everything after it unchanged.
                startIndex = -1
                continue
            } else {
                val placeholder = result.substring(startIndex + placeholderPrefix.length, endIndex)
                // Inner placeholders are resolved first, so "${x${y}}" looks up "x" followed by
                // the resolved value of y.
                val placeholderResolvedValue = parseStringValue(placeholder, placeholderResolver)
                // 替换占位符
                var propVal = placeholderResolver?.get(placeholderResolvedValue)?.toString()
                if (propVal == null) {
                    // Only the first ":" splits key from default: for "a:b:c", with no entry
                    // "a:b:c" or "a", the result is "b:c". A null resolver still yields the
                    // default.
                    val separatorIndex = placeholderResolvedValue.indexOf(valueSeparator)
                    if (separatorIndex != -1) {
                        val actualPlaceholder = placeholderResolvedValue.substring(0, separatorIndex)
                        val defaultValue: String = placeholderResolvedValue.substring(separatorIndex + valueSeparator.length)
                        propVal = (placeholderResolver?.get(actualPlaceholder)?.toString() ?: defaultValue)
                    }
                }
                if (propVal != null) {
                    // Recursive invocation, parsing placeholders contained in the
                    // previously resolved placeholder value.
                    propVal = parseStringValue(propVal, placeholderResolver)
                    result.replace(startIndex, endIndex + placeholderSuffix.length, propVal)
                    // Scanning resumes after the inserted text, so an unresolved "${" left inside
                    // the already re-parsed value is not scanned again.
                    startIndex = result.indexOf(placeholderPrefix, startIndex + propVal.length)
                } else {
                    // Proceed with unprocessed value.
                    startIndex = result.indexOf(placeholderPrefix, endIndex + placeholderSuffix.length)
                }
            }
        }
        return result.toString()
    }

    /**
     * 找到结束索引
     */
    private fun findPlaceholderEndIndex(buf: CharSequence, startIndex: Int): Int {
        // Trace for "${a${b}}" from 0: the "{" at 4 raises depth to 1, the "}" at 6 lowers it to
        // 0, and the "}" at 7 is returned. If no closing brace is found, the result is -1.
        var index = startIndex + placeholderPrefix.length
        var withinNestedPlaceholder = 0
        while (index < buf.length) {
            if (substringMatch(buf, index, placeholderSuffix)) {
                if (withinNestedPlaceholder > 0) {
                    withinNestedPlaceholder--
                    index = index + placeholderSuffix.length
                } else {
                    return index
                }
            } else if (substringMatch(buf, index, simplePrefix)) {
                withinNestedPlaceholder++
                index = index + simplePrefix.length
            } else {
                index++
            }
        }
        return -1
    }

    private fun substringMatch(str: CharSequence, index: Int, substring: CharSequence): Boolean {
        // Returns false instead of reading past the end when the substring would overrun buf.
        if (index + substring.length > str.length) {
            return false
        }
        for (j in substring.indices) {
            if (str[index + j] != substring[j]) {
                return false
            }
        }
        return true
    }
}
