/*
 * Binds a list of books to cards in a RecyclerView. Each card loads its cover with Glide and shows
 * the name, author and description. The Read button forwards the bound book to the listener given
 * at construction. The adapter stores the list reference itself, so the count and positions follow
 * whatever that list holds when the RecyclerView asks.
 */
package com.gardania.arakattalai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.arakattalai.R;
import com.gardania.arakattalai.databinding.BookListBinding;
import com.gardania.arakattalai.pojo.Book;

import java.util.List;

/**
 * Book cards with a cover, title, author and description. Read hands the book to the listener.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    private Context context;
    private List<Book> items;
    private OnReadClickListener listener;

    public interface OnReadClickListener {
        void onReadClick(Book book);
    }

    public BookAdapter(Context context, List<Book> items, OnReadClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, and does not
        // attach, because RecyclerView adds the row itself.
        return new ViewHolder(BookListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Book item = items.get(position);
        // The placeholder shows while the cover loads and stays in place if the load fails.
        Glide.with(context)
                .load(item.getImg())
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(holder.binding.bookImg);
        holder.binding.bookTitle.setText(item.getName());
        holder.binding.bookAuthor.setText(item.getAuthor());
        holder.binding.description.setText(item.getDescription());
        // Each bind installs a new listener that captures this position's book, so a recycled card
        // never reports the book it showed before.
        holder.binding.btnRead.setOnClickListener(v -> listener.onReadClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final BookListBinding binding;

        ViewHolder(BookListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
