/*
 * Checked AppException subtype with no added state, constructed from a message and optional cause.
 */
package app.exception;

public final class ServerException extends AppException
{
    public ServerException(String message)
    {
        super(message);
    }

    public ServerException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
