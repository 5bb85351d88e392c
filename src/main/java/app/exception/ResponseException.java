/*
 * AppException that keeps the okhttp3 Response it was built with, available through getResponse;
 * nothing here closes that response, so a handler that reads or drops it must close it.
 */
package app.exception;

import okhttp3.Response;

public final class ResponseException extends AppException
{
    private final Response mResponse;

    public ResponseException(String message , Response response)
    {
        super(message);

        this.mResponse = response;
    }

    public ResponseException(String message , Throwable cause , Response response)
    {
        super(message , cause);

        this.mResponse = response;
    }

    public Response getResponse()
    {
        return this.mResponse;
    }
}
