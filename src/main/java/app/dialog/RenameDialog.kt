/*
 * Queued, centred dialog for entering a new name, with an edit box showing the given hint, a live
 * character count, and a clear icon shown only while text exists. Submitting empty text just
 * closes it. Non-empty text goes to onSubmit, and this handler does not dismiss.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.device.DisplayUtil
import app.ui.QueuedDialog
import app.ui.setOnClickAction
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogRenameBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.SubmitRenameAction

class RenameDialog(
    activity: AppCompatActivity,
    private val hint: String,
    private val onSubmit: SubmitRenameAction
) : QueuedDialog(activity) {
    private val hostContext: Context = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // window!! assumes the dialog already has a window in onCreate. The changed attributes are
        // written back so that the 280 dp width and wrap-content height take effect.
        window!!.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.apply {
                gravity = Gravity.CENTER
                width = DisplayUtil.dpToPx(280f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window!!.setAttributes(this)
            }
        }

        setCanceledOnTouchOutside(false)
        // Setting empty text fires the watcher below, which resets the count to 0 and hides this
        // icon.
        binding.ivClear.setOnClickAction {
            binding.etNameSignIn.setText("")
        }
        binding.etNameSignIn.hint = hint
        binding.etNameSignIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, which shows 0 and hides the clear icon.
                val length = s?.let { s.length } ?: 0
                binding.tvCharCountSignFl.text = "$length"
                binding.ivClear.setVisible(length > 0)
            }
        })

        binding.btnStartSignFl.setOnClickAction {
            val text = binding.etNameSignIn.text.toString()
            if (text.isEmpty()) {
                dismiss()
            } else {
                onSubmit.invoke(text, this)
            }
        }
        binding.ivClose.setOnClickAction {
            dismiss()
        }
    }
}
