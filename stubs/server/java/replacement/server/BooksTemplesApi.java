/* Replacement server: the trust's books (their PDFs and covers are files under stubs/server/files/images), temples
 * by category and sub-category, and the short map links of the temples. */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BooksTemplesApi {

    static void register(ReplacementServer s) {
        Data data = s.data;
        s.api("/api/book/lists", call -> Reply.json(new JSONObject().put("books_list", data.array("books_list"))));
        s.api("/api/temples/category", call -> Reply.json(data.array("temple_categories")));
        s.api("/api/temples/sub-category", call ->
                Reply.json(where(data.array("temple_sub_categories"), "cat_sno", call.body.optInt("cat_sno"))));
        s.api("/api/temples", call -> {
            JSONArray temples = where(data.array("temple_list"), "sub_cat_sno", call.body.optInt("sub_cat_sno"));
            // The data keeps map links as paths on this server; the app gets them as full addresses.
            for (int i = 0; i < temples.length(); i++) {
                JSONObject t = temples.getJSONObject(i);
                t.put("location_link", s.url() + t.getString("location_link"));
            }
            return Reply.json(temples);
        });
        // A short map link redirects to the full map address of the place, which names its coordinates.
        s.page("/maps/s/", call -> {
            String place = data.object("temple_map_links").optString(call.path.substring("/maps/s/".length()), null);
            return place == null ? Reply.error(404, "Unknown map link") : Reply.redirect(s.url() + place);
        });
        s.page("/maps/place/", call -> Reply.html("<html><body><h1>"
                + call.path.substring("/maps/place/".length()).replace('+', ' ') + "</h1></body></html>"));
    }

    /** The records whose field has the value. */
    private static JSONArray where(JSONArray records, String field, int value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).optInt(field) == value) found.put(records.getJSONObject(i));
        }
        return found;
    }
}
