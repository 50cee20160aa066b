/*
 * Builds a SpannableString whose clickable spans are placed by matching text, then writes it into
 * a TextView. Builder collects text and span pairs, and submit applies them all at once.
 */
package com.obverex.qsh.ui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * 文字片段样式工具
 */
object ViewSpanUtil {

    /**
     * 在fullText中给片段设置点击样式：每次setClickableSpan作用于当时的片段文字（初始为spanText，
     * 可用changeSpanText更换），落在该文字在fullText中第一次出现的位置；submit时写入textView
     */
    class Builder(private val textView: TextView, private val fullText: String, private var spanText: String) {

        private val spans = ArrayList<Pair<String, ClickableSpan>>()

        fun setClickableSpan(span: ClickableSpan): Builder {
            // Captures the text current at this call, so a later changeSpanText affects only the
            // spans added after it.
            spans.add(spanText to span)
            return this
        }

        fun changeSpanText(spanText: String): Builder {
            this.spanText = spanText
            return this
        }

        /**
         * 片段文字不在fullText中时跳过该样式
         */
        fun submit() {
            val spannable = SpannableString(fullText)
            spans.forEach { (text, span) ->
                val start = if (text.isEmpty()) -1 else fullText.indexOf(text)
                // E.g. fullText "同意《用户协议》和《隐私政策》" with spans for "《用户协议》" and then "《隐私政策》" gives
                // ranges 2–8 and 9–15. Empty text is skipped, since indexOf would return 0 for it,
                // and repeated text always lands on its first occurrence.
                if (start >= 0) {
                    spannable.setSpan(span, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            textView.text = spannable
            // Without a movement method the clickable spans would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
