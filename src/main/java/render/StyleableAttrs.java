/*
 * Holds the six attribute ids of the SVGAImageView styleable and each attribute's index within
 * that array.
 */
package render;

public final class StyleableAttrs {
    /**
     * Order matters: SVGAImageView_loopCount = 4 selects the fifth id here.
     */
    public static final int[] SVGAImageView = new int[]{
            2130968678, 2130968688, 2130968844,
            2130969074, 2130969342, 2130969657
    };

    public static final int SVGAImageView_antiAlias = 0;
    public static final int SVGAImageView_autoPlay = 1;
    public static final int SVGAImageView_clearsAfterStop = 2;
    public static final int SVGAImageView_fillMode = 3;
    public static final int SVGAImageView_loopCount = 4;
    public static final int SVGAImageView_source = 5;
}
