/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the default track selector.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends MappingTrackSelector {
    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * The factory is only stored; unlike ExoPlayer's, this selector selects no tracks.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
