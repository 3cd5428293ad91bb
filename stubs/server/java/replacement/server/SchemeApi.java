/*
 * Replacement server: a member's scheme dues (POST /api/userscheme/pay). A scheme is paid month by month, from the
 * first month a successful scheme payment covered (this month when there is none). A month stays due until a
 * successful scheme payment covers it: the months its scheme_months names (payments of the dues, donate_type 4 of
 * /api/userdata/register), or the month it was made in (a subscription's first payment).
 */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SchemeApi {

    static void register(ReplacementServer s) {
        s.api("/api/userscheme/pay", call -> {
            JSONObject user = s.store.user(call.body.optInt("user_id"));
            if (user == null) return Reply.error(404, "No such member");
            JSONObject dues = new JSONObject();
            JSONObject scheme = scheme(s, user);
            if (scheme != null) {
                List<String> unpaid = unpaidMonths(s, user);
                boolean thisMonth = unpaid.remove(YearMonth.now().toString());
                dues.put("balance", thisMonth ? scheme.getInt("amount") : 0)
                        .put("previous_balance", unpaid.size() * scheme.getInt("amount"));
            }
            return Reply.json(new JSONObject().put("user", user).put("user_scheme_payment", dues));
        });
    }

    /** The member's scheme (their scheme_sno), or null when they have none. */
    static JSONObject scheme(ReplacementServer s, JSONObject user) throws JSONException {
        JSONArray schemes = s.data.array("schemes");
        for (int i = 0; i < schemes.length(); i++) {
            if (schemes.getJSONObject(i).getInt("id") == user.optInt("scheme_sno")) return schemes.getJSONObject(i);
        }
        return null;
    }

    /** The service whose donations the scheme payments are: the one kept in the table "schemes". */
    static int serviceId(ReplacementServer s) throws JSONException {
        JSONArray services = s.data.array("services");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).getString("service_table").equals("schemes")) return services.getJSONObject(i).getInt("id");
        }
        throw new JSONException("No scheme service");
    }

    /** The months (yyyy-MM) the member owes, oldest first, up to this month. */
    static List<String> unpaidMonths(ReplacementServer s, JSONObject user) throws JSONException {
        int serviceId = serviceId(s);
        Set<YearMonth> paid = new HashSet<>();
        JSONArray donations = s.store.of("donations", user.getInt("id"));
        for (int i = 0; i < donations.length(); i++) {
            JSONObject d = donations.getJSONObject(i);
            if (d.getInt("service_id") != serviceId || !"Success".equals(d.getString("payment_status"))) continue;
            JSONArray months = d.optJSONArray("scheme_months");
            if (months == null) paid.add(YearMonth.from(LocalDateTime.parse(d.getString("created_at"))));
            for (int j = 0; months != null && j < months.length(); j++) paid.add(YearMonth.parse(months.getString(j)));
        }
        YearMonth now = YearMonth.now();
        List<String> unpaid = new ArrayList<>();
        for (YearMonth m = paid.isEmpty() ? now : Collections.min(paid); !m.isAfter(now); m = m.plusMonths(1)) {
            if (!paid.contains(m)) unpaid.add(m.toString());
        }
        return unpaid;
    }
}
