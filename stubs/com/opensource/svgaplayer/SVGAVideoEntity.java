// Stand-in for SVGAPlayer-Android's SVGAVideoEntity: the parsed animation, here the file's bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String cacheKey;
    public final byte[] data;

    public SVGAVideoEntity(String cacheKey, byte[] data) {
        this.cacheKey = cacheKey;
        this.data = data;
    }
}
