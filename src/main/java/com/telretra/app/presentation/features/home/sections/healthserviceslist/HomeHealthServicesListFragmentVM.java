/*
 * Shows a pull-to-refresh list of health service posts. onViewCreated builds the adapter, wires
 * the swipe gesture and observes the view model's services and error streams. Loading starts from
 * onLazyLoad or a swipe, and both call viewModel.refresh(). Loaded posts go to the adapter, while
 * errors put a message in the empty view. Both paths stop a running refresh spinner.
 */
package com.telretra.app.presentation.features.home.sections.healthserviceslist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telretra.app.R;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.model.posts.PostEntity;
import com.telretra.app.presentation.base.BaseFragmentVM;
import com.telretra.app.presentation.features.home.HomeActivity;

import app.databinding.RecyclerRefreshBinding;

import app.di.PresentationInjector;

import java.util.List;

import healthservices.Interactor;

import servicesadapter.ServicesAdapter;

public class HomeHealthServicesListFragmentVM extends BaseFragmentVM<RecyclerRefreshBinding, Interactor>
{

    public ServicesAdapter adapter;
    public RecyclerRefreshBinding binding;

    public HomeHealthServicesListFragmentVM() {
    }

    public static HomeHealthServicesListFragmentVM newInstance() {
        return new HomeHealthServicesListFragmentVM();
    }

    @Override
    public void inject(PresentationInjector injector) {
        injector.injectHealthServicesList(this);
    }

    @Override
    public int getBindingVariableId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerRefreshLayout;
    }

    @Override
    public void onLazyLoad() {
        viewModel.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        // Shows the host's progress only when the host is a live HomeActivity.
        if (hasHomeActivity()) ((HomeActivity) getActivity()).setProgressVisible(true);
        setupAdapter();
        observeServices();
        observeErrors();
        onStarted();
    }

    public final boolean hasHomeActivity() {
        return getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof HomeActivity;
    }

    @Override
    public void onReleaseResources() {
        // On release, sets the host's refreshing flag and boolean event back to false.
        if (hasHomeActivity()) {
            ((HomeActivity) getActivity()).setRefreshing(false);
            ((HomeActivity) getActivity()).onBooleanEvent(false);
        }
    }

    public final void setupAdapter() {
        // The adapter starts with null as its second argument, and a tapped post is passed to
        // viewModel.openPost.
        adapter = new ServicesAdapter(getContext(), null, this::onPostClick);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The same color is passed three times, so the refresh spinner shows a single color.
        binding.refreshLayout.setColorSchemeColors(getContext().getColor(R.color.color_193076), getContext().getColor(R.color.color_193076), getContext().getColor(R.color.color_193076));
    }

    private void onRefresh() {
        // Shows the spinner before refreshing. The isRefreshing checks in both result handlers
        // then turn it off when data or an error arrives.
        binding.refreshLayout.setRefreshing(true);
        viewModel.refresh();
    }

    private void onPostClick(PostEntity item) {
        viewModel.openPost(item);
    }

    public final void observeServices() {
        viewModel.getServices().observe(getViewLifecycleOwner(), this::onServicesLoaded);
    }

    public final void observeErrors() {
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::onServicesError);
    }

    private void onServicesLoaded(List<PostEntity> posts) {
        // The flag receives posts.isEmpty(). An empty list passes true, the same value the error
        // path sets next to its message.
        binding.setHasItems(posts.isEmpty());
        adapter.submit(posts);
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.setRefreshing(false);
    }

    private void onServicesError(AppException error) {
        // The error text comes from the base class's getErrorMessage and replaces whatever the
        // empty view showed before.
        binding.emptyView.setText(getErrorMessage(error).message);
        binding.setHasItems(true);
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.setRefreshing(false);
    }
}
