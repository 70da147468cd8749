/*
 * Exercises TrackDao against a database opened before each test and closed after it. It covers
 * five cases: inserting and refusing a duplicate path; listing bookmarks newest first and clearing
 * one; marking a track downloaded; and finding and updating a row by its download path. One helper
 * builds every track with path and downloadPath equal, as feed tracks start out.
 */
package com.mp3.organ_tunggal_dangdut.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mp3.organ_tunggal_dangdut.models.DataMp3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrackDaoTest {
    private TrackDao trackDao;

    @Before
    public void open() {
        trackDao = new TrackDao(RuntimeEnvironment.getApplication());
        trackDao.open();
    }

    @After
    public void close() {
        trackDao.close();
    }

    private static DataMp3 track(String title, String downloadPath) {
        DataMp3 track = new DataMp3();
        track.setTitle(title);
        track.setPath(downloadPath);
        track.setDownloadPath(downloadPath);
        track.setDuration("03:00");
        track.setSize("1024");
        return track;
    }

    @Test
    public void insertReturnsIdAndRefusesADuplicatePath() {
        assertTrue(trackDao.insertTrack(track("Satu", "http://host/1.mp3")) > 0);
        // Same path as the first insert; insertTrack reports the refusal as -1 rather than
        // throwing.
        assertEquals(-1L, (long) trackDao.insertTrack(track("Lagi", "http://host/1.mp3")));
    }

    @Test
    public void bookmarksAreListedNewestFirstAndCanBeRemoved() {
        trackDao.insertTrack(track("Satu", "http://host/1.mp3"));
        trackDao.insertTrack(track("Dua", "http://host/2.mp3"));
        trackDao.insertTrack(track("Tiga", "http://host/3.mp3"));
        // Only Satu and Tiga are flagged; Dua stays 0, so getBookmarked and hasBookmarkedPath must
        // filter on the flag.
        trackDao.updateBookmark(1, "http://host/1.mp3");
        trackDao.updateBookmark(1, "http://host/3.mp3");

        ArrayList<DataMp3> bookmarked = trackDao.getBookmarked();
        assertEquals(2, bookmarked.size());
        // Tiga was inserted last, so newest first puts it ahead of Satu even though Satu was
        // bookmarked first.
        assertEquals("Tiga", bookmarked.get(0).getTitle());
        assertEquals("Satu", bookmarked.get(1).getTitle());
        assertTrue(trackDao.hasBookmarkedPath("http://host/1.mp3", 1));
        assertFalse(trackDao.hasBookmarkedPath("http://host/2.mp3", 1));

        // Setting 0 clears the flag but keeps the row; it only drops out of the bookmark list,
        // taking the count from 2 to 1.
        trackDao.updateBookmark(0, "http://host/1.mp3");
        assertFalse(trackDao.hasBookmarkedPath("http://host/1.mp3", 1));
        assertEquals(1, trackDao.getBookmarked().size());
    }

    @Test
    public void downloadedKeepsItsOtherColumns() {
        DataMp3 track = track("Satu", "http://host/1.mp3");
        trackDao.insertTrack(track);
        trackDao.insertTrack(track("Dua", "http://host/2.mp3"));
        assertFalse(trackDao.hasDownloadedPath("http://host/1.mp3", 1));

        // Three fields change on the object, but the assertions show only downloaded and path
        // reach the row: the stored title stays Satu.
        track.setDownloaded(1);
        track.setPath("/sdcard/Satu.mp3");
        track.setTitle("not written by updateDownloaded");
        trackDao.updateDownloaded(track);

        ArrayList<DataMp3> downloaded = trackDao.getDownloaded();
        assertEquals(1, downloaded.size());
        assertEquals("Satu", downloaded.get(0).getTitle());
        assertEquals("/sdcard/Satu.mp3", downloaded.get(0).getPath());
        // Still found by the original url although path is now the local file, so the lookup goes
        // by downloadPath.
        assertTrue(trackDao.hasDownloadedPath("http://host/1.mp3", 1));
    }

    @Test
    public void findsAndUpdatesByDownloadPath() {
        assertFalse(trackDao.existsByDownloadPath("http://host/1.mp3"));
        trackDao.insertTrack(track("Satu", "http://host/1.mp3"));
        assertTrue(trackDao.existsByDownloadPath("http://host/1.mp3"));

        // Reads back every column; duration and size come through as the strings that were stored.
        DataMp3 stored = trackDao.getByDownloadPath("http://host/1.mp3");
        assertEquals("Satu", stored.getTitle());
        assertEquals("03:00", stored.getDuration());
        assertEquals("1024", stored.getSize());

        stored.setTitle("Satu Baru");
        stored.setBookmark(1);
        // Writes the object's fields to the row whose download path matches the second argument;
        // the new title and bookmark flag are read back below.
        trackDao.updateTrack(stored, "http://host/1.mp3");
        DataMp3 updated = trackDao.getByDownloadPath("http://host/1.mp3");
        assertEquals("Satu Baru", updated.getTitle());
        assertEquals(1, updated.getBookmark());

        trackDao.insertTrack(track("Kosong", ""));
        trackDao.updateTrack(track("Lain", "http://host/2.mp3"), new String(""));
        assertEquals("Kosong", trackDao.getByDownloadPath("").getTitle());
    }
}
