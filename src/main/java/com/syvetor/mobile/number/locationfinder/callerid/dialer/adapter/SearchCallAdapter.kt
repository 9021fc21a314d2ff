/*
 * Lists dialer search results, highlighting the typed keyword inside each phone number and filling
 * in the name, the avatar and two click handlers. keyword is read at bind time, so rows show a new
 * value only after they are rebound. Contact photos load on an RxJava IO thread and reach the view
 * on the main thread through SearchAvatarLoader. Each holder keeps its pending load's Disposable
 * so the next bind can cancel it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemCallSearchBinding
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchCallBean
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity
import android.graphics.Bitmap
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.setOnClickAction

class SearchCallAdapter(
    var calls: ArrayList<SearchCallBean>,
    onItemClick: CallActivity.SearchItemClickListener,
    onCallClick: CallActivity.SearchCallClickListener,
) : RecyclerView.Adapter<SearchCallAdapter.ViewHolder>() {

    val onItemClick: ItemClickListener<SearchCallBean> = onItemClick
    val onCallClick: ItemClickListener<SearchCallBean> = onCallClick

    val highlightSpan: ForegroundColorSpan =
        ForegroundColorSpan(Color.parseColor("#FFEC3D"))
    var keyword: String = ""

    class ViewHolder(val binding: ItemCallSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        var avatarDisposable: Disposable? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemCallSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Disposing first stops a slow photo load for an earlier row from landing in this recycled
        // holder.
        holder.avatarDisposable?.dispose()
        holder.avatarDisposable = null
        val number = calls[position].phoneNumber ?: return
        val str = SpannableStringBuilder(number)
        // Example: the number 13800138000 with the keyword 0013 gives index 3, so characters 3 to
        // 6 are highlighted.
        val index = number.indexOf(keyword)
        if (index > -1) {
            // An empty keyword gives index 0 and a zero-length span, which SpannableStringBuilder
            // rejects for SPAN_EXCLUSIVE_EXCLUSIVE. The catch absorbs that error and leaves the
            // number plain.
            try {
                str.setSpan(
                    highlightSpan,
                    index,
                    index + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val binding = holder.binding
        binding.tvNumber.text = str
        binding.tvName.text = binding.root.context.getString(R.string.unfamiliar_number).let {
            if (TextUtils.isEmpty(calls[position].name)) it else calls[position].name
        }
        // Only a null contactId reaches the fallback after ?:, because the let block returns Unit.
        // Ids from 0 upward start a photo load, and negative ids get the default image.
        calls[position].contactId?.toLong()?.let {
            if (it > -1) {
                // Load the contact's avatar off the main thread and show it on the main thread
                binding.ivHead.setImageResource(R.mipmap.ic_call_default_avatar)
                // The observable emits only when loadContactPhoto returns a bitmap, so a contact
                // without a photo keeps the default image set just above.
                holder.avatarDisposable = Observable.create<Bitmap> { emitter ->
                    PhoneUtils.loadContactPhoto(binding.root.context, it)?.let { bitmap -> emitter.onNext(bitmap) }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap -> SearchAvatarLoader(binding).invoke(bitmap) }
            } else {
                binding.ivHead.setImageResource(R.mipmap.ic_call_default_avatar)
            }
        } ?: binding.ivHead.setImageResource(R.mipmap.ic_call_default_avatar)
        // Both handlers get this adapter and the position at bind time. The call button uses
        // ItemLongClickAction through setOnClickAction.
        binding.root.setOnClickAction(ItemClickAction(this, position))
        binding.ivCall.setOnClickAction(ItemLongClickAction(this, position))
    }

    override fun getItemCount(): Int = calls.size
}
