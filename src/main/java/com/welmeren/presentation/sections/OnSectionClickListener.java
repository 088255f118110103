/*
 * Callback that receives the section whose image tile was tapped.
 */
package com.welmeren.presentation.sections;

import com.welmeren.common.presentation.models.SectionUiModel;

public interface OnSectionClickListener {

    void onSectionClick(SectionUiModel sectionUiModel);
}
