/*
 * Turns a show response into the show screen model. The related sections go through
 * SSMapper.mapSections, and the tile type and free tag are resolved with the same rules used for
 * tiles. The response must hold a show, since its fields are read without a null check.
 */
package com.welmeren.common.data.mappers;

import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.api.ShowResponse;
import com.welmeren.common.data.models.api.models.Show;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.utils.Utils;

import java.util.List;

public class ShowMapper {

    public static ShowUiModel mapShow(ShowResponse showResponse) {
        Show show = showResponse.getShow();
        List<SectionUiModel> sections = SSMapper.mapSections(showResponse.getSections());

        // FreeTag.fromCode falls back to PAID for unknown or null codes, so "2" becomes PAID.
        FreeTag freeTag = FreeTag.fromCode(show.getFreeTag());
        // An audio asset type takes precedence over the show's type
        TileType tileType = SSMapper.resolveTileType(show.getType(), show.getAssetType());

        return ShowUiModel.builder()
                .setId(show.getId())
                .setTitle(show.getTitle())
                .setDescription(show.getLabel())
                .setImageUrl(Utils.stripWidthParam(show.getImage()))
                .setThumbnailUrl(show.getLanguages())
                .setBannerUrl(show.getGenre())
                .setRating(show.getSynopsis())
                .setDuration(show.getDuration())
                .setGenre(show.getCast())
                .setYear(show.getDirector())
                .setSlug(show.getGuidance())
                .setSections(sections)
                .setTileType(tileType)
                .setAnalytics(show.getAnalytics())
                .setFreeTag(freeTag == null ? FreeTag.FREE : freeTag)
                .build();
    }
}
