/*
 * Reads and writes track rows in the table that DatabaseHelper builds, mapping them to and from
 * DataMp3 objects. A caller constructs it with a Context, calls open() to get a writable database,
 * runs queries, then calls close(). Every query and update uses the db field that open() sets.
 * Rows are looked up and updated by download path rather than by id. The two list queries pick
 * rows whose bookmark or downloaded column equals 1. List results go through readTracks, which
 * copies rows into memory and closes the cursor, so they stay usable after close().
 */
package com.mp3.organ_tunggal_dangdut.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mp3.organ_tunggal_dangdut.models.DataMp3;

import java.util.ArrayList;

public class TrackDao {


    /**
     * These table and column names are shared with DatabaseHelper's CREATE TABLE, so renaming one
     * here changes both the schema and every query.
     */
    public static String idColumn = "_id";
    public static String titleColumn = "_title";
    public static String contentColumn= "_content";
    public static String authorColumn = "_author";
    public static String pathColumn = "_path";
    public static String bookmarkColumn = "_bookmark";
    public static String trackTable = "_track";
    public static String durationColumn = "_duration";
    public static String sizeColumn = "_size";
    public static String downloadPathColumn = "_download_path";
    public static String downloadedColumn = "_downloaded";

    /**
     * Null until open() runs, so calling any query or update before that throws a
     * NullPointerException.
     */
    SQLiteDatabase db;
    DatabaseHelper helper;
    Context context;
    ContentResolver contentResolver;

    public TrackDao() {}

