/*
 * Fills six labelled TextViews that are inflated from a layout. Each constructor inflates and
 * binds the views. Either setData overload then passes the model's accessor values into
 * showDetails. showDetails formats each non-empty value into its string resource, renders the
 * result as HTML, and hides the row whose value is empty. For the show model, formatDuration first
 * turns a count of seconds into duration text. The series model always passes an empty duration,
 * so that row is hidden.
 */
package com.welmeren.presentation.details.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.presentation.models.SeriesUiModel;
import com.welmeren.common.presentation.models.ShowUiModel;

public class DetailsInfoView extends LinearLayout {

    @BindView(R.id.directorV) public TextView directorV;
    @BindView(R.id.castV) public TextView castV;
    @BindView(R.id.durationV) public TextView durationV;
    @BindView(R.id.genreV) public TextView genreV;
    @BindView(R.id.languageV) public TextView languageV;
    @BindView(R.id.guidanceV) public TextView guidanceV;

    /**
     * Both constructors go through init, so the child views exist and are bound before any setData
     * call.
     */
    public DetailsInfoView(Context context) {
        super(context);
        init(context);
    }

    public DetailsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Converts seconds by integer division, which drops remainders. For example, 3725 gives 62
     * minutes and 1 hour, so the one-hour resource gets 1 and 2. 7500 gives 125 minutes and 2
     * hours, so the plural resource gets 2 and 125 - 120 = 5. 600 gives 10 minutes and 0 hours,
     * which reaches the minutes-only resource. Anything under 60 reaches the under-a-minute
     * resource.
     */
    private String formatDuration(int seconds) {
        int minutes = seconds / 60;
        int hours = minutes / 60;
        if (minutes == 0) {
            return getResources().getString(R.string.less_1_min);
        }
        else if (hours == 1) {
            return getResources().getString(R.string.hour_and, hours, minutes - 60);
        }
        else if (hours > 1) {
            return getResources().getString(R.string.hours_and, hours, minutes - hours * 60);
        }
        else {
            return getResources().getString(R.string.min, minutes);
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.expandable_panel_details_view, this);
        // Binding must come after the inflate so the six fields resolve against the inflated
        // children.
        ButterKnife.bind(this);
    }

    /**
     * Every argument must be non-null, since isEmpty is called on each one; an empty string hides
     * its row with GONE.
     */
    private void showDetails(String cast, String director, String duration, String language, String guidance, String genre) {
        if (!cast.isEmpty()) {
            castV.setText(Html.fromHtml(getResources().getString(R.string.cast, cast)));
        }
        else {
            castV.setVisibility(GONE);
        }

        if (!director.isEmpty()) {
            directorV.setText(Html.fromHtml(getResources().getString(R.string.director, director)));
        }
        else {
            directorV.setVisibility(GONE);
        }

        if (!duration.isEmpty()) {
            durationV.setText(Html.fromHtml(getResources().getString(R.string.duration, duration)));
        }
        else {
            durationV.setVisibility(GONE);
        }

        if (!language.isEmpty()) {
            languageV.setText(Html.fromHtml(getResources().getString(R.string.language, language)));
        }
        else {
            languageV.setVisibility(GONE);
        }

        if (!guidance.isEmpty()) {
            guidanceV.setText(Html.fromHtml(getResources().getString(R.string.guidance, guidance)));
        }
        else {
            guidanceV.setVisibility(GONE);
        }

        if (!genre.isEmpty()) {
            genreV.setText(Html.fromHtml(getResources().getString(R.string.genre, genre)));
        }
        else {
            genreV.setVisibility(GONE);
        }
    }

    public void setData(SeriesUiModel series) {
        showDetails(series.genre(), series.year(), "", series.thumbnailUrl(), series.slug(), series.bannerUrl());
    }

    public void setData(ShowUiModel show) {
        showDetails(show.genre(), show.year(), formatDuration(show.duration()), show.thumbnailUrl(), show.slug(), show.bannerUrl());
    }
}
