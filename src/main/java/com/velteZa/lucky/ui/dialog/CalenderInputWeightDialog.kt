/*
 * Shows a calendar for picking a day and a field for that day's weight, editing WeightEntity
 * objects held in defaultMap under "yyyy-MM-dd" keys. selectedEntry points at the entity of the
 * picked day. The day listener swaps it and fills the field, and WeightInputWatcher writes every
 * edit back into that same entity, so defaultMap changes in place. Days without an entity get a
 * zero-weight one added to the map when picked. OK hands the whole map to onSaved; cancel and
 * other dismissals call onDismissed instead.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import calendar.CalendarView
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogCalenderInputBinding
import com.velteZa.lucky.db.entity.WeightEntity
import ui.insets.DateUtils
import app.ui.filter.RangeInputFilter
import app.util.roundTo
import app.permission.AppPrefs
import app.loading.setDebouncedClickListener
import app.clicks.DialogClickListener

class CalenderInputWeightDialog(
    val defaultMap: LinkedHashMap<String, WeightEntity>,
    val onSaved: ((LinkedHashMap<String, WeightEntity>) -> Unit)?,
    var onDismissed: (() -> Unit)?
) : BaseVbDialogFragment<DialogCalenderInputBinding>() {

    /**
     * Shared between the day listener, which replaces it, and WeightInputWatcher, which writes its
     * weight. It refers to the same object as the map's value, so writes to it change the map's
     * entry.
     */
    var selectedEntry: WeightEntity? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * 初始化 Weight Calendar 对话框。
     *
     * 初始化流程:
     * 1. 根据 AppPrefs.company 判断体重单位标签 (0=公制, 1=lbs)
     * 2. 设置日历样式 (选中色、文字色、今日圆点色、禁止选择未来日期)
     * 3. 用当前日期从 defaultMap 取出对应的 WeightEntity, 存入 selectedEntry
     * 4. 注册 OnDaySelectedListener:
     *    - 格式化选中日期为 yyyy-MM-dd
     *    - 从 defaultMap 查找该日期的 WeightEntity
     *    - 若 entity 为空, 创建新 entity(weight=0f) 并存入 map
     *    - weight > 0 时将 weight 转换为当前单位并显示 (保留1位小数), 否则清空输入
     * 5. 初始化 input 文本为当前选中日期的体重值, 应用 RangeInputFilter[0, 500]
     * 6. 注册 WeightInputWatcher: 输入时自动同步到 selectedEntry.weight
     * 7. 取消按钮: 直接 dismiss
     * 8. 确认按钮: onDismissed=null, 回调 onSaved(defaultMap), 然后 dismiss
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            companyLabel.text = if (AppPrefs.company == 0) {
                getString(R.string.Setup_MyInformation_UnitOfWeight)
            } else {
                getString(R.string.lbs)
            }

            calendarView.setDaySelectionColor(resources.getColor(R.color.c5_6))
            calendarView.setDayTextColorNormalResId(R.color.transparent)
            calendarView.setDayTextColorSelectedResId(R.color.c5)
            calendarView.setDayTextColorNormal(resources.getColor(R.color.t4))
            calendarView.setTodayPointColor(resources.getColor(R.color.c5))
            calendarView.setSelectFuture(false)

            val timestamp = System.currentTimeMillis()
            // Same key format as the keys built in onDaySelected, so today's entry is found by
            // string lookup.
            val defaultDate = DateUtils.formatMillis(timestamp, "yyyy-MM-dd")
            // defaultMap must already hold today's key, because the field is filled from
            // selectedEntry!! below, which throws when it is null.
            selectedEntry = defaultMap[defaultDate]
            calendarView.setOnDaySelectedListener(object : CalendarView.OnDaySelectedListener {
                override fun onDaySelected(year: Int, month: Int, dayOfMonth: Int) {
                    // Month and day are zero-padded to two digits so the key matches the
                    // "yyyy-MM-dd" form used for today.
                    val group = "%d-%s-%s".format(year, "%02d".format(month), "%02d".format(dayOfMonth))
                    val millis = DateUtils.parseDate(group)
                    selectedEntry = defaultMap[group]
                    // A picked day with no entry gets a zero-weight one stored in defaultMap, so
                    // it reaches onSaved even if no weight is typed.
                    if(selectedEntry == null) {
                        val displayDate = DateUtils.formatMillis(millis,"yyyy-MM")
                        selectedEntry = WeightEntity(group, displayDate, 0f, millis)
                        defaultMap[group] = selectedEntry!!
                    }
                    // setText here runs WeightInputWatcher against the new selectedEntry, so the
                    // stored weight is replaced by the rounded text read back. An entry of 70.04
                    // shows "70.0", the watcher shortens it to "70", and 70 is stored after
                    // passing back through inch2centimeter.
                    if(selectedEntry!!.weight > 0f) {
                        input.setText(
                            roundTo(i_2.inch2centimeter(selectedEntry!!.weight, 0, AppPrefs.company), 1).toString()
                        )
                    } else {
                        input.setText("")
                    }
                }
            })

            // Set before the watcher is attached, so this first text is neither shortened nor
            // written back to selectedEntry; 70.0 shows as "70.0".
            input.setText(roundTo(i_2.inch2centimeter(selectedEntry!!.weight, 0, AppPrefs.company), 1).toString())
            input.filters = arrayOf(RangeInputFilter(0f, 500f))
            val weightTextWatch = WeightInputWatcher(this, this@CalenderInputWeightDialog)
            input.addTextChangedListener(weightTextWatch)

            reduceButton.setOnClickListener {
                // Takes one off as + adds one (an empty field counts as 0), stopping at 0.
                val text = input.text.toString()
                // The watcher then tidies and stores the result: "70" gives 69.0f, shown as
                // "69.0", shortened to "69" and written to selectedEntry.
                input.setText(maxOf(0f, (if (text.isBlank()) 0f else text.toFloat()) - 1).toString())
            }
            addButton.setOnClickListener(DialogClickListener(this, 2))

            cancelButton.setDebouncedClickListener(500L) {
                dismiss()
            }

            okButton.setDebouncedClickListener(500L) {
                // Cleared so that the dismiss() below does not call it from onDismiss; OK reports
                // through onSaved only.
                onDismissed = null
                onSaved?.invoke(defaultMap)
                dismiss()
            }
        }
    }

    /**
     * Holds the dialog so that each edit reaches selectedEntry as it is at that moment, since the
     * day listener replaces that field.
     */
    class WeightInputWatcher(
        private val binding: DialogCalenderInputBinding,
        private val dialog : CalenderInputWeightDialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val content = s.toString()
            if (!content.trim().isEmpty()) {
                // Removed during setText so the shortening does not call afterTextChanged again
                // from inside itself. It is re-added before the weight is stored.
                binding.input.removeTextChangedListener(this)
                // drop a trailing ".0"
                if (content.endsWith(".0")) {
                    binding.input.setText(content.toFloat().toInt().toString())
                    binding.input.setSelection(binding.input.text!!.length)
                }
                binding.input.addTextChangedListener(this)
                dialog.selectedEntry?.run {
                    // Parses the field after trimming, not content. Text that is not a number (a
                    // lone ".") counts as 0, as an empty field does.
                    this.weight = binding.input.text.toString().toFloatOrNull()?.let { i_2.inch2centimeter(it, AppPrefs.company, 0) } ?: 0f
                }
            } else {
                // A blank or whitespace-only field stores 0, the value that the day listener's
                // weight > 0 check treats as no weight.
                dialog.selectedEntry?.run {
                    this.weight = 0f
                }
            }
        }
    }

    /**
     * Runs for cancel, back and outside taps; after OK, onDismissed is already null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

}
