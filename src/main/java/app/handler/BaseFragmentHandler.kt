/*
 * Handler callback holding a fragment; it returns false for every message, so Handler handles
 * each.
 */
package app.handler

import android.os.Handler
import android.os.Message
import com.base.edgelightinglibrary.withoutbinding.BaseFragmentWithoutBinding

class BaseFragmentHandler(val fragment: BaseFragmentWithoutBinding<*>) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
