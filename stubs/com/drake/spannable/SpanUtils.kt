// Stand-in for two top-level functions of com.drake.spannable (SpanUtils.kt), written for this
// project: the span setting and regex replacing that the served SpannableX calls.
@file:JvmName("SpanUtilsKt")

package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Sets what over the whole text: one span, or each span of an array or collection; null sets
 * nothing. A Spannable receiver gets the spans itself, any other text is copied into a
 * SpannableStringBuilder first. Always returns a Spannable.
 */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val text = this as? Spannable ?: SpannableStringBuilder(this)
    spansOf(what).forEach { text.setSpan(it, 0, text.length, flags) }
    return text
}

/**
 * For each match of regex, in order, asks replacement: null leaves the match as it is; a
 * CharSequence takes the match's place (keeping its own spans); anything else is a span (or an
 * array or collection of spans) set over the match. With quoteGroup, group 1 of each match is
 * the part replaced or spanned instead of the whole match. Returns a new Spannable.
 */
fun CharSequence.replaceSpan(
    regex: Regex,
    quoteGroup: Boolean = false,
    replacement: (MatchResult) -> Any?
): CharSequence {
    val text = SpannableStringBuilder(this)
    val edits = regex.findAll(this).mapNotNull { match ->
        val range = if (quoteGroup) match.groups[1]?.range ?: match.range else match.range
        replacement(match)?.let { range to it }
    }.toList()
    // Applied from the last match back, so earlier ranges keep their offsets.
    for ((range, result) in edits.asReversed()) {
        val start = range.first
        val end = range.last + 1
        if (result is CharSequence) {
            text.replace(start, end, result)
        } else {
            spansOf(result).forEach { text.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
    return text
}

private fun spansOf(what: Any?): List<Any> = when (what) {
    null -> emptyList()
    is Array<*> -> what.filterNotNull()
    is Iterable<*> -> what.filterNotNull()
    else -> listOf(what)
}
