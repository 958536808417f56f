/*
 * Shows the notifications that the view model publishes, in a RecyclerView inside a
 * pull-to-refresh layout. onViewCreated attaches the adapter, wires both the swipe gesture and the
 * first load to loadNotifications, and observes getNotifications. Each emitted list replaces the
 * shared items list, which the inner adapter reads for both its count and its rows, and then the
 * whole list is redrawn.
 */
package com.telretra.app.presentation.features.common.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telretra.app.R;
import com.telretra.app.domain.model.notification.NotificationStoreEntity;
import com.telretra.app.presentation.base.BaseFragmentVM;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NotificationItemBinding;
import app.databinding.RecyclerRefreshBinding;
import app.di.PresentationInjector;
import notifications.Feature;

/**
 * The stored notifications, one NotificationItemRowBinding row each; pull to refresh reloads them.
 */
public class CommonNotificationsFragmentVM extends BaseFragmentVM<RecyclerRefreshBinding, Feature> {
    /**
     * Owned by the fragment and read directly by the inner adapter. In this class it changes only
     * in showNotifications, which notifies the adapter straight after each change.
     */
    public final List<NotificationStoreEntity> items = new ArrayList<>();

    public static CommonNotificationsFragmentVM newInstance() {
        return new CommonNotificationsFragmentVM();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerRefreshLayout;
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public void inject(PresentationInjector component) {
        component.injectNotifications(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.emptyView.setText(R.string.notifications_empty);
        binding.recyclerView.setAdapter(new NotificationsAdapter());
        // A swipe calls the same load as the first display, so both results arrive through the
        // single observer below.
        binding.refreshLayout.setOnRefreshListener(viewModel::loadNotifications);
        viewModel.getNotifications().observe(getViewLifecycleOwner(), this::showNotifications);
        viewModel.loadNotifications();
    }

    /**
     * Replaces the list wholesale: an emission of three entries after one of five leaves exactly
     * three rows. The list must not be null, because addAll would throw. The spinner is stopped
     * unconditionally, so it also stops when the list comes back empty.
     */
    private void showNotifications(List<NotificationStoreEntity> notifications) {
        binding.refreshLayout.setRefreshing(false);
        items.clear();
        items.addAll(notifications);
        // True shows the content layout with the empty text, false the list.
        binding.setHasItems(items.isEmpty());
        // A full notifyDataSetChanged is needed because the contents were cleared and refilled
        // rather than changed item by item.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the row view to itself.
            return new Holder(NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.row.setPosition(position);
            holder.row.setNotification(items.get(position));
            // Applies the new values now, within this bind pass rather than on the next frame, so
            // a recycled row never shows its previous notification.
            holder.row.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Follows the shared list directly; an empty list gives zero rows.
            return items.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final NotificationItemBinding row;

            public Holder(NotificationItemBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
