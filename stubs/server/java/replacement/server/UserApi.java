/*
 * Replacement server: the member's registration, payments and donations (POST /api/userdata/register),
 * their donation list and invoices, the profile image upload and the logout. Also the pincode lookup,
 * which stands in for the outside postal service the app asks (the app's setting pincode_address).
 */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The invoice link's token is this times the day's ddMMyyyy (the app makes it so). */
    private static final long INVOICE_KEY = 254456L;
    /** The form's fields as the app sends them, and the user fields they fill. */
    private static final String[][] PROFILE = {{"donar_name", "name"}, {"father_name", "father_name"}, {"gender", "gender"},
            {"app_lang", "app_lang"}, {"content_lang", "content_lang"}, {"whatsapp_no", "whatsapp_no"}, {"email", "email"},
            {"pancard", "pan_card"}, {"door_no", "door_no"}, {"street", "street"}, {"area", "area"}, {"city", "city"},
            {"district", "district"}, {"state", "state"}, {"country", "country"}, {"pincode", "pincode"}};

    static void register(ReplacementServer s) {
        Store store = s.store;
        Map<String, byte[]> profileImages = new ConcurrentHashMap<>();

        s.api("/api/userdata/register", call -> {
            JSONObject body = call.body;
            JSONObject user = store.user(body.optInt("user_id"));
            JSONObject answer = new JSONObject().put("user", new JSONArray());
            if (user == null) return Reply.json(answer.put("user_payment", new JSONArray()).put("user_donations", new JSONArray()));
            JSONObject donation, scheme;
            switch (body.optInt("donate_type", -1)) {
                case 0: // a donation to a service, or a new payment for an unpaid one (user_donation_id)
                    donation = body.has("user_donation_id")
                            ? byId(store.of("donations", user.getInt("id")), body.getInt("user_donation_id"))
                            : newDonation(s, user, body.optInt("service_id"), body.getInt("amount"));
                    if (donation == null || "Success".equals(donation.getString("payment_status"))) {
                        return Reply.error(422, "No such service or unpaid donation");
                    }
                    answer.put("user_payment", new JSONArray().put(newPayment(store, donation)));
                    break;
                case 1: // subscription: the member's details, their scheme and its first payment
                    scheme = byId(s.data.array("schemes"), body.optInt("scheme_id"));
                    if (scheme == null) return Reply.error(422, "No such scheme");
                    donation = newDonation(s, user, body.optInt("service_id"), scheme.getInt("amount"));
                    if (donation == null) return Reply.error(422, "No such service");
                    saveProfile(user, body);
                    user.put("scheme_sno", scheme.getInt("id")).put("user_status", 1);
                    answer.put("user_payment", new JSONArray().put(newPayment(store, donation)));
                    break;
                case 2: // profile update, or the languages alone (is_lang 1)
                    if (body.optInt("is_lang") == 1) {
                        user.put("app_lang", body.getString("app_lang")).put("content_lang", body.getString("content_lang"));
                    } else {
                        saveProfile(user, body);
                    }
                    break;
                case 3: // scheme change
                    scheme = byId(s.data.array("schemes"), body.optInt("scheme_id"));
                    if (scheme == null) return Reply.error(422, "No such scheme");
                    user.put("scheme_sno", scheme.getInt("id"));
                    break;
                case 4: // the scheme's dues: this month for the members, and the months before it with is_previous_bal 1
                    scheme = SchemeApi.scheme(s, user);
                    if (scheme == null) return Reply.error(422, "No scheme");
                    String thisMonth = YearMonth.now().toString();
                    List<String> months = SchemeApi.unpaidMonths(s, user);
                    if (body.optInt("is_previous_bal") != 1) months.retainAll(List.of(thisMonth));
                    if (months.isEmpty()) return Reply.error(422, "Nothing due");
                    int members = months.contains(thisMonth) ? body.optInt("members", 1) : 0;
                    int amount = scheme.getInt("amount") * (months.size() + Math.max(members - 1, 0)); // this month once per member
                    donation = newDonation(s, user, SchemeApi.serviceId(s), amount);
                    donation.put("scheme_months", new JSONArray(months)).put("members", members);
                    answer.put("user_payment", new JSONArray().put(newPayment(store, donation)));
                    break;
                case 5: // a donation to a service from the donation screen
                    donation = newDonation(s, user, body.optInt("service_id"), body.getInt("amount"));
                    if (donation == null) return Reply.error(422, "No such service");
                    answer.put("user_payment", new JSONArray().put(newPayment(store, donation)));
                    break;
                default:
                    return Reply.error(422, "Unknown donate_type");
            }
            answer.getJSONArray("user").put(user);
            if (answer.has("user_payment")) answer.put("user_donations", store.of("donations", user.getInt("id")));
            return Reply.json(answer);
        });

        s.api("/api/get-user-donations", call ->
                Reply.json(new JSONObject().put("user_donations", store.of("donations", call.body.optInt("user_id")))));

        s.api("/api/user-logout", call -> {
            store.forgetDevice(call.body.optString("device_id"));
            return Reply.json(new JSONObject().put("status", true).put("message", "Logged out"));
        });

        s.page("/bill-invoice/", call -> {
            String[] part = call.path.split("/"); // "", "bill-invoice", id, token
            JSONObject donation = part.length == 4 ? byId(store.table("donations"), Integer.parseInt(part[2])) : null;
            long today = Long.parseLong(LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy")));
            if (donation == null || !part[3].equals(String.valueOf(INVOICE_KEY * today))) return Reply.error(404, "No such invoice");
            if (!"Success".equals(donation.getString("payment_status"))) return Reply.error(404, "The donation is not paid");
            JSONObject user = store.user(donation.getInt("user_id"));
            return Reply.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Invoice</title></head>"
                    + "<body><h2>Arakattalai Trust</h2><h3>Invoice " + donation.getInt("id") + "</h3><table>"
                    + row("Date", donation.getString("date_formatted") + " " + donation.getString("time_formatted"))
                    + row("Member", user.getString("name") + " (" + user.getString("user_id") + ")")
                    + row("Service", donation.getString("service_name"))
                    + row("Amount", "\u20b9" + donation.getInt("amount"))
                    + row("Payment", donation.getString("payment_status")) + "</table></body></html>");
        });

        // multipart/form-data: auth_key, user_id, type (0: profile image), image
        s.page("/api/upload-image", call -> {
            Map<String, String> form = multipart(call);
            if (!s.authKey.equals(form.get("auth_key"))) return Reply.error(401, "Unauthorized");
            JSONObject user = store.user(Integer.parseInt(String.valueOf(form.get("user_id"))));
            String image = form.get("image");
            if (user == null || !"0".equals(form.get("type")) || image == null || image.isEmpty()) {
                return Reply.error(422, "No image uploaded");
            }
            String name = "user_" + user.getInt("id") + "_" + store.nextId("profile_images") + ".jpg";
            profileImages.put(name, image.getBytes(StandardCharsets.ISO_8859_1));
            user.put("profile_img", name);
            return Reply.json(new JSONObject().put("error", false).put("message", "Profile image updated").put("image_name", name));
        });

        s.page("/uploads/profile/", call -> {
            byte[] image = profileImages.get(call.path.substring("/uploads/profile/".length()));
            return image == null ? Reply.error(404, "No such image") : Reply.bytes("image/jpeg", image);
        });

        // GET /pincode/<pin>, answered in the postal service's shape from the data's "pincodes"
        s.page("/pincode/", call -> {
            // Only the pincodes listed in the data's "pincodes" are known here, so any other pin
            // gets the "No records found" answer, even one the real postal service would find.
            JSONArray offices = s.data.object("pincodes").optJSONArray(call.path.substring("/pincode/".length()));
            JSONObject answer = offices == null
                    ? new JSONObject().put("Message", "No records found").put("Status", "Error").put("PostOffice", JSONObject.NULL)
                    : new JSONObject().put("Message", "Number of pincode(s) found:" + offices.length()).put("Status", "Success")
                            .put("PostOffice", offices);
            return Reply.json(new JSONArray().put(answer));
        });
    }

    /** The form's fields onto the user; the date of birth comes as dd-MM-yyyy and is kept as yyyy-MM-dd. */
    private static void saveProfile(JSONObject user, JSONObject body) throws JSONException {
        for (String[] field : PROFILE) {
            if (body.has(field[0])) user.put(field[1], body.get(field[0]));
        }
        String[] dob = body.optString("dob").split("-");
        if (dob.length == 3) user.put("dob", dob[2] + "-" + dob[1] + "-" + dob[0]);
    }

    private static JSONObject newDonation(ReplacementServer s, JSONObject user, int serviceId, int amount) throws JSONException {
        JSONObject service = byId(s.data.array("services"), serviceId);
        if (service == null) return null;
        LocalDateTime now = LocalDateTime.now();
        JSONObject donation = new JSONObject().put("id", s.store.nextId("donations")).put("user_id", user.getInt("id"))
                .put("service_id", serviceId).put("service_name", service.getString("service_name"))
                .put("service_tname", service.getString("service_tname")).put("amount", amount).put("payment_status", "Pending")
                .put("created_at", now.toString())
                .put("date_formatted", now.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)))
                .put("time_formatted", now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        s.store.table("donations").put(donation);
        return donation;
    }

    /** A payment of the donation's amount with a new order for the checkout; the donation waits for it. */
    private static JSONObject newPayment(Store store, JSONObject donation) throws JSONException {
        // The order id only copies the shape of a Razorpay order id, "order_" and 14 letters or
        // digits. It is made up here, and no order is created with Razorpay.
        StringBuilder order = new StringBuilder("order_");
        for (int i = 0; i < 14; i++) order.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(RANDOM.nextInt(62)));
        JSONObject payment = new JSONObject().put("id", store.nextId("payments")).put("user_id", donation.getInt("user_id"))
                .put("user_donation_id", donation.getInt("id")).put("amount", donation.getInt("amount"))
                .put("razorpay_order_id", order.toString()).put("status", "Pending")
                .put("created_at", LocalDateTime.now().toString());
        store.table("payments").put(payment);
        donation.put("payment_status", "Pending").put("payment_id", payment.getInt("id"));
        return payment;
    }

    private static JSONObject byId(JSONArray records, int id) throws JSONException {
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).optInt("id") == id) return records.getJSONObject(i);
        }
        return null;
    }

    private static String row(String label, String value) {
        return "<tr><th align=\"left\">" + label + "</th><td>" + value.replace("&", "&amp;").replace("<", "&lt;") + "</td></tr>";
    }

    /** The fields of a multipart/form-data body; a file's bytes are kept as ISO-8859-1 text. */
    private static Map<String, String> multipart(ReplacementServer.Call call) {
        Map<String, String> form = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(call.contentType);
        if (!boundary.find()) return form;
        for (String part : new String(call.raw, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd || !part.endsWith("\r\n")) continue;
            form.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2));
        }
        return form;
    }
}
