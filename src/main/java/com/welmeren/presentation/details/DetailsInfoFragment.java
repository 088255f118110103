/*
 * Shows the details of a show or series: a top image, title and synopsis texts, an info widget,
 * and play, subscribe and login buttons. The host fills the views with showShow or showSeries and
 * calls updateActionButtons to choose which buttons appear; tileType, set beforehand, chooses the
 * play icon. Button clicks reach the host through OnClickListener. Views are bound in
 * onViewCreated and released in onDestroyView, so the show and update methods need a live view.
 */
package com.welmeren.presentation.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.littledot.timeline.R;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.presentation.models.SeriesUiModel;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.show.BaseShowViewModel;
import com.welmeren.common.utils.glide.GlideApp;
import com.welmeren.presentation.details.show.ShowActivity;
import com.welmeren.presentation.details.widget.DetailsInfoView;
import com.welmeren.utils.HandsetUtils;

public class DetailsInfoFragment extends Fragment implements View.OnClickListener {
    private TileType tileType;
    @BindView(R.id.secondPartDetailsV)
    DetailsInfoView infoView;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.synopsisTextV)
    TextView synopsisTextV;
    @BindView(R.id.iv_top)
    ImageView topImageV;
    @BindView(R.id.btn_play)
    ImageView btnPlay;
    @BindView(R.id.btn_subscribe)
    Button btnSubscribe;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    private OnClickListener listener;
    private Unbinder unbinder;

    private void bindDetails(String imageUrl, String title, String synopsis) {
        // Glide loads the image asynchronously and ties the request to this fragment's lifecycle.
        GlideApp.with(this)
                .load(imageUrl)
                .into(topImageV);
        titleTextView.setText(title);
        synopsisTextV.setText(synopsis);
    }

    public void setTileType(TileType tileType) {
        this.tileType = tileType;
    }

    public void showSeries(SeriesUiModel seriesUiModel) {
        infoView.setData(seriesUiModel);
        bindDetails(seriesUiModel.imageUrl(), seriesUiModel.description(), seriesUiModel.rating());
    }

    public void showShow(ShowUiModel show) {
        infoView.setData(show);
        bindDetails(show.imageUrl(), show.title(), show.rating());
    }

    public void updateActionButtons(BaseShowViewModel.ActionStatus status) {
        // All three buttons are hidden first, so each status shows only its own buttons, and any
        // other status leaves them all hidden.
        btnPlay.setVisibility(View.GONE);
        btnLogin.setVisibility(View.GONE);
        btnSubscribe.setVisibility(View.GONE);

        switch (status) {
            case SUBSCRIBE_REQUIRED:
                btnSubscribe.setVisibility(View.VISIBLE);
                break;
            case SUBSCRIBE_OR_LOGIN_REQUIRED:
                btnSubscribe.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.VISIBLE);
                break;
            case PLAY:
                // The AUDIO tile type gets the audio icon; any other type, including null when
                // setTileType was never called, gets the play icon.
                btnPlay.setImageResource(tileType == TileType.AUDIO ? R.drawable.ic_audio : R.drawable.ic_play);
                btnPlay.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setPlayClickable(boolean isClickable) {
        btnPlay.setClickable(isClickable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is taken only from a ShowActivity host, and the cast needs that activity to
        // implement OnClickListener; with any other host it stays null, so the buttons rely on a
        // ShowActivity.
        if (context instanceof ShowActivity) {
            listener = (OnClickListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three buttons maps to one listener method; other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_login:
                listener.onLoginClicked();
                break;
            case R.id.btn_play:
                listener.onPlayClicked();
                break;
            case R.id.btn_subscribe:
                listener.onSubscribeClicked();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_details_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        HandsetUtils.setUpTextView(btnLogin);
        btnPlay.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnSubscribe.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set in onViewCreated; unbinding clears the bound fields.
        unbinder.unbind();
    }

    /**
     * Implemented by the host activity to handle the three action buttons.
     */
    public interface OnClickListener {
        void onPlayClicked();

        void onLoginClicked();

        void onSubscribeClicked();
    }
}
