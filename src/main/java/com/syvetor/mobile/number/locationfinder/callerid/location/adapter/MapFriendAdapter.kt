/*
 * Lists friends as avatar circles in a RecyclerView, tracks one selected position and looks
 * friends up by their FCM token. The selected friend's avatar gets a white ring with a faint
 * tinted halo, and the others get a plain tinted disc. While addItemEnabled is false, the last
 * slot shows an add icon instead of an avatar. Row clicks go to clickListener with the bound
 * position and friend.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtil
import app.listener.ItemClickListener
import app.ui.setOnClickAction
import app.ui.setVisible
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemFriendBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import common.DateFormatProvider

class MapFriendAdapter(
    val friends: ArrayList<FriendBean.DataDTO>,
    private val clickListener: ItemClickListener<FriendBean.DataDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 means no selection. Any value outside the list also reads as no selection through
     * selectedFriend.
     */
    var selectedPosition = -1
    private val dateFormat by lazy(DateFormatProvider)

    @Suppress("LocalVariableName")
    class ViewHolder(val binding: ItemFriendBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Removes only the first friend whose non-null token equals token, then refreshes the whole
     * list even when nothing matched. A null token removes nothing.
     */
    fun removeByToken(token: String?) {
        for (index in 0 until friends.size) {
            val dto = friends[index]
            if (dto.friendFcmToken != null && dto.friendFcmToken == token) {
                friends.remove(dto)
                break
            }
        }
        notifyDataSetChanged()
    }

    var addItemEnabled = false

    /**
     * Uses plain equality, so a null token returns the first friend whose token is also null.
     */
    fun findByToken(token: String?): FriendBean.DataDTO? {
        return friends.firstOrNull {
            it.friendFcmToken == token
        }
    }

    val selectedFriend
        get() = if (selectedPosition > -1 && selectedPosition <= friends.lastIndex) {
            friends[selectedPosition]
        } else null

    /**
     * Returns the selected friend only if its token matches. An out-of-range selectedPosition such
     * as -1 throws inside the try and yields null.
     */
    fun getSelectedByToken(token: String?): FriendBean.DataDTO? {
        if (token == null) return null
        return try {
            if (friends[selectedPosition].friendFcmToken == token) friends[selectedPosition] else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Stops binding for positions past the end of the list.
        if(position>itemCount-1){
            return
        }
        val data = friends[position]
        holder.binding.apply {
            // With addItemEnabled false, the last slot shows only the add icon. That friend's data
            // is still read but not displayed.
            if (!addItemEnabled && position == itemCount - 1) {
                groupAvatar.setVisible(false)
                ivAdd.setVisible(true)
            } else {
                groupAvatar.setVisible(true)
                ivAdd.setVisible(false)
                tvAvatar.text = data.displayName.substring(0, 1).uppercase()
                val avatarColor = Color.parseColor(data.friendAvatarColor)
                // The first layer is a white disc with a 1.67 dp stroke in the avatar color. The
                // second, drawn on top, has a transparent 7.67 dp stroke and a fill of the avatar
                // color at alpha (255 * 0.1f).toInt() = 25.
                if (selectedPosition == position) {
                    tvAvatar.background =
                        LayerDrawable(
                            arrayOf(
                                GradientDrawable().apply {
                                    shape = GradientDrawable.OVAL
                                    setStroke(DisplayUtil.dpToPx(1.67f), avatarColor)
                                    setColor(Color.WHITE)
                                },
                                GradientDrawable().apply {
                                    shape = GradientDrawable.OVAL
                                    setStroke(DisplayUtil.dpToPx(7.67f), 0)
                                    // 设置扩散效果的颜色为透明的avatarColor
                                    // 设置透明度为10%
                                    // 提取RGB颜色分量
                                    // 使用颜色分量与透明度创建新的颜色
                                    setColor(
                                        Color.argb(
                                            (255 * 0.1f).toInt(),
                                            Color.red(avatarColor),
                                            Color.green(avatarColor),
                                            Color.blue(avatarColor)
                                        )
                                    )
                                }
                            )
                        )
                } else {
                    // Unselected avatars get only the tinted disc at alpha 25.
                    tvAvatar.background =
                        ShapeDrawable(OvalShape()).apply {
                            paint.color = Color.argb(
                                (255 * 0.1f).toInt(),
                                Color.red(avatarColor),
                                Color.green(avatarColor),
                                Color.blue(avatarColor)
                            );
                        }

                }
                tvAvatar.setTextColor(avatarColor)
                tvName.text = data.displayName
            }
            // position and data are fixed at bind time.
            root.setOnClickAction {
                clickListener.onItemClick(position, data)
            }
        }
    }

    override fun getItemCount(): Int {
        return friends.size
    }
}
