/*
 * Callback pair that receives I/O failures and JSON parsing failures separately.
 */
package app.country;

import java.io.IOException;

import org.json.JSONException;

public abstract class ErrorHandler {

    public abstract void onIoError(IOException e);

    public abstract void onJsonError(JSONException e);
}
