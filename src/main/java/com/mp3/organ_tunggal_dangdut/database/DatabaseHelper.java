/*
 * Creates and upgrades one SQLite table of tracks whose column names come from TrackDao, so the
 * schema and the DAO's queries use the same names. TrackDao.open builds this helper and asks it
 * for a writable database. SQLite calls onCreate on first use and onUpgrade when the version
 * passed to super is raised.
 */
package com.mp3.organ_tunggal_dangdut.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    Context context;
    public DatabaseHelper(Context context) {
        super(context, "multilpodcast_player", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // _path is UNIQUE, so a second insert with the same path fails. _download_path is not
        // unique, yet every TrackDao update matches on it.
        sqLiteDatabase.execSQL("CREATE  TABLE " + TrackDao.trackTable +
                "(" +
                    TrackDao.idColumn + " INTEGER PRIMARY KEY," +
                    TrackDao.authorColumn + " TEXT," +
                    TrackDao.titleColumn + " TEXT, " +
                    TrackDao.pathColumn + " TEXT UNIQUE, "+
                    TrackDao.bookmarkColumn + " INTEGER, "+
                    TrackDao.durationColumn + " TEXT, "+
                    TrackDao.sizeColumn + " TEXT," +
                    TrackDao.contentColumn + " TEXT, " +
                    TrackDao.downloadPathColumn + " TEXT, " +
                    TrackDao.downloadedColumn + " INTEGER)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping and recreating the table on any version change discards every stored bookmark
        // and download flag.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TrackDao.trackTable);
        onCreate(sqLiteDatabase);
    }
}
