/*
 * Keeps its own list of posts and binds one PostItemBinding row per post from it. The constructor
 * fills the list and submit replaces it wholesale. onCreateViewHolder inflates a binding, and
 * onBindViewHolder sets the post and its position on it and wires the tap. getItemCount follows
 * the list size.
 */
package servicesadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.telretra.app.domain.model.posts.PostEntity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PostItemBinding;

/**
 * The health-service posts, one PostItemBinding row each; a tap hands the post to the listener.
 */
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {

    public final Context context;
    /**
     * The adapter's own list: the constructor and submit copy the callers' items into it, so later
     * changes to a caller's list do not reach the rows.
     */
    public final List<PostEntity> posts = new ArrayList<>();
    public final Consumer<PostEntity> listener;

    public ServicesAdapter(Context context, List<PostEntity> posts, Consumer<PostEntity> listener) {
        this.context = context;
        this.listener = listener;
        if (posts != null) this.posts.addAll(posts);
    }

    /**
     * Null counts as an empty list. notifyDataSetChanged redraws every row, because no per-item
     * change is worked out.
     */
    public void submit(List<PostEntity> items) {
        posts.clear();
        if (items != null) posts.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(PostItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PostEntity post = posts.get(position);
        holder.binding.setPosition(position);
        holder.binding.setPost(post);
        // Applies the new post at once, so a recycled row does not show its previous post when it
        // is drawn.
        holder.binding.executePendingBindings();
        // The listener is replaced on each bind and captures this post, so a tap reports the post
        // the row currently shows.
        holder.binding.getRoot().setOnClickListener(view -> listener.accept(post));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final PostItemBinding binding;

        public ViewHolder(PostItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
