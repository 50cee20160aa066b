// Stand-in for DateTimePicker's CardDatePickerDialog (com.loper7.date_time_picker.dialog), written
// for this project: a dialog with a title, a DatePicker and choose / cancel buttons.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Choosing hands the picked day (midnight, epoch ms) to the choose listener and closes the dialog.
 */
class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    private val picker = DatePicker(context)

    init {
        val dp = context.resources.displayMetrics.density
        val padding = (16 * dp).toInt()
        val info = TextView(context).apply { setPadding(padding, 0, padding, 0) }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // Model 0 is the card look: white with rounded corners; any other is plain white.
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                if (builder.backGroundModel == 0) cornerRadius = 12 * dp
            }
            addView(TextView(context).apply {
                text = builder.title
                textSize = 18f
                gravity = Gravity.CENTER
            })
            if (builder.showFocusDateInfo) addView(info)
            addView(picker)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.END
                if (builder.showBackNow) addView(button("回到今天") { setDate(Calendar.getInstance()) })
                addView(button(builder.cancelText) { dismiss() })
                addView(button(builder.chooseText) {
                    builder.onChoose?.invoke(pickedMillis())
                    dismiss()
                })
            })
        }
        picker.setOnDateChangedListener { _, _, _, _ -> info.text = focusInfo() }
        info.text = focusInfo()
        setContentView(panel)
        setCanceledOnTouchOutside(builder.touchHideable)
        window?.setBackgroundDrawable(GradientDrawable().apply { setColor(Color.TRANSPARENT) })
    }

    private fun button(label: String, onClick: () -> Unit): TextView = TextView(context).apply {
        text = label
        builder.themeColor?.let { setTextColor(it) }
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener { onClick() }
    }

    private fun setDate(calendar: Calendar) {
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun pickedMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(picker.year, picker.month, picker.dayOfMonth)
    }.timeInMillis

    /**
     * The picked day in words, with or without the 年/月/日 labels.
     */
    private fun focusInfo(): String {
        val pattern = if (builder.showDateLabel) "yyyy年MM月dd日 EEEE" else "yyyy-MM-dd EEEE"
        return SimpleDateFormat(pattern, Locale.CHINA).format(pickedMillis())
    }

    class Builder internal constructor(private val context: Context) {
        internal var title = ""
        internal var backGroundModel = 0
        internal var showBackNow = false
        internal var touchHideable = true
        internal var themeColor: Int? = null
        internal var showDateLabel = true
        internal var showFocusDateInfo = false
        internal var chooseText = "确定"
        internal var onChoose: ((Long) -> Unit)? = null
        internal var cancelText = "取消"

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setBackGroundModel(model: Int): Builder = apply { backGroundModel = model }

        /**
         * Adds a "回到今天" button that puts the picker back on today.
         */
        fun showBackNow(show: Boolean): Builder = apply { showBackNow = show }

        fun setTouchHideable(hideable: Boolean): Builder = apply { touchHideable = hideable }

        /**
         * Kept for the builder's shape: the DatePicker here shows a calendar, which has no wheels
         * to wrap.
         */
        fun setWrapSelectorWheel(wrap: Boolean): Builder = this

        /**
         * ARGB colour of the buttons.
         */
        fun setThemeColor(color: Int): Builder = apply { themeColor = color }

        fun showDateLabel(show: Boolean): Builder = apply { showDateLabel = show }

        /**
         * Shows the picked day as text above the picker.
         */
        fun showFocusDateInfo(show: Boolean): Builder = apply { showFocusDateInfo = show }

        fun setOnChoose(text: String, listener: ((Long) -> Unit)? = null): Builder = apply {
            chooseText = text
            onChoose = listener
        }

        fun setOnCancel(text: String): Builder = apply { cancelText = text }

        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
