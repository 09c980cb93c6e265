// Stand-in for EasyPhotos (not served by the registry): one picked picture.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {

    public String name;
    public String path;
    public String type;
    public long size;
    public long time;

    public Photo(String name, String path, String type, long size, long time) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.size = size;
        this.time = time;
    }

    protected Photo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(size);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
