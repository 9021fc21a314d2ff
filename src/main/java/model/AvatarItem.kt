package model

/** A preview avatar: the contact name shown and its icon. */
class AvatarItem(@JvmField val name: String, @JvmField val iconRes: Int)
