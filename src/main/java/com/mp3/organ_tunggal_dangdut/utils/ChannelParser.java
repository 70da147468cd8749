package com.mp3.organ_tunggal_dangdut.utils;

import android.util.Xml;

import com.mp3.organ_tunggal_dangdut.constants.BundleKeys;
import com.mp3.organ_tunggal_dangdut.models.Channel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the channel list: a <channels> element holding one <channel> per channel, each with a
 * <title> and a <link>.
 */
public class ChannelParser {

    public static ArrayList<Channel> parse(InputStream inputStream) {
        ArrayList<Channel> channels = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, BundleKeys.encoding);
            Channel channel = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Any <title> or <link> after a <channel> start, at any depth, is set on the
                // latest channel; a repeated one overwrites the earlier value.
                if (parser.getName().equals("channel")) {
                    channel = new Channel();
                    channels.add(channel);
                } else if (parser.getName().equals("title") && channel != null) {
                    channel.setTitle(parser.nextText());
                } else if (parser.getName().equals("link") && channel != null) {
                    channel.setLink(parser.nextText());
                }
            }
            inputStream.close();
        } catch (XmlPullParserException | IOException e) {
            // The list ships with the app, so an unreadable one is a build fault.
            throw new IllegalStateException("Unreadable channel list", e);
        }
        // Empty when the list has no <channel> element; never null.
        return channels;
    }
}
