/* The trust's content for the replacement server: every top-level key of the JSON files in stubs/server/data. */
package replacement.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;

public class Data {
    private final JSONObject all = new JSONObject();

    Data(File folder) throws IOException, JSONException {
        File[] files = folder.listFiles((d, n) -> n.endsWith(".json"));
        Arrays.sort(files);
        for (File f : files) {
            JSONObject o = new JSONObject(Files.readString(f.toPath()));
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                all.put(key, o.get(key));
            }
        }
    }

    /** A fresh copy, so that answers never change the data. */
    public synchronized JSONArray array(String key) throws JSONException {
        return new JSONArray(all.getJSONArray(key).toString());
    }

    public synchronized JSONObject object(String key) throws JSONException {
        return new JSONObject(all.getJSONObject(key).toString());
    }

    /** Replaces one top-level entry while the server runs. */
    public synchronized void put(String key, Object value) throws JSONException {
        all.put(key, value);
    }
}
