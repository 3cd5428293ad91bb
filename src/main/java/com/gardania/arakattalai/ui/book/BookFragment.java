/*
 * Lists books fetched from the server and opens a selected book's PDF inside the fragment.
 * onCreateView wires the views, makes the close button hide the viewer overlay, and calls
 * loadBooks. loadBooks posts the auth key with Volley, builds Book objects from books_list and
 * hands them to a BookAdapter, whose click callback calls openBook. openBook downloads the PDF in
 * a background AsyncTask and, back on the main thread, feeds the stream to the PDFView and shows
 * the overlay. The shared loader is shown for both requests and hidden when each finishes, and a
 * back press closes the overlay before it leaves the screen.
 */
package com.gardania.arakattalai.ui.book;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.gardania.arakattalai.MainActivity;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.adapter.BookAdapter;
import com.gardania.arakattalai.config.config;
import com.gardania.arakattalai.pojo.Book;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookFragment extends Fragment {

    private RecyclerView recyclerView;
    private RelativeLayout loaderLyt;
    /**
     * This overlay holds the PDF viewer, and its visibility decides what the close button and a
     * back press do.
     */
    private LinearLayout webViewLayout;
    private PDFView pdfView;
    private MaterialButton btnClose;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_book, container, false);
        recyclerView = root.findViewById(R.id.temple_list_view);
        loaderLyt = root.findViewById(R.id.loaderLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        pdfView = root.findViewById(R.id.pdfView);
        webViewLayout = root.findViewById(R.id.webViewLayout);
        btnClose = root.findViewById(R.id.btnClose);
        // Closing only hides the overlay, and the PDFView keeps its loaded document until the next
        // openBook call.
        btnClose.setOnClickListener(v -> {
            webViewLayout.setVisibility(View.GONE);
        });
        // The book list is loaded only after every view is found, because the callbacks use
        // loaderLyt and recyclerView.
        loadBooks();
        return root;
    }

    private void loadBooks() {
        // The loader stays visible until the success callback sets the adapter or the request fails.
        loaderLyt.setVisibility(View.VISIBLE);
        String url = config.SERVER_ADDRESS + "/api/book/lists";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("auth_key", config.AUTH_KEY);
        } catch (JSONException e) {}

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    // The response can arrive after the fragment is detached, and returning early
                    // keeps requireContext below from throwing.
                    if (!isAdded()) return;
                    List<Book> BookList = new ArrayList<>();
                    try {
                        // If books_list is missing or an entry lacks a field, the catch ends
                        // parsing at that point and the books already added are still shown. For
                        // example, a bad third entry leaves two books in the list.
                        JSONArray BooksAry = response.getJSONArray("books_list");
                        for(int i = 0; i < BooksAry.length(); i++) {
                            JSONObject bookObj = BooksAry.getJSONObject(i);
                            // The cover URL is built here as server address plus IMAGE_PATH plus
                            // img_link. book_link is stored as given and only gets its prefix in
                            // openBook.
                            BookList.add(new Book(
                                    bookObj.getInt("service_id"),
                                    bookObj.getString("name"),
                                    bookObj.getString("author"),
                                    config.SERVER_ADDRESS + config.IMAGE_PATH + bookObj.getString("img_link"),
                                    bookObj.getString("book_link"),
                                    bookObj.getString("description")
                            ));
                        }
                    } catch (JSONException e) {}
                    // Each click passes only the book's link to openBook.
                    BookAdapter bookAdapter = new BookAdapter(requireContext(), BookList, (book)->{
                        openBook(book.getBook_link());

                    });
                    recyclerView.setAdapter(bookAdapter);
                    loaderLyt.setVisibility(View.GONE);
                },
                error -> {
                    if (!isAdded()) return;
                    loaderLyt.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
                }
        );
        // A new Volley queue is created for each call.
        Volley.newRequestQueue(requireContext()).add(jsonObjectRequest);
    }

    private void openBook(String book_link) {
        // The loader is shown before the download starts, and onPostExecute hides it in every
        // case.
        loaderLyt.setVisibility(View.VISIBLE);
        // book_link is resolved under the same IMAGE_PATH prefix as the cover images.
        String fullUrl = config.SERVER_ADDRESS + config.IMAGE_PATH + book_link;

        // Use AsyncTask to open the stream
        new AsyncTask<String, Void, InputStream>() {
            @Override
            protected InputStream doInBackground(String... params) {
                // The stream stays null unless the server answers 200, so any other status or any
                // exception reaches onPostExecute as null.
                InputStream inputStream = null;
                try {
                    URL url = new URL(params[0]);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();

                    // Check if the response code is OK (200)
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The connection is not closed here, because the stream it returns is
                        // handed on to PDFView.
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return inputStream;
            }

            @Override
            protected void onPostExecute(InputStream inputStream) {

                // A null stream means a non-200 status or a failure in doInBackground.
                if (inputStream != null) {
                    // Pages scroll vertically starting at page 0, with spacing 10 between pages
                    // and double-tap zoom enabled.
                    pdfView.fromStream(inputStream)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .spacing(10)
                            .load();
                    webViewLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(pdfView.getContext(), R.string.error_network_error, Toast.LENGTH_LONG).show();
                }
                // The loader is hidden whether or not a stream arrived; the viewer shows only with one.
                loaderLyt.setVisibility(View.GONE);
            }
        }.execute(fullUrl);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is registered with the view lifecycle owner, so it is dropped together with
        // the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While the PDF overlay is visible, back only closes the overlay and leaves this
                // screen in place.
                if(webViewLayout.getVisibility() == View.VISIBLE) {
                    webViewLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.showBottomNavigation();
                    // The callback disables itself before re-dispatching, so the press reaches the
                    // next handler instead of looping back here.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
    }

}
