/*
 * Receives file download events, each tagged with the file. onByteProgress has an empty default,
 * so implementers may skip it.
 */
package app.download;

import java.io.File;

public interface FileDownloadListener {

    void onStart(File file);

    void onProgress(File file, int progress);

    default void onByteProgress(File file, long downloadedBytes, long totalBytes) {}

    void onFail(File file, Exception e);

    void onSucceed(File file);

    void onEnd(File file);
}
