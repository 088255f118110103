package com.welmeren.common.data.repositories;

import android.os.Build;
import android.os.Bundle;

import com.npaw.youbora.lib6.plugin.Options;
import com.welmeren.common.R;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.models.api.models.Analytics;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.utils.ResourceProvider;

public class YouboraRepository {

    private Options youboraOptions;
    private AccountDataSource accountDataSource;
    private ResourceProvider resourceProvider;

    public YouboraRepository(Options youboraOptions,
                             AccountDataSource accountDataSource,
                             ResourceProvider resourceProvider) {
        this.youboraOptions = youboraOptions;
        this.accountDataSource = accountDataSource;
        this.resourceProvider = resourceProvider;
    }

    public Options configureOptions(ShowUiModel showUiModel) {
        youboraOptions.b("YOUR_ACCOUNT_CODE");
        youboraOptions.k(showUiModel.title());
        youboraOptions.l(showUiModel.analytics().getSeriesName());

        youboraOptions.c(accountDataSource.getUserName());

        youboraOptions.t(resourceProvider.getString(R.string.npaw_client_name));
        youboraOptions.u(accountDataSource.getUserName());

        youboraOptions.v(accountDataSource.getPurchaseType().getCode());

        youboraOptions.w(accountDataSource.getWebPlanCode());

        youboraOptions.x(accountDataSource.getEmail());

        //Genre of the show
        youboraOptions.A(showUiModel.analytics().getContentGenre());

        //Uvid
        youboraOptions.B(showUiModel.id());

        youboraOptions.C("google " + Build.MODEL);

        Analytics analytics = showUiModel.analytics();

        Bundle dimensions = new Bundle();
        dimensions.putString("content.producer", analytics.getContentProducer());
        dimensions.putString("content.serieTitle", analytics.getSeriesName());
        dimensions.putString("content.status", analytics.getContentStatus());
        dimensions.putString("content.genre", analytics.getContentGenre());
        dimensions.putString("Uvid", showUiModel.id());
        youboraOptions.a(dimensions);

        return youboraOptions;
    }
}
