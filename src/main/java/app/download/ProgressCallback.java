/*
 * Adds percent progress, and byte-count progress with an empty default, to ResultCallback.
 */
package app.download;

public interface ProgressCallback<T> extends ResultCallback<T> {

    void onPercent(int percent);

    default void onSizeProgress(long downloadedBytes, long totalBytes) {}
}
