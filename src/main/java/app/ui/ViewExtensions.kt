/*
 * View and Fragment helpers: a fragment-alive check, a click setter that stamps the time before
 * each click, and a visibility flag where false means GONE, not INVISIBLE.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment

/** 判断Fragment是否处于激活状态 **/
fun Fragment.isFragmentActive(): Boolean =
    view != null && !isRemoving && !isDetached

/** 设置记录点击时间的点击事件 **/
fun View.setOnClickAction(action: () -> Unit) {
    // One ClickAction per call, so each listener keeps its own time.
    val clickAction = ClickAction(action)
    setOnClickListener {
        clickAction.lastClickTime = System.currentTimeMillis()
        clickAction.action()
    }
}

/** UI扩展的一些简单的属性 **/
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) { visibility = if (value) View.VISIBLE else View.GONE }

@JvmName("applyVisible")
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/** 给指定View设置点击事件（对话框里使用） **/
@JvmName("setOnClickActionOf")
fun setOnClickAction(view: View, action: () -> Unit) = view.setOnClickAction(action)
