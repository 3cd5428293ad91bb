/* Replacement server: the trust's photo and video galleries, one list per service. */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

class GalleryApi {
    /** The services whose galleries /api/gallery/all answers, each under "<service>_gallery". */
    private static final String[] SERVICES = {"gardania", "pradosha", "project", "yaathirai", "shodasakalai"};

    static void register(ReplacementServer s) {
        s.api("/api/gallery/all", call -> {
            JSONObject answer = new JSONObject();
            for (String service : SERVICES) answer.put(service + "_gallery", new JSONArray());
            JSONArray gallery = s.data.array("gallery");
            for (int i = 0; i < gallery.length(); i++) {
                JSONObject item = gallery.getJSONObject(i);
                answer.getJSONArray(item.getString("service") + "_gallery").put(item);
            }
            return Reply.json(answer);
        });
    }
}
