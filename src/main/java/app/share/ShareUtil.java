/*
 * Shares files through Android chooser intents. A single file goes out as ACTION_SEND with a
 * FileProvider content URI and a MIME type guessed from its name. A list of files goes out as
 * ACTION_SEND_MULTIPLE after toMediaUri turns each one into a MediaStore images URI. toMediaUri
 * reuses an existing row for the path or inserts a new one. Missing files are skipped from the
 * list, and a missing single file produces no share.
 */
package app.share;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.core.AppUtils;
import app.util.FileCopier;
import app.util.UriHelper;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享工具
 */
public class ShareUtil {

    public static Uri toMediaUri(Context context, File f) {
        Uri uri = null;
        String filePath = f.getAbsolutePath();
        String[] projection = {MediaStore.Images.Media._ID};
        // The cursor is closed before returning, and a null cursor falls through to the insert
        // branch exactly as "no match" does.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (null != cursor && cursor.moveToFirst()) {
            // The row id becomes the last path segment, so id 42 ends the URI with /42.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri,"" + id);

        } else {
            // A file neither registered nor on disk yields null, which shareFiles uses to leave it
            // out.
            if (!f.exists()) {
                uri = null;
            } else {
                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                // Only these six exact suffixes count as images; mixed case such as ".Jpg", or
                // other types such as ".gif", take the copy branch.
                if (f.getPath().endsWith(".jpg") || f.getPath().endsWith(".png") || f.getPath().endsWith(".jpeg") || f.getPath().endsWith(".JPG") || f.getPath().endsWith(".PNG") || f.getPath().endsWith(".JPEG")) {
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    Uri uri2 = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri2 == null) {
                        uri = UriHelper.fromFile(f);
                    } else {
                        uri = uri2;
                    }
                } else {
                    // 非图片后缀的文件先复制到分享目录再登记
                    String benDi_sharePath = CollectionUtils.getDirPath() + CollectionUtils.getFileName();
                    FileCopier.copy(f.getAbsolutePath(), benDi_sharePath);
                    values.put(MediaStore.Images.Media.DATA, benDi_sharePath);
                    Uri uri2 = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // If the insert returns null, the fallback URI points at the original f, not
                    // the copy.
                    if (uri2 == null) {
                        uri = UriHelper.fromFile(f);
                    } else {
                        uri = uri2;
                    }
                }
            }
        }
        if (null != cursor) {
            cursor.close();
        }

        return uri;

    }

    private static String getMimeType(String filePath) {
        File file = new File(filePath);
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Uses the JDK file name map on the extension; an unknown extension gives null, which then
        // becomes the intent type.
        String contentType = fileNameMap.getContentTypeFor(file.getName());
        return contentType;
    }

    /**
     * 分享单个文件
     */
    public static void shareFile(Context context, File file) {
        // A null file shows a toast and returns, while a file not on disk returns silently at the
        // exists check.
        if (null == file) {
            Toast.makeText(context, "文件异常", Toast.LENGTH_SHORT).show();
            return;
        }
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The authority is the package name plus ".fileprovider"; if no matching provider
            // covers this path, getUriForFile throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(context, AppUtils.getApplication().getPackageName() + ".fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.setType(getMimeType(file.getAbsolutePath()));//此处可发送多种文件
            // NEW_TASK lets a non-Activity context start the chooser, and addFlags keeps it while
            // granting read access to the URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        }
    }

    /**
     * 分享单个文件
     */
    public static void shareFilePath(Context context, String filePath) {
        // Same flow as shareFile, but a null path makes the File constructor throw
        // NullPointerException instead of showing a toast.
        File file=new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri fileUri = FileProvider.getUriForFile(context, AppUtils.getApplication().getPackageName() + ".fileprovider", file);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.setType(getMimeType(file.getAbsolutePath()));//此处可发送多种文件
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        }
    }

    public static  void shareFiles(Context context, List<File> fs){

        // fs must not be null; the chooser still opens when no URI was collected, carrying an
        // empty list.
        ArrayList<Uri> imageUris = new ArrayList<>();

        for (File f: fs) {
            // toMediaUri returns null for a missing file, and that file is left out of the list.
            Uri uri = ShareUtil.toMediaUri(context, f);
            if (uri != null) {
                imageUris.add(uri);
            }
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        imageUris.size();
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }
}
