/*
 * Shows one section's tiles as a grid and opens the matching screen when a tile is tapped. The
 * RecyclerView is bound in onCreateView and then set up in onViewCreated with a grid layout, the
 * adapter, spacing and a click listener. showSection later pushes tiles into that adapter, and
 * onItemClick reads the tapped tile back from it and hands it to RowClickHandler.
 */
package com.welmeren.presentation.sections.tiles;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.base.BaseFragment;
import com.welmeren.presentation.sections.clicks.RowClickHandler;
import com.welmeren.utils.EqualSpacingItemDecoration;
import com.welmeren.utils.ItemClickSupport;

public class BasicTilesFragment extends BaseFragment
        implements ItemClickSupport.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerV;
    /**
     * Created in setupRecyclerView, so showSection must not be called before onViewCreated has
     * run.
     */
    private BasicTilesAdapter adapter;
    private RowClickHandler rowClickHandler = new RowClickHandler();

    private void setupRecyclerView() {
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        recyclerV.setLayoutManager(new GridLayoutManager(getContext(),
                getResources().getInteger(R.integer.basic_tiles_fragment_columns)));
        adapter = new BasicTilesAdapter();
        recyclerV.setAdapter(adapter);
        recyclerV.addItemDecoration(new EqualSpacingItemDecoration(
                (int) getResources().getDimension(R.dimen.spacing_large)));
        ItemClickSupport.addTo(recyclerV).setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        // Looks up the tapped tile by position in the list most recently passed to the adapter.
        TileItemUiModel model = adapter.getItem(position);
        rowClickHandler.onTileClick(getContext(), model);
    }

    public void showSection(SectionUiModel section, boolean allowedToWatch) {
        adapter.updateTiles(section.getTiles(), allowedToWatch);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_tiles, container, false);
        return bindViews(view);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }
}
