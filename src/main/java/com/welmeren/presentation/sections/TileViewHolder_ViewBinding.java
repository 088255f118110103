/*
 * Binds the four tile views into a TileViewHolder's fields and sets them to null on unbind. Each
 * lookup fails if its id is absent from the item layout or points to a view of another type.
 * unbind throws when called twice, since the first call drops the target.
 */
package com.welmeren.presentation.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class TileViewHolder_ViewBinding implements Unbinder {
  private TileViewHolder target;

  public TileViewHolder_ViewBinding(TileViewHolder target, View source) {
    this.target = target;

    target.tileImage = Utils.findRequiredViewAsType(source, R.id.tile_image, "field 'tileImage'", ImageView.class);
    target.titleFld = Utils.findRequiredViewAsType(source, R.id.title_fld, "field 'titleFld'", TextView.class);
    target.freeTextV = Utils.findRequiredViewAsType(source, R.id.freeTextV, "field 'freeTextV'", TextView.class);
    target.audioImageV = Utils.findRequiredViewAsType(source, R.id.audioIcon, "field 'audioImageV'", ImageView.class);
  }

  @Override
  public void unbind() {
    TileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileImage = null;
    target.titleFld = null;
    target.freeTextV = null;
    target.audioImageV = null;
  }
}
