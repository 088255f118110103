/*
 * Builds the series screen model from a series response. The series' own seasons become one
 * section each through mapSeasons, and the response's related sections go through
 * SSMapper.mapSections. The seasons are set as related sections and the related list as sections.
 * mapSeasons returns an empty list for a null series or season list, but mapSeries reads series
 * fields directly, so the response must carry a series.
 */
package com.welmeren.common.data.mappers;

import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.data.models.LinkType;
import com.welmeren.common.data.models.api.SeriesResponse;
import com.welmeren.common.data.models.api.models.Season;
import com.welmeren.common.data.models.api.models.Series;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.SeriesUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SeriesMapper {

    public static SeriesUiModel mapSeries(SeriesResponse seriesResponse) {
        Series series = seriesResponse.getSeries();

        List<SectionUiModel> seasons = mapSeasons(series);
        List<SectionUiModel> sections = SSMapper.mapSections(seriesResponse.getSections());

        return SeriesUiModel.builder()
                .setTitle(series.getId())
                .setDescription(series.getTitle())
                .setImageUrl(Utils.stripWidthParam(series.getImage()))
                .setThumbnailUrl(series.getLanguages())
                .setBannerUrl("")
                .setRating(series.getSynopsis())
                .setGenre(series.getCast())
                .setYear(series.getDirector())
                .setSlug(series.getGuidance())
                .setSections(sections)
                .setRelatedSections(seasons)
                .build();
    }

    public static List<SectionUiModel> mapSeasons(Series series) {
        List<SectionUiModel> sections = new ArrayList<>();
        if (series == null) {
            return sections;
        }

        List<Season> seasons = series.getSeasons();
        if (seasons == null) return sections;

        // Each season becomes a section in API order, reusing SSMapper.mapTiles for its episodes.
        for (Season season : seasons) {
            DisplayType displayType = DisplayType.getByDisplayType(season.getDisplayType());
            LinkType linkType = LinkType.fromString(season.getType());

            List<TileItemUiModel> tiles = SSMapper.mapTiles(season.getTiles());

            // Titles read "Season <title>", except that a lone season titled "1" shows as
            // "Episodes". Seasons "1" and "2" give "Season 1" and "Season 2", a single "1" gives
            // "Episodes", and a single "2" gives "Season 2".
            String seasonTitle = "Season " + season.getTitle();
            // The size test runs first, so a season's title is only dereferenced when there is
            // exactly one season; a lone season with a null title would throw here.
            if (seasons.size() == 1 && season.getTitle().equalsIgnoreCase("1")) {
                seasonTitle = "Episodes";
            }

            SectionUiModel sectionUiModel = SectionUiModel.builder()
                    .setSubtitle(seasonTitle)
                    .setTiles(tiles)
                    .setDisplayType(displayType)
                    .setLinkType(linkType)
                    .build();

            sections.add(sectionUiModel);
        }
        return sections;
    }
}
