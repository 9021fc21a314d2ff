/*
 * Builds a fixed catalogue of eight avatar names paired with small mipmap icon ids, and maps an
 * avatar name back to its small icon. The static block fills the shared avatars list once, when
 * the class is first loaded, in the order Julie, Abbey, Alice, Doris, Cathy, Anna, Tony, Sameer,
 * so code that reads the list by position depends on that order. The name constants are the keys
 * for both the list entries and the switch in getAvatarIcon.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import model.AvatarItem;

import java.util.ArrayList;

public final class AvatarUtils {
	public static final String JULIE = "Julie";
	public static final String ABBEY = "Abbey";
	public static final String ALICE = "Alice";
	public static final String DORIS = "Doris";
	public static final String CATHY = "Cathy";
	public static final String ANNA = "Anna";
	public static final String TONY = "Tony";
	public static final String SAMEER = "Sameer";
	/**
	 * Filled only by the static initializer below; it is public and mutable, so a caller that adds
	 * or removes items changes what every other user of the list sees.
	 */
	public static final ArrayList<AvatarItem> avatars = new ArrayList<AvatarItem>();

	static {
		ArrayList<AvatarItem> avatarsBigSize = new ArrayList<AvatarItem>();
		avatars.add(new AvatarItem(JULIE, R.mipmap.icon_julie));
		avatars.add(new AvatarItem(ABBEY, R.mipmap.icon_abbey));
		avatars.add(new AvatarItem(ALICE, R.mipmap.icon_alice));
		avatars.add(new AvatarItem(DORIS, R.mipmap.icon_doris));
		avatars.add(new AvatarItem(CATHY, R.mipmap.icon_cathy));
		avatars.add(new AvatarItem(ANNA, R.mipmap.icon_anna));
		avatars.add(new AvatarItem(TONY, R.mipmap.icon_tony));
		avatars.add(new AvatarItem(SAMEER, R.mipmap.icon_sameer));
		avatarsBigSize.add(new AvatarItem(CATHY, R.mipmap.icon_cathy_big));
		avatarsBigSize.add(new AvatarItem(DORIS, R.mipmap.icon_doris_big));
		avatarsBigSize.add(new AvatarItem(ALICE, R.mipmap.icon_alice_big));
		avatarsBigSize.add(new AvatarItem(ABBEY, R.mipmap.icon_abbey_big));
		avatarsBigSize.add(new AvatarItem(JULIE, R.mipmap.icon_julie_big));
		avatarsBigSize.add(new AvatarItem(ANNA, R.mipmap.icon_anna_big));
		avatarsBigSize.add(new AvatarItem(TONY, R.mipmap.icon_tony_big));
		avatarsBigSize.add(new AvatarItem(SAMEER, R.mipmap.icon_sameer_big));
	}

	/**
	 * Matches the name exactly and case-sensitively: any unrecognised name, even "julie" in lower
	 * case, falls through to Julie's icon, while a null name throws NullPointerException because a
	 * String switch calls hashCode on it.
	 */
	public static int getAvatarIcon(String name) {
		switch (name) {
			case ABBEY:
				return R.mipmap.icon_abbey;
			case ALICE:
				return R.mipmap.icon_alice;
			case DORIS:
				return R.mipmap.icon_doris;
			case CATHY:
				return R.mipmap.icon_cathy;
			case ANNA:
				return R.mipmap.icon_anna;
			case TONY:
				return R.mipmap.icon_tony;
			case SAMEER:
				return R.mipmap.icon_sameer;
			case JULIE:
			default:
				return R.mipmap.icon_julie;
		}

	}

}