    public TrackDao(Context context){
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Builds one DataMp3 per row and closes the cursor. An empty cursor returns an empty list.
     */
    private ArrayList<DataMp3> readTracks(Cursor cursor){
        ArrayList<DataMp3> tracks = new ArrayList<>();
        if(cursor.moveToFirst() && cursor!=null){
            do{
                DataMp3 track = new DataMp3();
                track.setId(cursor.getInt(cursor.getColumnIndex(TrackDao.idColumn)));
                track.setTitle(cursor.getString(cursor.getColumnIndex(TrackDao.titleColumn)));
                track.setPath(cursor.getString(cursor.getColumnIndex(TrackDao.pathColumn)));
                track.setDuration(cursor.getString(cursor.getColumnIndex(TrackDao.durationColumn)));
                track.setSize(cursor.getString(cursor.getColumnIndex(TrackDao.sizeColumn)));
                track.setDownloadPath(cursor.getString(cursor.getColumnIndex(TrackDao.downloadPathColumn)));
                // The author and content columns are never read, so those DataMp3 fields keep
                // whatever a new object holds.
                track.setDownloaded(cursor.getInt(cursor.getColumnIndex(downloadedColumn)));
                track.setBookmark(cursor.getInt(cursor.getColumnIndex(TrackDao.bookmarkColumn)));
                tracks.add(track);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return tracks;
    }

    /**
     * Author, content and id are not written; SQLite assigns the id. Returns the new row id, or -1
     * if the insert fails, for example when another row already has the same path under the UNIQUE
     * constraint.
     */
    public Long insertTrack(DataMp3 track) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TrackDao.titleColumn, track.getTitle());
        contentValues.put(TrackDao.bookmarkColumn, track.getBookmark());
        contentValues.put(TrackDao.durationColumn, track.getDuration());
        contentValues.put(TrackDao.sizeColumn, track.getSize());
        contentValues.put(TrackDao.downloadPathColumn, track.getDownloadPath());
        contentValues.put(TrackDao.pathColumn, track.getPath());
        contentValues.put(downloadedColumn, track.getDownloaded());

        return db.insert(TrackDao.trackTable,null,contentValues);
    }

    /**
     * Builds a fresh helper on every call. getWritableDatabase runs onCreate to make the table the
     * first time the database file is created.
     */
    public void open(){
        helper = new DatabaseHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Updates every row whose download path equals the argument. A null path does nothing, but an
     * empty string still runs the update.
     */
    public void updateBookmark(int bookmark, String downloadPath) {
        if(downloadPath!=null){
            ContentValues contentValues = new ContentValues();
            contentValues.put(TrackDao.bookmarkColumn, bookmark);
            db.update(TrackDao.trackTable, contentValues, TrackDao.downloadPathColumn + "=?", new String[]{downloadPath});
        }
    }

    /**
     * Overwrites all columns except id, author and content. Rows are matched by the downloadPath
     * argument while the new value comes from the track, so this can move a row to a different
     * download path. Null or empty paths are ignored.
     */
    public void updateTrack(DataMp3 track, String downloadPath) {
        if(downloadPath!=null && !downloadPath.isEmpty()){
            ContentValues contentValues = new ContentValues();
            contentValues.put(TrackDao.bookmarkColumn, track.getBookmark());
            contentValues.put(TrackDao.durationColumn, track.getDuration());
            contentValues.put(TrackDao.downloadPathColumn, track.getDownloadPath());
            contentValues.put(TrackDao.pathColumn, track.getPath());
            contentValues.put(TrackDao.sizeColumn, track.getSize());
            contentValues.put(TrackDao.titleColumn, track.getTitle());
            contentValues.put(downloadedColumn, track.getDownloaded());
            db.update(TrackDao.trackTable, contentValues, TrackDao.downloadPathColumn + "=?", new String[]{downloadPath});
        }
    }

    public boolean existsByDownloadPath(String downloadPath) {
        // String.valueOf turns a null downloadPath into the text "null", so a null argument only
        // matches rows storing that literal text.
        Cursor tracks = db.rawQuery("SELECT * FROM "+ TrackDao.trackTable + " WHERE "+ TrackDao.downloadPathColumn +"=?", new String[]{String.valueOf(downloadPath)});
        if(tracks.moveToFirst()){
            tracks.close();
            return true;
        }
        tracks.close();
        return false;
    }

    public boolean hasDownloadedPath(String downloadPath, int status){
        // With status 1 the query reads WHERE _downloaded=1 AND _download_path=?. The int is
        // written into the SQL text and only the path is bound.
        Cursor trackCursor = db.rawQuery("SELECT * FROM "+ trackTable +" WHERE " + downloadedColumn + "=" + status + " AND " + TrackDao.downloadPathColumn + "=?", new String[]{String.valueOf(downloadPath)});
        if(trackCursor.moveToFirst()){
            trackCursor.close();
            return true;
        }
        trackCursor.close();
        return false;
    }

    public DataMp3 getByDownloadPath(String downloadPath){
        Cursor tracks = db.rawQuery("SELECT * FROM "+ TrackDao.trackTable + " WHERE "+ TrackDao.downloadPathColumn +"=?", new String[]{String.valueOf(downloadPath)});
        // Throws IndexOutOfBoundsException when no row matches, so a matching row must exist,
        // which existsByDownloadPath can confirm. With several matches, the first row the cursor
        // returns is used.
        return readTracks(tracks).get(0);
    }

    public ArrayList<DataMp3> getBookmarked(){
        // Only rows whose bookmark is exactly 1, newest id first.
        Cursor tracks = db.rawQuery("SELECT * FROM "+ TrackDao.trackTable + " WHERE "+ TrackDao.bookmarkColumn +"=1 ORDER BY "+TrackDao.idColumn+" DESC", null);
        return readTracks(tracks);
    }

    public void updateDownloaded(DataMp3 track) {
        // Writes only the downloaded flag and path, keyed by the track's own download path. A null
        // download path skips the update.
        if(track.getDownloadPath()!=null){
            ContentValues contentValues = new ContentValues();
            contentValues.put(TrackDao.downloadedColumn, track.getDownloaded());
            contentValues.put(TrackDao.pathColumn, track.getPath());

            db.update(TrackDao.trackTable, contentValues, TrackDao.downloadPathColumn + "=?", new String[]{track.getDownloadPath()});
        }
    }

    public boolean hasBookmarkedPath(String downloadPath, int bookmark){
        // Same check as hasDownloadedPath but on the bookmark column; with bookmark 1 it asks
        // whether that download path is bookmarked.
        Cursor trackCursor = db.rawQuery("SELECT * FROM "+ trackTable +" WHERE " + bookmarkColumn + "=" + bookmark + " AND " + TrackDao.downloadPathColumn + "=?", new String[]{String.valueOf(downloadPath)});
        if(trackCursor.moveToFirst()){
            trackCursor.close();
            return true;
        }
        trackCursor.close();
        return false;
    }

    public ArrayList<DataMp3> getDownloaded() {
        Cursor tracks = db.rawQuery("SELECT * FROM "+ TrackDao.trackTable + " WHERE "+TrackDao.downloadedColumn+"=1 ORDER BY "+TrackDao.idColumn+" DESC", null);
        return readTracks(tracks);
    }

    /**
     * Closes only the database. Before open() the db field is null and this does nothing.
     */
    public void close(){
        if(db!=null){
            db.close();
        }
    }
}
