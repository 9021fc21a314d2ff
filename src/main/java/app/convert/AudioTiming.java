package app.convert;

import com.opensource.svgaplayer.proto.AudioEntity;

/**
 * Frame range of an audio segment read from an AudioEntity.
 */
public final class AudioTiming {
    /**
     * Both frame fields are fixed at construction; a missing proto value becomes 0, so a segment
     * with neither field set reads as the range 0 to 0.
     */
    public final int startFrame;
    public final int endFrame;
    /**
     * No code here assigns startTime or totalTime, so they stay null unless a caller sets them.
     */
    public Integer startTime;   // always null in practice, never set from AudioEntity
    public Integer totalTime;   // always null in practice, never set from AudioEntity

    public AudioTiming(AudioEntity audioEntity) {
        // Absent proto fields are null, so map them to primitive ints with defaults.
        this.startFrame = audioEntity.startFrame != null ? audioEntity.startFrame : 0;
        this.endFrame = audioEntity.endFrame != null ? audioEntity.endFrame : 0;
    }
}
