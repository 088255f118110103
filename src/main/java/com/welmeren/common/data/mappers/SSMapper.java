/*
 * Converts API sections and tiles into presentation models. mapSections walks each section, hands
 * its tiles to mapTiles, and resolves the display and link enums with their fallback defaults.
 * mapTiles builds one tile model per tile and picks its type through resolveTileType. The show and
 * series mappers reuse all three methods, so a change here reaches those screens too. Neither list
 * method returns null: mapSections gives a new empty list for null input, and mapTiles gives an
 * immutable empty one.
 */
package com.welmeren.common.data.mappers;

import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.data.models.LinkType;
import com.welmeren.common.data.models.api.models.Section;
import com.welmeren.common.data.models.api.models.Tile;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class SSMapper {

    /**
     * An asset type equal to "audio" in any case wins over type; otherwise TileType.fromCode
     * matches type exactly and falls back to VOD. assetType must be non-null, since
     * equalsIgnoreCase is called on it. For example, ("series", "AUDIO") gives AUDIO and
     * ("Series", "video") gives VOD.
     */
    public static TileType resolveTileType(String type, String assetType) {
        return assetType.equalsIgnoreCase(TileType.AUDIO.name()) ? TileType.AUDIO :
                TileType.fromCode(type);
    }

    public static List<SectionUiModel> mapSections(List<Section> sections) {
        List<SectionUiModel> result = new ArrayList<>();

        if (sections != null) {
            for (Section section : sections) {
                List<TileItemUiModel> tiles = mapTiles(section.getTiles());
                LinkType linkType = LinkType.fromString(section.getType());

                String imageUrl = section.getImage();
                // An unknown or missing display type becomes LARGE_ROW.
                DisplayType displayType = DisplayType.getByDisplayType(section.getDisplayType());

                String link = Utils.stripWidthParam(imageUrl);
                SectionUiModel uiModel = SectionUiModel.builder()
                        .setId(section.getId())
                        .setSubtitle(section.getTitle())
                        .setTiles(tiles)
                        .setLink(link)
                        .setTitle(section.getShowAll())
                        .setDisplayType(displayType)
                        .setLinkType(linkType)
                        .build();
                result.add(uiModel);
            }
        }
        return result;
    }

    public static List<TileItemUiModel> mapTiles(List<Tile> tiles) {
        // A null list yields the shared immutable empty list, so callers must not add to the
        // result.
        if (tiles == null) {
            return Collections.emptyList();
        }
        List<TileItemUiModel> tileItems = new ArrayList<>();
        for (Tile tile : tiles) {
            FreeTag freeTag = FreeTag.fromCode(tile.getFreeTag());
            TileType tileType = resolveTileType(tile.getType(), tile.getAssetType());
            TileItemUiModel tileUiModel = TileItemUiModel.builder()
                    .setId(tile.getId())
                    .setTitle(tile.getTitle())
                    .setImageUrl(Utils.stripWidthParam(tile.getImage()))
                    .setTileType(tileType)
                    .setStartTime(new DateTime(tile.getStart()))
                    .setEndTime(new DateTime(tile.getEnd()))
                    .setLabel(tile.getLabel())
                    .setLanguage(tile.getLanguage())
                    .setFreeTag(freeTag)
                    .build();
            tileItems.add(tileUiModel);
        }
        return tileItems;
    }
}
