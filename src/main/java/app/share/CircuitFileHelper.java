/*
 * Looks up the file named after the id plus ".json" in the files folder and parses it whole.
 */
package app.share;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/** Reads a circuit kept as a JSON file (keys comps and lines) in the app's files folder. */
public class CircuitFileHelper {

    public static JSONObject readCircuitFile(Activity activity, String id) {
        try {
            File file = new File(activity.getFilesDir(), id + ".json");
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, whether a missing file, a read error or bad JSON, yields an empty
            // object, so callers must expect the keys to be absent.
            return new JSONObject();
        }
    }
}
