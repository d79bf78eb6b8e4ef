/*
 * Top-level helpers used across screens: a throttled click listener, text and span helpers,
 * resource lookups through the application context, calendar month navigation, keyboard hiding,
 * phone number checking and a call-service dialog. Several helpers keep their state in top-level
 * vars (last, addressId, isShow), so each value is process-wide and shared by every view, view
 * model or fragment that uses it. The resource helpers dereference SKLApp.appContext with !!, so
 * they throw NullPointerException while it is null. The @JvmName variants give Java callers
 * distinct function names.
 */
package com.valberix.project.ux.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.haibin.calendarview.CalendarView
import com.sj.arch.app.UIScope
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.valberix.project.R
import com.valberix.project.SKLApp
import com.valberix.project.utils.IntentUtils
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.fragments.OrderFragment
import com.valberix.project.vm.AddressViewModel
import java.util.regex.Pattern

/**
 * One timestamp is shared by every throttleClick listener, so a tap on one view within 500 ms of a
 * tap on another view is dropped.
 */
var last = 0L

typealias OnItemClick<T> = T.(position: Int) -> Unit

/**
 * 防抖点击事件
 */
fun View.throttleClick(action: (view: View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            val now = SystemClock.elapsedRealtime()
            // Example: taps at 1000, 1300 and 1700 ms; the first fires, the second is dropped (300
            // ms gap) and the third is dropped too (400 ms after 1300).
            if (now - last > 500) {
                action.invoke(this@throttleClick)
            }
            // Updated even for dropped taps, so steady tapping faster than every 500 ms keeps
            // suppressing the action.
            last = now
        }
    })

}

@JvmName("throttleClickOf")
fun throttleClick(view: View, action: (view: View) -> Unit) = view.throttleClick(action)

/**
 * A single value shared by all AddressViewModel instances, holding "0" until setAddressId is
 * called.
 */
var addressId: String = "0"
fun AddressViewModel.getAddressId(): String {
    return addressId
}

fun AddressViewModel.setAddressId(id: String) {
     addressId = id
}

fun TextView.getContent():String{
    return text.toString()
}

val TextView.content: String @JvmName("getContentOf") get() = getContent()

fun TextView.isEmpty():Boolean{
    // Text that is only whitespace counts as empty.
    return TextUtils.isEmpty(text.toString().trim())
}

fun SpannableString.setColorSpan(@ColorRes color: Int, startIndex: Int, endIndex: Int){
    // endIndex is exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
    // taking the color.
    setSpan(ForegroundColorSpan(ContextCompat.getColor(SKLApp.appContext!!, color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@JvmName("setColorSpanOf")
fun setColorSpan(span: SpannableString, @ColorRes color: Int, startIndex: Int, endIndex: Int) = span.setColorSpan(color, startIndex, endIndex)

fun SpannableString.setClickSpan(startIndex: Int, endIndex: Int, click: (view: View) -> Unit){
    setSpan(
        object: ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link styling is replaced with primaryBlue and no underline; the TextView needs a
                // movement method such as LinkMovementMethod for onClick to be delivered.
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(SKLApp.appContext!!, R.color.primaryBlue)
            }

            override fun onClick(widget: View) {
                click.invoke(widget)
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@JvmName("setClickSpanOf")
fun setClickSpan(span: SpannableString, startIndex: Int, endIndex: Int, click: (view: View) -> Unit) = span.setClickSpan(startIndex, endIndex, click)

/**
 * 获取ColorInt的快捷函数
 */
fun getColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(SKLApp.appContext!!, color)
}

/**
 * 获取Drawable的快捷函数
 */
fun getDrawable(@DrawableRes drawable: Int): Drawable {
    return ContextCompat.getDrawable(SKLApp.appContext!!, drawable)!!
}

fun getString(@StringRes res: Int): String {
    return SKLApp.appContext!!.getString(res)
}

/**
 * The receiver versions have the same JVM signature as the plain functions, so they need their own
 * JVM names to compile.
 */
@JvmName("getColorOf")
fun Int.getColor(): Int { return getColor(this) }

@JvmName("getStringOf")
fun Int.getString(): String { return getString(this) }

/**
 * Dp转Px的快捷函数
 */
fun dpToPx(dp:Int): Int {
    return UIScope.dpToPx(SKLApp.appContext!!,dp)
}

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int { return dpToPx(this) }

fun DataBindingAdapter.addSpace(space: Int) {
    bindData(R.layout.item_space, {
        // The spacer row height is given in dp and converted to pixels for each bound row.
        it.root.layoutParams.height = UIScope.dpToPx(SKLApp.appContext!!, space)
    }, null, Any())
}

/**
 * Shared by every OrderFragment instance and true until setIsShow changes it.
 */
var isShow = true
fun OrderFragment.setIsShow(flag: Boolean) {
    isShow = flag
}

fun OrderFragment.isShow() = isShow


fun getIdFormStr(context: Context,type: String,name: String):Int{
    // Resources.getIdentifier returns 0 when no resource of that name and type exists in the app
    // package.
    return context.resources.getIdentifier(name, type, context.packageName)
}

fun isMobilePhone(phone: String): Boolean {
    // Inputs under 11 characters are rejected before the regex runs; the anchored pattern then
    // accepts exactly a listed three-digit prefix followed by eight digits, so longer strings fail
    // as well.
    if (phone.length < 11) return false
    val pattern = Pattern.compile("^((13[0-9])|(14[579])" +
            "|(15([0-3]|[5-9]))|(166)|(17[0135678])" +
            "|(18[0-9])|(19[89]))\\d{8}\$")
    val matcher = pattern.matcher(phone)
    return matcher.matches()
}

fun CalendarView.nextMonth() {
    val current = selectedCalendar
    val year = current.year
    val day = current.day
    // December wraps to January of the following year; other months keep the year and add one.
    val nextYear = if (current.month == 12) year + 1 else year
    val nextMonth = if (current.month == 12) 1 else current.month + 1
    // The day is clamped to the target month's length, so a selected day 31 becomes day 30 when
    // the next month has 30 days.
    scrollToCalendar(nextYear, nextMonth, minOf(day, TimeUtils.getMaxDayOfMonth(nextYear, nextMonth)))
}

fun CalendarView.preMonth() {
    val current = selectedCalendar
    val year = current.year
    val day = current.day
    val preYear = if (current.month == 1) year - 1 else year
    // January wraps to December of the previous year, and the day is then clamped the same way as
    // in nextMonth.
    val preMonth = if (current.month == 1) 12 else current.month - 1
    val yearInstance = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.MONTH, preMonth - 1)
    }
    scrollToCalendar(preYear, preMonth, minOf(day, TimeUtils.getMaxDayOfMonth(preYear, preMonth)))
}

fun CalendarView.toToday() {
    // curYear, curMonth and curDay give today's date as the calendar view reports it.
    scrollToCalendar(curYear, curMonth, curDay)
}

fun View.hideKeyBoard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 requests no special hide behaviour; the keyboard is hidden for whichever window this
    // view belongs to.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun callService(context: Context, fragmentManager: FragmentManager, fragment: Fragment) {
    // The same number is shown in the dialog and dialled on confirm, and the call goes through the
    // given fragment.
    AlertDialog.Builder().setContent("400-000-0000")
        .setCancel("取消")
        .setConfirm("呼叫", object :AlertDialog.OnConfirmListener{
            override fun onConfirm(view: View) {
                IntentUtils.callPhone(fragment,"400-000-0000")
            }
        })
        .show(fragmentManager)
}
