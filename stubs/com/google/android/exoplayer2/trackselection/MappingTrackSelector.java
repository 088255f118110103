/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): maps tracks to renderers. The stand-in player
 * decodes nothing, so no tracks are ever mapped.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector extends TrackSelector {
    public static final class MappedTrackInfo {
        private final TrackGroupArray[] trackGroups;

        public MappedTrackInfo(TrackGroupArray[] trackGroups) {
            this.trackGroups = trackGroups;
        }

        public int getRendererCount() {
            return trackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }
    }

    /**
     * Never assigned in this stub, so getCurrentMappedTrackInfo always gives null, unlike
     * ExoPlayer, which fills it once tracks are selected.
     */
    private MappedTrackInfo currentMappedTrackInfo;

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }
}
