/*
 * Plain holder of a blocked call's name, number and call time, all set in its constructor.
 */
package app.model;

/**
 * A row of the block log (BlockLog table): a blocked call.
 */
public class BlockLogEntity {
    public String name;
    public String number;
    public String callTime;

    public BlockLogEntity(String name, String number, String callTime) {
        this.name = name;
        this.number = number;
        this.callTime = callTime;
    }
}
