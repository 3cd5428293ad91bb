package com.gardania.arakattalai.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/** Computes the app's 11-character hash that the SMS Retriever expects at the end of the OTP message. */
public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    hashes.add(hash(getPackageName(), signature.toCharsString()));
                }
            }
        } catch (Exception e) {
            Log.e("AppSignatureHelper", "Unable to compute the app hash", e);
        }
        return hashes;
    }

    private static String hash(String packageName, String signature) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, 9);
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
    }
}
