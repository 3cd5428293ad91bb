/* Stand-in for the SMS gateway that sends the OTP: it prints each text message and keeps the last one per number. */
package replacement.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsGateway {
    private final Map<String, String> lastMessage = new ConcurrentHashMap<>();

    public void send(String mobileNo, String text) {
        lastMessage.put(mobileNo, text);
        System.out.println("[sms to " + mobileNo + "] " + text);
    }

    public String lastMessage(String mobileNo) {
        return lastMessage.get(mobileNo);
    }
}
