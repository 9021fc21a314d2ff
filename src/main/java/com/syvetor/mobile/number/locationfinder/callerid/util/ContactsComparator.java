/*
 * Orders contacts by sort letter, with "@" before every other letter and "#" after every other
 * letter. Each argument must be a ContactsEntity, or the cast throws.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity;

import java.util.Comparator;

public final class ContactsComparator implements Comparator{

	@Override
	public final int compare(Object o1, Object o2) {
		ContactsEntity person1 = (ContactsEntity) o1;
		ContactsEntity person2 = (ContactsEntity) o2;
		// "@" sorts first, "#" sorts last
		if (person1.getSortedLetter().equals(person2.getSortedLetter())) {
			return 0;
		} else if (person1.getSortedLetter().equals("@")
				|| person2.getSortedLetter().equals("#")) {
			// Tested ahead of compareTo because "#" has a lower character code than "@" and
			// letters, so natural order would put it first.
			return -1;
		} else if (person1.getSortedLetter().equals("#")
				|| person2.getSortedLetter().equals("@")) {
			return 1;
		} else {
			return person1.getSortedLetter().compareTo(person2.getSortedLetter());
		}
	}

}
