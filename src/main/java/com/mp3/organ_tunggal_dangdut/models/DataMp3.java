/*
 * Holds one track's fields and can travel in Bundles and Intents as a Parcelable. writeToParcel
 * and the Parcel constructor handle the fields in the same order, id through bookmark. A Parcel is
 * read back by position, so a new field must be added at the same point in both.
 */
package com.mp3.organ_tunggal_dangdut.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track: from a feed item, or from a row of the track table. bookmark and downloaded are 1
 * when set.
 */
public class DataMp3 implements Parcelable {
    /**
     * Boxed so a track can have no id; writeValue and readValue carry a null through the parcel,
     * which writeInt could not.
     */
    private Integer id;
    private String title;
    private String path;
    private String duration;
    private String size;
    /**
     * Equals the remote url when read from a feed; TrackDaoTest shows path can later change to a
     * local file while rows are still found by this value.
     */
    private String downloadPath;
    private int downloaded;
    private int bookmark;

    public DataMp3() {}

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected DataMp3(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        path = in.readString();
        duration = in.readString();
        size = in.readString();
        downloadPath = in.readString();
        downloaded = in.readInt();
        bookmark = in.readInt();
    }

    public static final Creator<DataMp3> CREATOR = new Creator<DataMp3>() {
        @Override
        public DataMp3 createFromParcel(Parcel in) {
            return new DataMp3(in);
        }

        @Override
        public DataMp3[] newArray(int size) {
            return new DataMp3[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(id);
        parcel.writeString(title);
        parcel.writeString(path);
        parcel.writeString(duration);
        parcel.writeString(size);
        parcel.writeString(downloadPath);
        parcel.writeInt(downloaded);
        parcel.writeInt(bookmark);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
