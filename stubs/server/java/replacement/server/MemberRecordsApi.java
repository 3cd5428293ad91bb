/*
 * Replacement server: a member's own records for the Settings screens. Transaction history
 * (POST /api/get-user-transactions): the member's payments, newest first, each with the donations it
 * pays (its user_donation_id, and any donation whose payment_id names it), one line per donation
 * with the donation's month, its members (1 unless the donation says) and the amount for each member;
 * a payment of the scheme's dues has one line per month it pays (scheme_months).
 * My bookings (POST /api/projects/bookings, /api/yaathirai/bookings): the member's joined projects and
 * booked yaathirai of any year.
 */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

class MemberRecordsApi {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    static void register(ReplacementServer s) {
        s.api("/api/get-user-transactions", call -> {
            int userId = call.body.optInt("user_id");
            JSONArray payments = s.store.of("payments", userId);
            JSONArray donations = s.store.of("donations", userId);
            JSONArray transactions = new JSONArray();
            for (int i = payments.length() - 1; i >= 0; i--) {
                transactions.put(transaction(payments.getJSONObject(i), donations));
            }
            return Reply.json(new JSONObject().put("transactions", transactions));
        });
        // My bookings: the projects the member joined and the yaathirai they booked, as the services lists show them.
        s.api("/api/projects/bookings", call -> ServicesApi.services(s, "projects", call.body, true));
        s.api("/api/yaathirai/bookings", call -> ServicesApi.services(s, "yaathirai", call.body, true));
    }

    private static JSONObject transaction(JSONObject payment, JSONArray donations) throws JSONException {
        LocalDateTime paid = LocalDateTime.parse(payment.getString("created_at"));
        JSONObject answer = new JSONObject().put("id", payment.getInt("id")).put("amount", payment.getInt("amount"))
                .put("status", payment.getString("status"))
                .put("date_formatted", paid.format(DATE)).put("time_formatted", paid.format(TIME));
        JSONArray lines = new JSONArray();
        for (int i = 0; i < donations.length(); i++) {
            JSONObject donation = donations.getJSONObject(i);
            if (donation.getInt("id") != payment.getInt("user_donation_id") && donation.optInt("payment_id") != payment.getInt("id")) {
                continue;
            }
            if (lines.length() == 0) {
                answer.put("service_name", donation.getString("service_name")).put("service_tname", donation.getString("service_tname"));
            }
            int members = donation.optInt("members", 1);
            String own = YearMonth.from(LocalDateTime.parse(donation.getString("created_at"))).toString();
            JSONArray months = donation.optJSONArray("scheme_months");
            if (months == null) months = new JSONArray().put(own);
            for (int j = 0; j < months.length(); j++) { // the dues: each month once, the donation's own month per member
                lines.put(new JSONObject().put("month_year", YearMonth.parse(months.getString(j)).format(MONTH))
                        .put("members", months.getString(j).equals(own) && members > 0 ? members : 1)
                        .put("amount", donation.getInt("amount") / (months.length() + Math.max(members - 1, 0))));
            }
        }
        return answer.put("donations", lines);
    }
}
