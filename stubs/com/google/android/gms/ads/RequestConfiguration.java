// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

/**
 * Both setters below keep any value as given, null too; the SDK's builder ignores, with a logged
 * warning, a tag or rating outside its own constants.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final int childDirected;
    private final String maxAdContentRating;

    RequestConfiguration(int childDirected, String rating) {
        this.childDirected = childDirected;
        this.maxAdContentRating = rating;
    }

    public int getTagForChildDirectedTreatment() { return childDirected; }
    public String getMaxAdContentRating() { return maxAdContentRating; }

    public static class Builder {
        private int childDirected = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        private String rating;

        public Builder setTagForChildDirectedTreatment(int tag) { childDirected = tag; return this; }
        public Builder setMaxAdContentRating(String rating) { this.rating = rating; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(childDirected, rating); }
    }
}
