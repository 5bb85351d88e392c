/*
 * Checked AppException subtype with no extra state, built from a message and optional cause.
 */
package app.exception;

public final class CacheException extends AppException
{
    public CacheException(String message)
    {
        super(message);
    }

    public CacheException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
