/* The replacement server's state while it runs: users, devices, OTPs and named tables of records. */
package replacement.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Store {
    private final Data data;
    private final JSONArray users = new JSONArray();
    private final Map<String, Integer> deviceUser = new HashMap<>();
    private final Map<String, Integer> deviceStatus = new HashMap<>();
    private final Map<String, String> deviceOtp = new HashMap<>();
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, Integer> lastId = new HashMap<>();

    Store(Data data) throws JSONException {
        this.data = data;
        JSONArray given = data.array("users");
        for (int i = 0; i < given.length(); i++) addUser(given.getJSONObject(i));
    }

    /** A new record's id in the named table (users included). */
    public synchronized int nextId(String table) {
        int id = lastId.getOrDefault(table, 0) + 1;
        lastId.put(table, id);
        return id;
    }

    /** The records of a named table (donations, payments, bookings ...), made on first use. */
    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, n -> new JSONArray());
    }

    public synchronized JSONObject user(int id) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getInt("id") == id) return users.getJSONObject(i);
        }
        return null;
    }

    public synchronized JSONObject userByMobile(String mobileNo) throws JSONException {
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("mobile_no").equals(mobileNo)) return users.getJSONObject(i);
        }
        return null;
    }

    /** Adds a user: the fields of the data's new_user with the given ones over them. */
    public synchronized JSONObject addUser(JSONObject fields) throws JSONException {
        JSONObject user = data.object("new_user");
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            user.put(key, fields.get(key));
        }
        if (!user.has("id")) user.put("id", nextId("users"));
        else lastId.put("users", Math.max(lastId.getOrDefault("users", 0), user.getInt("id")));
        user.put("user_id", String.format("GA%05d", user.getInt("id")));
        users.put(user);
        return user;
    }

    /** Binds a device to a user, not yet confirmed (status 0), with the OTP that confirms it. */
    public synchronized void pendDevice(String deviceId, int userId, String otp) {
        deviceUser.put(deviceId, userId);
        deviceStatus.put(deviceId, 0);
        deviceOtp.put(deviceId, otp);
    }

    /** Confirms the device when the OTP matches and answers its user, else null. */
    public synchronized JSONObject confirmDevice(String deviceId, String otp) throws JSONException {
        if (otp == null || !otp.equals(deviceOtp.get(deviceId))) return null;
        deviceOtp.remove(deviceId);
        deviceStatus.put(deviceId, 1);
        return user(deviceUser.get(deviceId));
    }

    /** The device's user when the device is confirmed, else null. */
    public synchronized JSONObject deviceUser(String deviceId) throws JSONException {
        Integer status = deviceStatus.get(deviceId);
        return status != null && status == 1 ? user(deviceUser.get(deviceId)) : null;
    }

    public synchronized Integer deviceStatus(String deviceId) {
        return deviceStatus.get(deviceId);
    }

    public synchronized void forgetDevice(String deviceId) {
        deviceUser.remove(deviceId);
        deviceStatus.remove(deviceId);
        deviceOtp.remove(deviceId);
    }

    /** The records of a table that belong to the user (their user_id field). */
    public synchronized JSONArray of(String table, int userId) throws JSONException {
        JSONArray all = table(table), mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optInt("user_id") == userId) mine.put(all.getJSONObject(i));
        }
        return mine;
    }
}
