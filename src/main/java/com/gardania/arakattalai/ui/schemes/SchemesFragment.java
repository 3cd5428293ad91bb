/*
 * Lists the donation schemes cached in config and pre-selects the user's current scheme. When
 * Update is tapped, it posts the selected scheme to the register endpoint. If the reply holds a
 * user record, the first one replaces the user fields cached in config. While the request runs,
 * the loader is shown and Update is disabled. The success, parse-error and network-error paths
 * each hide the loader and re-enable Update. A back press shows the bottom navigation, then passes
 * the event on.
 */
package com.gardania.arakattalai.ui.schemes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.SchemeAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentSchemesBinding;
import com.gardania.arakattalai.pojo.Scheme;
import com.gardania.arakattalai.utils.CustomJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemesFragment extends Fragment {

    private FragmentSchemesBinding binding;
    private SchemeAdapter schemeAdapter;
    private RecyclerView scheme_recyclerview;
    private List<Scheme> schemeList;
    /**
     * This is an index into schemeArray, not a scheme id. It stays 0 when no scheme matches the
     * user.
     */
    private Integer selectScheme = 0;
    private JSONArray schemeArray;
    private RelativeLayout loaderLayout;
    private LottieAnimationView loader;
    private Button btnRetry, btnUpdate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_schemes, container, false);

        loaderLayout = v.findViewById(R.id.loaderLayout);
        loader = v.findViewById(R.id.loader);
        btnRetry = v.findViewById(R.id.btnRetry);
        btnUpdate = v.findViewById(R.id.btnUpdate);

        scheme_recyclerview = v.findViewById(R.id.scheme_recyclerview);
        scheme_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        schemeArray = config.getScheme();
        schemeList = new ArrayList<>();
        for(int i = 0; i < schemeArray.length(); i++) {
            try {
                JSONObject schemeObj = schemeArray.getJSONObject(i);
                // optInt gives 0 when the user data has no scheme_sno, so only a scheme with id 0
                // could then match. If several entries match, the last one wins.
                if (config.getUser_data().optInt("scheme_sno") == schemeObj.getInt("id")) {
                    selectScheme = i;
                }
                // The description arrives with literal backslash-n pairs, which are turned into
                // real line breaks. The amount arrives as a string and is parsed as a decimal
                // integer. A JSONException on one entry skips only that entry.
                schemeList.add(new Scheme(schemeObj.getInt("id"),
                        1,
                        schemeObj.getString("scheme_name"),
                        schemeObj.getString("description").replace("\\n", "\n"),
                        Integer.parseInt(schemeObj.getString("amount"))));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        schemeAdapter = new SchemeAdapter(getContext(), schemeList);
        scheme_recyclerview.setAdapter(schemeAdapter);
        // The selection is set after the adapter is attached, so the pre-selected row is the one
        // the user sees first.
        schemeAdapter.setSelectedPosition(selectScheme);

        btnUpdate.setOnClickListener(e-> gotoSchemeUpdate());

        return v;
    }

    /**
     * Builds the register request from the adapter's current selection and sends it on a new
     * Volley queue. The loader stays visible until a response or an error comes back.
     */
    private void gotoSchemeUpdate() {
        loaderLayout.setVisibility(View.VISIBLE);
        loader.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        btnUpdate.setEnabled(false);
        String url = config.SERVER_ADDRESS+"/api/userdata/register";
        JSONObject postParams = new JSONObject();
        try {
            // The adapter's selected position indexes schemeArray directly, because the list was
            // built from that array in order.
            JSONObject schemeData = schemeArray.getJSONObject(schemeAdapter.getSelectedPosition());
            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("donate_type", 3);
            postParams.put("user_id", config.getUser_id());
            postParams.put("scheme_id", schemeData.getInt("id"));
            Log.d("Register PostParams", postParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest customJsonObjectRequest = new CustomJsonObjectRequest(Request.Method.POST,
                url,
                postParams,
                response -> {
                    try {
                        // A reply without a "user" array throws and reaches the "Something went
                        // wrong" branch. An empty array still shows the success toast but leaves
                        // config unchanged.
                        JSONArray userArray = response.getJSONArray("user");
                        if(userArray.length() > 0) {
                            JSONObject userData = userArray.getJSONObject(0);
                            config.setUser_data(userData);
                            config.setUser_id(userData.getInt("id"));
                            config.setUser_name(userData.getString("name"));
                            config.setUser_email(userData.getString("email"));
                            config.setUser_mobile(userData.getString("mobile_no"));
                        }
                        loaderLayout.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                        Toast.makeText(getContext(),
                                "Scheme Updated Successfully", Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        loaderLayout.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                        Log.d("Error parsing JSON:", String.valueOf(e.getMessage()));
                        Toast.makeText(getContext(),
                                "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    error.printStackTrace();
                    loaderLayout.setVisibility(View.GONE);
                    btnUpdate.setEnabled(true);
                    Log.d("Error parsing JSON:", String.valueOf(error.getMessage()));
                    Toast.makeText(getContext(),
                            "Network Error", Toast.LENGTH_LONG).show();
                });
        // Each tap creates a new request queue rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(customJsonObjectRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // This is the same back handling as ProjectFragment: the callback is
                        // disabled before re-dispatching, so it does not receive the event again.
                        MainActivity.showBottomNavigation();

                        setEnabled(false);
                        requireActivity().onBackPressed();
                    }
                }
        );
    }
}
