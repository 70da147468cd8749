/*
 * Shared string constants: Bundle keys for tracks, content, index and feed, plus an encoding name.
 */
package com.mp3.organ_tunggal_dangdut.constants;

public class BundleKeys {
    public static String tracksKey = "TRACKS_KEY";
    public static String contentKey = "CONTENT_KEY";
    public static String indexKey = "INDEX_KEY";
    public static String feedKey = "FEED_KEY";

    public static String encoding = "utf-8";
}
