/*
 * Shows one channel. The title comes from the extra at once. The feed is fetched and parsed on a
 * background thread, whose result goes back to the main thread; there the description and the
 * parsed tracks reach a content fragment and a track-list fragment through Bundles. readFeed fills
 * the caller's list and returns the description; a null description means the fetch or parse
 * threw, which becomes a toast instead of fragments.
 */
package com.mp3.organ_tunggal_dangdut;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Xml;
import android.widget.TextView;
import android.widget.Toast;

import com.mp3.organ_tunggal_dangdut.constants.BundleKeys;
import com.mp3.organ_tunggal_dangdut.fragments.ContentFragment;
import com.mp3.organ_tunggal_dangdut.fragments.FeedTrackFragment;
import com.mp3.organ_tunggal_dangdut.models.DataMp3;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One channel: started with the String[] extra "key" = {title, link}. Reads the RSS 2.0 feed at
 * the link off the main thread, then shows its description and its tracks.
 */
public class ActivityMp3Channel extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3_channel);
        // details[0] is the title and details[1] the feed link; the link is only read later on the
        // background thread.
        final String[] details = getIntent().getStringArrayExtra("key");
        ((TextView) findViewById(R.id.channelTitle)).setText(details[0]);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<DataMp3> tracks = new ArrayList<>();
                // Starts as null, not the empty string readFeed starts with, so a feed with no
                // channel description still counts as loaded and only an exception leaves it null.
                String description = null;
                try {
                    description = readFeed(details[1], tracks);
                } catch (Exception e) {
                    // Unreachable or malformed feed: description stays null.
                }
                // The anonymous Runnable can only capture final locals, hence this final copy of
                // the reassigned description.
                final String feedDescription = description;
                // Views and fragment transactions must be touched on the main thread; the
                // background thread no longer writes tracks once it reaches this point.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (feedDescription != null) {
                            showFeed(feedDescription, tracks);
                        } else {
                            Toast.makeText(ActivityMp3Channel.this, "Gagal memuat feed", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Adds one DataMp3 per <item> to tracks and returns the channel's own <description>.
     */
    private String readFeed(String link, ArrayList<DataMp3> tracks) throws Exception {
        // Stays empty when the channel has no description of its own.
        String description = "";
        InputStream inputStream = new URL(link).openStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding leaves the parser to work out the encoding from the stream itself.
            parser.setInput(inputStream, null);
            // Stays null until the first item, so tags before any item, such as the channel's own
            // title, fall into the track == null branch and are skipped.
            DataMp3 track = null;
            // Only start tags are acted on; text is pulled explicitly with nextText.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // Each new item becomes the target of the title, enclosure and duration tags that
                // follow, until the next item starts.
                if (name.equals("item")) {
                    track = new DataMp3();
                    tracks.add(track);
                } else if (name.equals("description") && parser.getDepth() == 3) {
                    // rss > channel > description; an item's description is one level deeper.
                    description = parser.nextText();
                } else if (track == null) {
                    continue;
                } else if (name.equals("title")) {
                    track.setTitle(parser.nextText());
                } else if (name.equals("enclosure")) {
                    // The url attribute sets both path and downloadPath, and length is stored as
                    // its raw string; for example, length="2621440" is shown later as 2621440,
                    // unformatted.
                    track.setPath(parser.getAttributeValue(null, "url"));
                    track.setDownloadPath(track.getPath());
                    track.setSize(parser.getAttributeValue(null, "length"));
                } else if (name.equals("duration")) {
                    // <itunes:duration>: the parser reports names without their prefix.
                    track.setDuration(parser.nextText());
                }
            }
        } finally {
            // Closed in finally, so a parse error still releases the stream before the exception
            // reaches the caller.
            inputStream.close();
        }
        return description;
    }

    private void showFeed(String description, ArrayList<DataMp3> tracks) {
        Bundle content = new Bundle();
        content.putString(BundleKeys.contentKey, description);
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.setArguments(content);

        Bundle feed = new Bundle();
        feed.putParcelableArrayList(BundleKeys.feedKey, tracks);
        FeedTrackFragment feedTrackFragment = new FeedTrackFragment();
        feedTrackFragment.setArguments(feed);

        // commitAllowingStateLoss is used because the result can arrive after the activity has
        // saved its state, when a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentContainer, contentFragment)
                .replace(R.id.trackContainer, feedTrackFragment)
                .commitAllowingStateLoss();
    }
}
