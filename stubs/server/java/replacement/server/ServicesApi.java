/*
 * Replacement server: the service screens (projects, nayanmargal, shodasakalai, gardania, pradosham,
 * yaathirai, panchatcharam): each area's overview page, its services of a year with their galleries
 * and temples, the member's project joins and yaathirai bookings, and the short map links.
 * The content is data/services.json, whose dates are written against the current year ({Y}, {Y+1},
 * {Y-1}) so that the trust's calendar stays current; {SERVER} is this server's address.
 */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ServicesApi {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(Y([+-]\\d+)?|SERVER)\\}");
    private static final String[] AREAS = {"projects", "nayanmargal", "shodasakalai", "gardania", "pradosham", "yaathirai", "panchatcharam"};

    static void register(ReplacementServer s) {
        for (String area : AREAS) {
            s.api("/api/" + area + "/content", call -> content(s, area, call.body));
            if (!area.equals("panchatcharam")) s.api("/api/" + area + "/services", call -> services(s, area, call.body, false));
        }
        s.api("/api/projects/book", call -> book(s, "projects", "project_bookings", "project_id", call.body));
        s.api("/api/yaathirai/book", call -> book(s, "yaathirai", "yaathirai_bookings", "yaathirai_id", call.body));
        // A short map link redirects to the full map address of its place (served by BooksTemplesApi).
        s.page("/maps/services/", call -> {
            String place = s.data.object("service_map_links").optString(call.path.substring("/maps/services/".length()), null);
            return place == null ? Reply.error(404, "No such map link") : Reply.redirect(s.url() + place);
        });
    }

    /** An area of data/services.json with its placeholders filled in. */
    private static JSONObject area(ReplacementServer s, String name) throws JSONException {
        Matcher m = PLACEHOLDER.matcher(s.data.object("service_areas").getJSONObject(name).toString());
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = m.group(1).equals("SERVER") ? s.url()
                    : String.valueOf(LocalDate.now().getYear() + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2))));
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return new JSONObject(out.toString());
    }

    private static Reply content(ReplacementServer s, String name, JSONObject body) throws JSONException {
        JSONObject area = area(s, name);
        String html = area.getString("ta".equals(body.optString("content_lang")) ? "html_tcontent" : "html_content");
        if (body.optInt("dark_mode") == 1) html = "<style>body{background:#121212;color:#EEEEEE}</style>" + html;
        JSONObject answer = new JSONObject().put("html_content", html);
        if (area.has("pdf_url")) answer.put("pdf_url", area.getString("pdf_url"));
        if (area.has("things")) answer.put("pradosham_things", area.getJSONArray("things"));
        if (area.has("devotees")) {
            List<JSONObject> devotees = list(area.getJSONArray("devotees"));
            devotees.sort((a, b) -> b.optInt("panchatcharam_count") - a.optInt("panchatcharam_count"));
            answer.put("panchatcharam_users", new JSONArray(devotees));
        }
        return Reply.json(answer);
    }

    /** The area's services of the asked year; with booked, the member's booked ones of any year instead. */
    static Reply services(ReplacementServer s, String name, JSONObject body, boolean booked) throws JSONException {
        JSONObject area = area(s, name);
        int year = body.optInt("month_year");
        int userId = body.optInt("user_id");
        LocalDate today = LocalDate.now();
        JSONArray list = new JSONArray();
        JSONObject galleries = new JSONObject();
        JSONObject allGalleries = area.optJSONObject("galleries");
        for (JSONObject item : list(area.optJSONArray("services"))) {
            LocalDate start = LocalDate.parse(item.has("service_date") ? item.getString("service_date") : item.getString("start_date"));
            if (!booked && start.getYear() != year) continue;
            LocalDate end = item.has("end_date") ? LocalDate.parse(item.getString("end_date")) : start;
            String status = today.isBefore(start) ? "Upcoming" : today.isAfter(end) ? "Completed" : "Ongoing";
            if (item.has("start_date")) item.put("no_of_days", ChronoUnit.DAYS.between(start, end) + 1);
            if (item.has("payment_last_date")) {
                long daysLeft = Math.max(0, ChronoUnit.DAYS.between(today, LocalDate.parse(item.getString("payment_last_date"))));
                item.put("days_left", daysLeft);
                status = today.isAfter(end) ? "Completed" : daysLeft > 0 ? "Active" : "Closed";
            }
            item.put("service_status", status);
            if (name.equals("projects")) join(s, item, "project_bookings", "project_id", userId);
            if (name.equals("yaathirai")) join(s, item, "yaathirai_bookings", "yaathirai_id", userId);
            if (booked && !item.getBoolean("join_check")) continue;
            String id = String.valueOf(item.getInt("service_id"));
            if (allGalleries != null && allGalleries.has(id)) galleries.put(id, allGalleries.getJSONArray(id));
            list.put(item);
        }
        JSONObject answer = new JSONObject().put("service_list", list).put("galleries", galleries);
        if (area.has("temples")) {
            JSONArray temples = new JSONArray();
            for (JSONObject temple : list(area.getJSONArray("temples"))) {
                if (temple.getInt("year") == year) temples.put(temple);
            }
            answer.put("temples_list", temples);
            if (name.equals("pradosham")) {
                // What the year's poojas cost each of the year's temples.
                int total = 0;
                for (int i = 0; i < list.length(); i++) total += list.getJSONObject(i).getInt("amount");
                answer.put("service_expense_count", temples.length() == 0 ? 0 : total / temples.length());
            }
        }
        return Reply.json(answer);
    }

    /** The member's booking of the item, as join_check and join_status. */
    private static void join(ReplacementServer s, JSONObject item, String table, String key, int userId) throws JSONException {
        JSONObject booking = booking(s, table, key, userId, item.getInt("service_id"));
        item.put("join_check", booking != null);
        item.put("join_status", booking == null ? "" : booking.getString("status"));
    }

    private static JSONObject booking(ReplacementServer s, String table, String key, int userId, int id) throws JSONException {
        for (JSONObject booking : list(s.store.of(table, userId))) {
            if (booking.getInt(key) == id) return booking;
        }
        return null;
    }

    /** Records the member's booking of a project or yaathirai; a second one is refused. */
    private static Reply book(ReplacementServer s, String name, String table, String key, JSONObject body) throws JSONException {
        int userId = body.optInt("user_id");
        int id = body.optInt(key);
        if (s.store.user(userId) == null) return Reply.json(new JSONObject().put("error", true).put("message", "No such member"));
        boolean known = false;
        for (JSONObject item : list(area(s, name).getJSONArray("services"))) known |= item.getInt("service_id") == id;
        if (!known) return Reply.json(new JSONObject().put("error", true).put("message", "No such " + name));
        synchronized (s.store) {
            if (booking(s, table, key, userId, id) != null) {
                return Reply.json(new JSONObject().put("error", true).put("message", "Already booked"));
            }
            s.store.table(table).put(new JSONObject().put("id", s.store.nextId(table)).put("user_id", userId)
                    .put(key, id).put("status", "pending").put("booked_on", LocalDate.now().toString()));
        }
        return Reply.json(new JSONObject().put("error", false).put("message", "Booked"));
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) items.add(array.getJSONObject(i));
        return items;
    }
}
