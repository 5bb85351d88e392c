/*
 * AppException subtype with no extra fields; its type alone marks the error, cause optional.
 */
package app.exception;

public final class ClientException extends AppException
{
    public ClientException(String message)
    {
        super(message);
    }

    public ClientException(String message , Throwable cause)
    {
        super(message , cause);
    }
}
