package com.gardania.arakattalai.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Posts a JSON object and reads a JSON array back. */
public class CustomJsonArrayRequest extends JsonRequest<JSONArray> {

    public CustomJsonArrayRequest(int method, String url, JSONObject body,
                                   Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
