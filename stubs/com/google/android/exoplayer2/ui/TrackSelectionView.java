/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the view that picks a renderer's
 * tracks. It lists the renderer's track groups that the selector has mapped, and "None" when the
 * disable option is shown.
 */
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class TrackSelectionView extends LinearLayout {
    private final CheckedTextView disableView;

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        disableView = new CheckedTextView(context);
        disableView.setText("None");
        disableView.setChecked(true);
        disableView.setVisibility(GONE);
        addView(disableView);
    }

    public static Pair<AlertDialog, TrackSelectionView> getDialog(Activity activity, CharSequence title,
            DefaultTrackSelector trackSelector, int rendererIndex) {
        TrackSelectionView view = new TrackSelectionView(activity);
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int groups = info == null || rendererIndex < 0 ? 0 : info.getTrackGroups(rendererIndex).length;
        for (int i = 0; i < groups; i++) {
            CheckedTextView track = new CheckedTextView(activity);
            track.setText("Track " + (i + 1));
            view.addView(track);
        }
        // OK has no listener, so this dialog changes no selection, unlike ExoPlayer's, whose OK
        // applies the picked override to the selector.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, null).create();
        return Pair.create(dialog, view);
    }

    public void setShowDisableOption(boolean showDisableOption) {
        disableView.setVisibility(showDisableOption ? VISIBLE : GONE);
    }
}
