package device;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the device's MediaStore (authority "media"), which Robolectric does not have: the
 * image files under the shared storage folder (Environment.getExternalStorageDirectory()) are its
 * rows. It answers queries (equality selections joined by AND, one ORDER BY column), inserts (a new
 * file under RELATIVE_PATH), file opens, updates (accepted, nothing to store) and deletes. Registered
 * by the start and the tests as the device would have it: Robolectric.setupContentProvider(
 * MediaProvider.class, MediaStore.AUTHORITY). A delete request (MediaStore.createDeleteRequest) is
 * answered with a PendingIntent to the user's confirm, DeleteRequestActivity.
 */
public class MediaProvider extends ContentProvider {

    private static final String[] ALL = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    private static List<File> images() {
        List<File> found = new ArrayList<>();
        collect(root(), found);
        return found;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // Walks the tree on every call, keeping only .jpg, .jpeg and .png; MediaStore reads
            // its index and also lists other image types.
            if (file.isDirectory()) collect(file, found);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) found.add(file);
        }
    }

    private static long id(File file) {
        // Ids are the path's hash masked to 0..2^32-1 rather than MediaStore's table ids, so
        // moving or renaming a file changes its id.
        return file.getAbsolutePath().hashCode() & 0xffffffffL;
    }

    private static Object value(File file, String column) {
        switch (column) {
            case MediaStore.MediaColumns._ID: return id(file);
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
            case MediaStore.Images.Media.BUCKET_ID: return String.valueOf(file.getParentFile().getAbsolutePath().hashCode());
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            case MediaStore.MediaColumns.DATE_MODIFIED:
            // DATE_ADDED repeats the modified time, where MediaStore keeps when the row was added.
            case MediaStore.MediaColumns.DATE_ADDED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.SIZE: return file.length();
            case MediaStore.MediaColumns.MIME_TYPE: return file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            default: return null;
        }
    }

    /** The rows that the uri (a single row when it ends in an id) and the selection pick. */
    private static List<File> select(Uri uri, String selection, String[] args) {
        List<File> rows = new ArrayList<>();
        String[] terms = selection == null || selection.trim().isEmpty() ? new String[0] : selection.split("(?i)\\s+AND\\s+");
        for (File file : images()) {
            boolean match = !isRow(uri) || id(file) == ContentUris.parseId(uri);
            for (int i = 0; i < terms.length && match; i++) {
                // Only 'column = ?' terms joined by AND work: 'bucket_id = ?' strips to bucket_id,
                // and that value, as a string, must equal args[i]; MediaStore runs any SQLite
                // selection.
                String column = terms[i].replaceAll("[=?\\s()]", "");
                match = String.valueOf(value(file, column)).equals(args[i]);
            }
            if (match) rows.add(file);
        }
        return rows;
    }

    private static boolean isRow(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection == null ? ALL : projection;
        List<File> rows = select(uri, selection, args);
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<File> by = Comparator.comparing(file -> String.valueOf(value(file, order[0])));
            if (value(rows.isEmpty() ? root() : rows.get(0), order[0]) instanceof Long) {
                by = Comparator.comparingLong(file -> (Long) value(file, order[0]));
            }
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : rows) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = value(file, columns[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = new File(root(), relative == null ? Environment.DIRECTORY_PICTURES : relative);
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            dir.mkdirs();
            // An existing name keeps its file and id, where MediaStore picks a new unique name.
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> rows = select(uri, null, null);
        if (!isRow(uri) || rows.isEmpty()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(rows.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Stores none of the values, unlike MediaStore; it only counts the rows the uri and
        // selection pick.
        return select(uri, selection, args).size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int deleted = 0;
        for (File file : select(uri, selection, args)) {
            if (file.delete()) deleted++;
        }
        return deleted;
    }

    /** MediaStore.createDeleteRequest: the rows of its clip data are deleted once the user allows it. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        Intent confirm = new Intent(getContext(), DeleteRequestActivity.class).putParcelableArrayListExtra("uris", uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        List<File> rows = select(uri, null, null);
        return isRow(uri) && !rows.isEmpty() ? (String) value(rows.get(0), MediaStore.MediaColumns.MIME_TYPE) : null;
    }
}
