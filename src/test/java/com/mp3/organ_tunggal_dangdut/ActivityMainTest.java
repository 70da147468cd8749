/*
 * Drives ActivityMain under Robolectric. It checks the channel list that opens first and the extra
 * a tapped channel sends. For the bookmark and download buttons it checks the empty message, and
 * that only the track with the matching flag is listed. Tracks are written straight through
 * TrackDao, and each button press is followed by idling the main looper so the fragment
 * transaction has run before the list is read.
 */
package com.mp3.organ_tunggal_dangdut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mp3.organ_tunggal_dangdut.database.TrackDao;
import com.mp3.organ_tunggal_dangdut.models.DataMp3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private ActivityMain activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Idles the main looper so the replace commit has run before the list is looked up; without it
     * the previous fragment's list would be returned.
     */
    private ListView press(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.list);
    }

    /**
     * Builds a fresh row with no recycled view, so the text comes only from the adapter's binding.
     */
    private String rowText(ListView list, int position, int textView) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textView)).getText().toString();
    }

    /**
     * Path and downloadPath are set equal, as feed tracks have them, and each title gives a
     * distinct path so the two inserts do not hit the duplicate-path refusal shown in
     * TrackDaoTest.
     */
    private void store(String title, int bookmark, int downloaded) {
        DataMp3 track = new DataMp3();
        track.setTitle(title);
        track.setPath("http://localhost:8000/" + title + ".mp3");
        track.setDownloadPath(track.getPath());
        track.setBookmark(bookmark);
        track.setDownloaded(downloaded);
        TrackDao trackDao = new TrackDao(activity);
        trackDao.open();
        trackDao.insertTrack(track);
        trackDao.close();
    }

    @Test
    public void listsTheChannelsAndOpensATappedOne() {
        ListView list = activity.findViewById(R.id.list);
        // Two rows, one per channel in the list the app reads at start.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Organ Tunggal", rowText(list, 0, R.id.channelTitle));
        assertEquals("Dangdut Koplo", rowText(list, 1, R.id.channelTitle));

        // Position 1 is the second channel, so the started intent must carry its title and feed
        // link as the two-element extra.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMp3Channel.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new String[]{"Dangdut Koplo", "http://localhost:8000/dangdut.xml"},
                started.getStringArrayExtra("key"));
    }

    /** A tab shows its empty text, then only the stored track that has its flag set. */
    private void assertTabLists(int button, String emptyText, String listedTitle) {
        ListView list = press(button);
        // Both tabs use the same empty-text view id; only its text differs.
        TextView empty = activity.findViewById(R.id.emptyElementBookmark);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(emptyText, empty.getText().toString());
        assertEquals(0, list.getAdapter().getCount());

        // One track is bookmarked only and one downloaded only, so each tab must filter on its own
        // flag to list exactly one row.
        store("Disimpan", 1, 0);
        store("Terunduh", 0, 1);
        // Pressing again builds a new fragment, which reads the stored tracks afresh.
        list = press(button);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(listedTitle, rowText(list, 0, R.id.trackTitle));
    }

    @Test
    public void bookmarkShowsTheBookmarkedTracks() {
        assertTabLists(R.id.bookmarkButton, "Belum ada bookmark", "Disimpan");
    }

    @Test
    public void downloadShowsTheDownloadedTracks() {
        assertTabLists(R.id.downloadButton, "Belum ada terdownload", "Terunduh");
    }
}
