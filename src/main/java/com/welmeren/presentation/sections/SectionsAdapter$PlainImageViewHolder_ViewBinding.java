/*
 * Binds the image view of a plain image row holder from its item view and releases it on unbind. A
 * repeated unbind throws because the target is already cleared.
 */
package com.welmeren.presentation.sections;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littledot.timeline.R;

public class SectionsAdapter$PlainImageViewHolder_ViewBinding implements Unbinder {
  private SectionsAdapter.PlainImageViewHolder target;

  public SectionsAdapter$PlainImageViewHolder_ViewBinding(SectionsAdapter.PlainImageViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the item layout has no tile_image of type ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tile_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SectionsAdapter.PlainImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
