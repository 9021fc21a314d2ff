/*
 * Comparator for blocked-number entries. A "#" section sorts after every letter section, sections
 * otherwise sort in string order, and names within a section sort ignoring case. Examples: ("#",
 * "Al") sorts after ("Z", "Zed"), and ("A", "bob") sorts after ("A", "Alice").
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import java.util.Comparator;

import app.model.BlockNumberEntity;

/**
 * Orders blocked numbers by section letter A-Z with "#" last, then by name.
 */
public final class BlockNumComparator implements Comparator<BlockNumberEntity> {
    @Override
    public int compare(BlockNumberEntity a, BlockNumberEntity b) {
        boolean aHash = "#".equals(a.sectionTitle);
        boolean bHash = "#".equals(b.sectionTitle);
        if (aHash != bHash) return aHash ? 1 : -1;
        int bySection = a.sectionTitle.compareTo(b.sectionTitle);
        if (bySection != 0) return bySection;
        return String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name));
    }
}
