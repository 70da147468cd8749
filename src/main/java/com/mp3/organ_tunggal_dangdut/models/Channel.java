package com.mp3.organ_tunggal_dangdut.models;

/**
 * A channel of res/raw/channel: its title and the link of its RSS feed.
 */
public class Channel {
    /**
     * Either field stays null when its tag is missing from the channel entry.
     */
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
