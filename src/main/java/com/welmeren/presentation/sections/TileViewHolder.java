/*
 * Holds one tile view and fills its title, image, free tag and audio icon from a tile model.
 */
package com.welmeren.presentation.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.utils.glide.GlideApp;

public class TileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.title_fld)
    TextView titleFld;
    @BindView(R.id.freeTextV)
    TextView freeTextV;
    @BindView(R.id.audioIcon)
    ImageView audioImageV;

    public TileViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(boolean allowedToWatch, TileItemUiModel tile) {
        // The free tag appears only when the user is not allowed to watch and the tile is free.
        // With allowedToWatch false a free tile shows it, and with true it is hidden on every
        // tile.
        boolean showFreeTag = !allowedToWatch && tile.isFree();
        freeTextV.setVisibility(showFreeTag ? View.VISIBLE : View.GONE);

        // Any type other than AUDIO hides the icon, which also resets recycled holders.
        audioImageV.setVisibility(tile.tileType() == TileType.AUDIO ? View.VISIBLE : View.GONE);

        titleFld.setText(tile.title());
        GlideApp.with(tileImage.getContext()).load(tile.imageUrl()).into(tileImage);
    }
}
