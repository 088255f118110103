/*
 * Shows one tab per season of a series, and on selection hands that season's section to a child
 * SectionsFragment. bindSeries records, in the same order, each related section's subtitle as a
 * tab name and a copy of the section. A tab's position therefore indexes both lists. The tab
 * listener and the child fragment are wired in onViewCreated, which has to run before bindSeries
 * or any tab selection.
 */
package com.welmeren.presentation.details.series;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.SeriesUiModel;
import com.welmeren.presentation.base.BaseFragment;
import com.welmeren.presentation.sections.SectionsFragment;

import java.util.ArrayList;
import java.util.List;

public class SeasonsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

  @BindView(R.id.tabLayout) TabLayout tabLayout;
  private SectionsFragment sectionsFragment;
  /**
   * Kept in step with seasonNames, so index i holds the section for tab i. Neither list is ever
   * cleared, only appended to.
   */
  private List<SectionUiModel> sectionModels = new ArrayList<>();
  private List<String> seasonNames = new ArrayList<>();

  private void updateTabs() {
    tabLayout.removeAllTabs();
    for (String seasonName : seasonNames) {
      tabLayout.addTab(tabLayout.newTab().setText(seasonName));
    }
  }

  /**
   * Only id, link, tiles, link type and display type go into each copy. The subtitle serves only
   * as tab text.
   */
  private void addSections(List<SectionUiModel> sections) {
    for (SectionUiModel section: sections) {
      sectionModels.add(
          SectionUiModel.builder()
              .setId(section.getId())
              .setLink(section.getLink())
              .setTiles(section.getTiles())
              .setLinkType(section.getLinkType())
              .setDisplayType(section.getDisplayType())
              .build()
      );
    }
  }

  /**
   * Wraps the chosen season in a one-element list, so the child fragment shows just that season.
   * For example, selecting the third tab passes sectionModels.get(2).
   */
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    List<SectionUiModel> sections = new ArrayList<>();
    sections.add(sectionModels.get(tab.getPosition()));
    sectionsFragment.setRows(sections);
  }

  public void bindSeries(SeriesUiModel series) {
    for (SectionUiModel section: series.relatedSections()) {
      seasonNames.add(section.getSubtitle());
    }
    addSections(series.relatedSections());
    // The tabs are rebuilt only after both lists are filled. A TabLayout selects the first tab
    // added to an empty layout, which calls onTabSelected, and that reads sectionModels.
    updateTabs();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return bindViews(inflater.inflate(R.layout.fragment_seasons, container, false));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tabLayout.addOnTabSelectedListener(this);
    // The child fragment is looked up after the view exists. onTabSelected calls it without a null
    // check.
    sectionsFragment = (SectionsFragment) getChildFragmentManager().findFragmentById(R.id.tileRowsFragment);
  }
}
