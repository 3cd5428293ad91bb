/* Replacement server: the device check, the mobile number's OTP and the device registration. */
package replacement.server;

import replacement.server.ReplacementServer.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;

class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ReplacementServer s) {
        Store store = s.store;
        s.api("/api/devicedata", call -> {
            String deviceId = call.body.optString("device_id");
            JSONObject user = store.deviceUser(deviceId);
            JSONObject answer = new JSONObject();
            JSONArray device = new JSONArray();
            Integer status = store.deviceStatus(deviceId);
            if (status != null) device.put(new JSONObject().put("device_id", deviceId).put("status", status));
            answer.put("user_device", device);
            if (user != null) answer.put("user", user);
            answer.put("user_donations", user == null ? new JSONArray() : store.of("donations", user.getInt("id")));
            for (String key : new String[]{"districts", "services", "schemes", "banners"}) {
                answer.put(key, s.data.array(key));
            }
            answer.put("site_settings", s.data.object("site_settings"));
            return Reply.json(answer);
        });
        s.api("/api/mobileno/register", call -> {
            String mobileNo = call.body.optString("mobile_no");
            if (!mobileNo.matches("\\d{10,}")) return Reply.json(new JSONObject().put("status", false));
            JSONObject user = store.userByMobile(mobileNo);
            if (user == null) user = store.addUser(new JSONObject().put("mobile_no", mobileNo));
            String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
            store.pendDevice(call.body.optString("device_id"), user.getInt("id"), otp);
            s.sms.send(mobileNo, "<#> " + otp + " is your OTP to sign in to Arakattalai.");
            return Reply.json(new JSONObject().put("status", true).put("user", user));
        });
        s.api("/api/userdevice/register", call -> {
            JSONObject user = store.confirmDevice(call.body.optString("device_id"), call.body.optString("otp"));
            if (user == null) return Reply.error(422, "Invalid OTP");
            return Reply.json(new JSONObject().put("status", true).put("user", user)
                    .put("user_donations", store.of("donations", user.getInt("id"))));
        });
    }
}
