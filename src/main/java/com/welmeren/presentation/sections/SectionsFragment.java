/*
 * Shows sections in a grid. The rows are either fetched from an endpoint given in the arguments or
 * handed in directly through setRows. onCreate reads the endpoint, and onViewCreated sets up the
 * grid and hooks into the activity's swipe-refresh layout. onActivityCreated creates the view
 * model and adapter, then starts a load or applies rows received before the adapter existed. View
 * model results, errors and loading state drive the adapter, the error view and the refresh
 * spinner, and image-row taps open a series or show-more screen depending on the section's link
 * type.
 */
package com.welmeren.presentation.sections;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.littledot.timeline.R;
import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.presentation.base.BaseFragment;
import com.welmeren.presentation.base.SSMobileActivityComponent;
import com.welmeren.presentation.details.series.SeriesActivity;
import com.welmeren.presentation.showmore.ShowMoreActivity;
import com.welmeren.utils.EqualSpacingItemSectionsDecoration;

import java.util.List;

public class SectionsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnSectionClickListener {

    protected SectionsAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not bound from this fragment's layout. It is looked up in the activity and stays null when
     * the activity has none.
     */
    SwipeRefreshLayout refreshLayout;
    private String rowsEndpoint;
    private SectionsViewModel viewModel;
    private GridLayoutManager layoutManager;
    /**
     * Holds rows given to setRows before onActivityCreated created the adapter. When an endpoint
     * is set they are never applied.
     */
    private List<SectionUiModel> pendingRows;

    public static SectionsFragment newInstance() {
        // A null endpoint means rows arrive only through setRows, and a refresh only stops the
        // spinner.
        return newInstance(null);
    }

    public static SectionsFragment newInstance(String rowsEndpoint) {
        SectionsFragment sectionsFragment = new SectionsFragment();
        Bundle args = new Bundle();
        args.putString("rows_endpoint", rowsEndpoint);
        sectionsFragment.setArguments(args);
        return sectionsFragment;
    }

    private void loadRows(String endpoint) {
        // Observed once; later loads reuse the same observers.
        if (!viewModel.getSections().hasObservers()) {
            observeViewModel();
        }
        viewModel.loadRows(endpoint);
    }

    private void observeViewModel() {
        viewModel.getSections().observe(this, sectionUiModels -> adapter.setRows(sectionUiModels));
        // The error view appears only while nothing is listed; when rows are already shown they
        // stay and no error view appears.
        viewModel.getErrors().observe(this, error -> showErrorView(adapter.getItemCount() == 0));
        viewModel.getLoading().observe(this, isLoading -> {
            // Each loading change hides the error view first, so a retry clears an earlier error
            // before its result arrives.
            showErrorView(false);
            setLoading(isLoading);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(isLoading);
            }
        });
    }

    protected int getSpanCount(RecyclerView.Adapter adapter, int position) {
        // Gives each row its share of the grid's column count. LARGE_GRID and SMALL_GRID rows take
        // their own span values, and all other rows take basic_tiles_fragment_columns, the grid's
        // full width, so they fill a whole line.
        switch (DisplayType.values()[adapter.getItemViewType(position)]) {
            case LARGE_GRID:
                return getResources().getInteger(R.integer.section_large_grid_span);
            case SMALL_GRID:
                return getResources().getInteger(R.integer.section_small_grid_span);
            default:
                return getResources().getInteger(R.integer.basic_tiles_fragment_columns);
        }
    }

    @Override
    public void onSectionClick(SectionUiModel sectionUiModel) {
        // Link types other than SERIES and SHOW_ALL are ignored. SHOW_ALL passes the title where
        // SERIES passes the id.
        switch (sectionUiModel.getLinkType()) {
            case SERIES:
                SeriesActivity.start(getContext(), sectionUiModel.getId(), sectionUiModel.getSubtitle());
                break;
            case SHOW_ALL:
                ShowMoreActivity.start(getContext(), sectionUiModel.getTitle(), sectionUiModel.getSubtitle());
                break;
        }
    }

    public void setRows(List<SectionUiModel> sectionUiModels) {
        // Before onActivityCreated there is no adapter, so the list waits in pendingRows. A second
        // call before then replaces it.
        if (adapter != null) {
            adapter.setRows(sectionUiModels);
        } else {
            pendingRows = sectionUiModels;
        }
    }

    public void updateAllowedToWatch() {
        if (adapter != null) {
            // Needs viewModel, which is set together with the adapter, so the adapter check covers
            // both.
            adapter.setAllowedToWatch(viewModel.isUserLoggedIn());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity must expose an SSMobileActivityComponent, since SectionsViewModel.inject
        // casts to that type.
        SSMobileActivityComponent toInject = DaggerUtils.getComponent(getActivity(), SSMobileActivityComponent.class);
        viewModel = SSViewModelUtils.getViewModelForFragment(SectionsViewModel.class, toInject, this);
        adapter = new SectionsAdapter(getActivity(), viewModel.isUserLoggedIn(), this);
        recyclerView.setAdapter(adapter);
        // An endpoint takes precedence over pending rows.
        if (rowsEndpoint != null) {
            loadRows(rowsEndpoint);
        } else if (pendingRows != null) {
            adapter.setRows(pendingRows);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key, or a fragment from newInstance(), leaves the endpoint null.
            rowsEndpoint = args.getString("rows_endpoint");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sections, container, false);
        return bindViews(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The shown tab takes the activity's swipe layout back.
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(this);
            }
            updateAllowedToWatch();
            // Reloads only while the list is still empty, for example after an earlier load
            // failed. A populated list is left as it is when the fragment is shown again.
            if (adapter != null && adapter.getItemCount() == 0 && rowsEndpoint != null) {
                loadRows(rowsEndpoint);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (rowsEndpoint != null) {
            loadRows(rowsEndpoint);
        } else {
            // With no endpoint there is nothing to reload, so the spinner the swipe started is
            // stopped at once.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragments in one activity share this layout. Each registers itself here and again when
        // shown, and the last listener set replaces earlier ones.
        refreshLayout = getActivity().findViewById(R.id.swiperefresh);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }

        // The grid's total span is the column count. The lookup reads the adapter field at layout
        // time, so it uses whatever adapter is set by then.
        layoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.basic_tiles_fragment_columns), GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getSpanCount(adapter, position);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new EqualSpacingItemSectionsDecoration());
    }

}
