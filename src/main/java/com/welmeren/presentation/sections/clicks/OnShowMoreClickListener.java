package com.welmeren.presentation.sections.clicks;

import android.content.Context;

import com.welmeren.common.presentation.models.SectionUiModel;

/**
 * Describes a class than can handle show more click actions.
 */
public interface OnShowMoreClickListener {
    /**
     * Called when the show more control of a section is tapped. The section is passed whole.
     */
    void onShowMoreClick(Context context, SectionUiModel section);
}
