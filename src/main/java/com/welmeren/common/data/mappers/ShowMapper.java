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
        // A null "related" list becomes an empty section list.
        List<SectionUiModel> sections = SSMapper.mapSections(showResponse.getSections());

        // A missing or unknown free tag code already resolves to PAID here.
        FreeTag freeTag = FreeTag.fromCode(show.getFreeTag());
        // An audio asset type takes precedence over the show's type
        TileType tileType = SSMapper.resolveTileType(show.getType(), show.getAssetType());

        // The tile type is taken from the show itself, separately from the tile types inside the
        // related sections.
        return ShowUiModel.builder()
                .id(show.getId())
                .title(show.getTitle())
                .label(show.getLabel())
                .imageUrl(Utils.stripWidthParam(show.getImage()))
                .languages(show.getLanguages())
                .genre(show.getGenre())
                .synopsis(show.getSynopsis())
                .duration(show.getDuration())
                .cast(show.getCast())
                .director(show.getDirector())
                .guidance(show.getGuidance())
                .sections(sections)
                .tileType(tileType)
                .analytics(show.getAnalytics())
                .freeTag(freeTag == null ? FreeTag.FREE : freeTag)
                .build();
    }
}
