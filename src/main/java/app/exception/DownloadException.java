/*
 * AppException subtype adding no state; built from a message, optionally with an underlying cause.
 */
package app.exception;

public final class DownloadException extends AppException
{
    public DownloadException(String message)
    {
        super(message);
    }

    public DownloadException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
