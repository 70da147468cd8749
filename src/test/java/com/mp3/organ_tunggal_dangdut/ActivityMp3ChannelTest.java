/*
 * Starts ActivityMp3Channel on feed files from the test tree and waits for the background read to
 * post its result. It checks both outcomes. A readable feed shows the description and its tracks,
 * and a tap starts an audio view intent. A missing file shows the failure toast and no list.
 */
package com.mp3.organ_tunggal_dangdut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivityMp3ChannelTest {

    private ActivityMp3Channel start(String feedFile) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMp3Channel.class);
        // A file uri works with URL.openStream, so the feed is read from disk.
        intent.putExtra("key", new String[]{"Organ Tunggal", new File(feedFile).toURI().toString()});
        ActivityMp3Channel activity = Robolectric.buildActivity(ActivityMp3Channel.class, intent).setup().get();
        // The feed is read on another thread, which posts its result to the main looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (activity.findViewById(R.id.content) == null && ShadowToast.getTextOfLatestToast() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheFeedAndPlaysATappedTrack() throws InterruptedException {
        ActivityMp3Channel activity = start("stubs/feeds/organ.xml");

        assertEquals("Organ Tunggal", ((TextView) activity.findViewById(R.id.channelTitle)).getText().toString());
        assertEquals("Lagu organ tunggal pilihan.", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Organ Tunggal Dua", ((TextView) row.findViewById(R.id.trackTitle)).getText().toString());
        assertEquals("03:35", ((TextView) row.findViewById(R.id.trackDuration)).getText().toString());
        // The size is the enclosure's raw length string, not a formatted size.
        assertEquals("2621440", ((TextView) row.findViewById(R.id.trackSize)).getText().toString());

        // With no interstitial loaded the track plays at once, so the intent has already started
        // when the next line reads it.
        list.performItemClick(row, 1, 1);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals("http://localhost:8000/organ-dua.mp3", played.getDataString());
        assertEquals("audio/*", played.getType());
    }

    @Test
    public void aMissingFeedShowsAMessageAndNoTracks() throws InterruptedException {
        ActivityMp3Channel activity = start("stubs/feeds/missing.xml");

        assertEquals("Gagal memuat feed", ShadowToast.getTextOfLatestToast());
        // On failure showFeed never runs, so no track fragment and no list view exist.
        assertNull(activity.findViewById(R.id.list));
    }
}
