/*
 * Holds either a blocked-number row or a section header; viewType tells the two apart.
 */
package app.model;

/**
 * A row of the block list (BlockNumber table), or a section header when viewType is 0.
 */
public class BlockNumberEntity {
    public String name;
    public String number;
    public String blockTime;
    public String sectionTitle;
    public int viewType;

    public BlockNumberEntity(String name, String number, String blockTime) {
        this.name = name;
        this.number = number;
        this.blockTime = blockTime;
        // 1 marks a number row.
        this.viewType = 1;
    }

    public BlockNumberEntity(String sectionTitle) {
        this.sectionTitle = sectionTitle;
        // A header leaves name, number and blockTime null.
        this.viewType = 0;
    }
}
