/*
 * Persists download records in SQLite and reads them back. save flattens a DownloadInfo into a
 * row, turning taskInfo into JSON and the request into Java-serialized bytes, and getAll reverses
 * both steps for every row. All public methods and getDatabase synchronize on the one shared
 * instance, so reads and writes from different threads run one at a time. The helper is created on
 * the first call that needs the database.
 */
package app.box.core.okserver.download.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.a3733.gamebox.okserver.download.db.DownloadInfoHelper;
import com.lzy.okgo.request.BaseRequest;

import app.box.core.okserver.download.DownloadInfo;

import lib.common.base.util.GsonProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The download records in download_table (DownloadInfoHelper), one row per game id (taskKey).
 */
public class TaskQueue {

    public static final TaskQueue INSTANCE = new TaskQueue();

    public static final String TABLE = "download_table";

    private DownloadInfoHelper helper;

    /**
     * Creates the helper lazily on first use and asks it for a writable database on each call; the
     * same helper is then reused for the life of the instance.
     */
    private synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new DownloadInfoHelper();
        }
        return helper.getWritableDatabase();
    }

    /**
     * Inserts the record, or replaces the one of the same game id.
     */
    public synchronized void save(DownloadInfo info) {
        // When taskInfo is null, the json already in info is written unchanged, so a record loaded
        // by getAll keeps its extra text.
        if (info.taskInfo != null) {
            info.json = GsonProvider.getGson().toJson(info.taskInfo);
        }
        ContentValues values = new ContentValues();
        values.put("taskKey", info.gameId);
        values.put("url", info.downloadUrl);
        values.put("targetFolder", info.targetFolder);
        values.put("targetPath", info.filePath);
        values.put("fileName", info.fileName);
        // Fraction done, from 0 to 1: 25 of 100 bytes stores 0.25. With totalSize 0 or below, 0 is
        // stored so there is no division by zero.
        values.put("progress", info.totalSize > 0 ? (double) info.downloadedSize / info.totalSize : 0);
        values.put("totalLength", info.totalSize);
        values.put("downloadLength", info.downloadedSize);
        values.put("networkSpeed", info.speed);
        values.put("state", info.state);
        values.put("createdAt", info.createTime);
        // updatedAt is the save time, while createdAt comes from info and sets the order of
        // getAll.
        values.put("updatedAt", System.currentTimeMillis());
        values.put("extra", info.json);
        // Null when there is no request or it cannot be serialized, which leaves the column empty.
        values.put("downloadRequest", toBytes(info.request));
        // replace inserts the row, and where the table's unique key clashes it removes the old row
        // first; this is how a second save of a game id overwrites the first.
        getDatabase().replace(TABLE, null, values);
    }

    public synchronized void delete(String gameId) {
        // Removes the row of that game id; when there is no such row nothing changes.
        getDatabase().delete(TABLE, "taskKey=?", new String[]{gameId});
    }

    /**
     * Every record, oldest first.
     */
    public synchronized List<DownloadInfo> getAll() {
        List<DownloadInfo> list = new ArrayList<>();
        // Reads all columns, ordered by createdAt ascending; progress and updatedAt are stored but
        // not read back into the info.
        Cursor cursor = getDatabase().query(TABLE, null, null, null, null, null, "createdAt ASC");
        try {
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                info.gameId = cursor.getString(cursor.getColumnIndex("taskKey"));
                info.downloadUrl = cursor.getString(cursor.getColumnIndex("url"));
                info.targetFolder = cursor.getString(cursor.getColumnIndex("targetFolder"));
                info.filePath = cursor.getString(cursor.getColumnIndex("targetPath"));
                info.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                info.totalSize = cursor.getLong(cursor.getColumnIndex("totalLength"));
                info.downloadedSize = cursor.getLong(cursor.getColumnIndex("downloadLength"));
                info.speed = cursor.getLong(cursor.getColumnIndex("networkSpeed"));
                info.state = cursor.getInt(cursor.getColumnIndex("state"));
                info.createTime = cursor.getLong(cursor.getColumnIndex("createdAt"));
                info.json = cursor.getString(cursor.getColumnIndex("extra"));
                // JSON that fails to parse is logged and leaves taskInfo null, while json keeps
                // the raw text.
                if (info.json != null) {
                    try {
                        info.taskInfo = GsonProvider.getGson().fromJson(info.json, DownloadInfo.TaskInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A missing or unreadable blob gives a null request rather than failing the whole
                // list.
                info.request = fromBytes(cursor.getBlob(cursor.getColumnIndex("downloadRequest")));
                list.add(info);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    /**
     * Java serialization of the request needs the request and everything it refers to to be
     * serializable; any failure is logged and gives null.
     */
    private static byte[] toBytes(BaseRequest request) {
        if (request == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(request);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverse of toBytes: null input, or any read or cast failure, gives null; the stream is
     * closed once the object is read.
     */
    private static BaseRequest fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return (BaseRequest) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
