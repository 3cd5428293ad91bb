/* Replacement server: the trust's about, privacy and contact pages (data/pages.json), in the asked content language. */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONException;
import org.json.JSONObject;

class PagesApi {

    static void register(ReplacementServer s) {
        s.api("/api/get-about-us", call -> Reply.json(new JSONObject().put("about_content", page(s, "about", call.body))));
        s.api("/api/privacy/content", call -> Reply.json(new JSONObject().put("html_content", page(s, "privacy", call.body))));
        s.api("/api/contact/content", call -> Reply.json(new JSONObject().put("html_content", page(s, "contact", call.body))));
    }

    /** The page's HTML in Tamil when content_lang is "ta", else in English; dark colours when dark_mode is 1. */
    private static String page(ReplacementServer s, String name, JSONObject body) throws JSONException {
        JSONObject page = s.data.object("pages").getJSONObject(name);
        String html = page.getString("ta".equals(body.optString("content_lang")) ? "html_tcontent" : "html_content");
        return body.optInt("dark_mode") == 1 ? "<style>body{background:#121212;color:#EEEEEE}</style>" + html : html;
    }
}
