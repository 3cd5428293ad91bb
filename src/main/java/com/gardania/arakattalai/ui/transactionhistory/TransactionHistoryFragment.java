/*
 * Loads the member's payment history with one Volley POST and shows it in a RecyclerView.
 * onCreateView sets up the list, wires retry and starts the first load; on success
 * setTransactionList builds TransactionHistory items with nested DonationDetail lists for
 * TransactionHistoryAdapter. Every step shares the binding, which onDestroyView clears.
 */
package com.gardania.arakattalai.ui.transactionhistory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.adapter.TransactionHistoryAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.databinding.FragmentTransactionHistoryBinding;
import com.gardania.arakattalai.pojo.TransactionHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The member's payments, each with the donations it paid by month. */
public class TransactionHistoryFragment extends Fragment {

    /**
     * Every view access in this class goes through this binding, which is set in onCreateView and
     * nulled in onDestroyView.
     */
    private FragmentTransactionHistoryBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionHistoryBinding.inflate(inflater, container, false);

        binding.transactionHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Retry brings the loader back and hides itself, undoing what the error handler does,
        // before sending the request again.
        binding.btnRetry.setOnClickListener(v -> {
            binding.loader.setVisibility(View.VISIBLE);
            binding.btnRetry.setVisibility(View.GONE);
            loadTransactions();
        });

        // Called only after the binding exists, because loadTransactions shows loaderLayout right
        // away.
        loadTransactions();

        return binding.getRoot();
    }

    private void loadTransactions() {
        String url = config.SERVER_ADDRESS + "/api/get-user-transactions";

        // If building the body throws, the method returns before showing the loader or sending
        // anything.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("auth_key", config.AUTH_KEY);
            postParams.put("user_id", config.getUser_id());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        binding.loaderLayout.setVisibility(View.VISIBLE);

        // Volley sends postParams as the JSON body and runs both handlers on the main thread, so
        // they can touch views directly; on success the whole loaderLayout is hidden, on error
        // only the loader and retry button change.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                postParams,
                response -> {
                    binding.loaderLayout.setVisibility(View.GONE);
                    Log.d("TransactionHistory", "Response: " + response.toString());
                    setTransactionList(response);
                },
                error -> {
                    binding.loader.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    error.printStackTrace();
                    Toast.makeText(getContext(), "Network error", Toast.LENGTH_SHORT).show();
                }
        );

        // Each call, retries included, creates its own request queue from the fragment's context
        // and adds this single request.
        Volley.newRequestQueue(getContext()).add(jsonObjectRequest);
    }

    private void setTransactionList(JSONObject response) {
        try {
            // A missing transactions array, or any missing key below, throws JSONException and
            // lands in the catch, which shows a toast without setting a new adapter.
            JSONArray transactions = response.getJSONArray("transactions");
            // Read once for the whole list: only the exact value ta selects service_tname, any
            // other value uses service_name.
            boolean tamil = config.getUser_data().getString("content_lang").equals("ta");

            List<TransactionHistory> historyList = new ArrayList<>();
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject transaction = transactions.getJSONObject(i);

                TransactionHistory item = new TransactionHistory();
                item.paymentId = transaction.getInt("id");
                item.paymentDate = transaction.getString("date_formatted");
                item.paymentTime = transaction.getString("time_formatted");
                item.serviceName = transaction.getString(tamil ? "service_tname" : "service_name");
                item.amount = transaction.getInt("amount");
                item.status = transaction.getString("status");

                // Always a fresh list, so an empty donations array gives an empty list rather than
                // null.
                item.donations = new ArrayList<>();
                JSONArray donations = transaction.getJSONArray("donations");
                // For example, a transaction whose donations array holds two entries yields one
                // item with two DonationDetail objects, in the server's order.
                for (int j = 0; j < donations.length(); j++) {
                    JSONObject donation = donations.getJSONObject(j);
                    item.donations.add(new TransactionHistory.DonationDetail(donation.getString("month_year"),
                            donation.getInt("members"), donation.getInt("amount")));
                }
                historyList.add(item);
            }

            // Each successful load sets a new adapter, replacing whatever the list showed before.
            binding.transactionHistoryRecyclerView.setAdapter(new TransactionHistoryAdapter(getContext(), historyList));
        } catch (JSONException e) {
            Log.d("JSON Error", "Error parsing JSON: " + e.getMessage());
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.showBottomNavigation();
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it lets the destroyed view tree be released; the next onCreateView inflates a
        // new binding.
        binding = null;
    }
}
