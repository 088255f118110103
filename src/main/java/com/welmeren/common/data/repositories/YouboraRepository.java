/*
 * Fills the injected Youbora Options with viewing details for one show and returns it. Title,
 * program and content metadata come from the show's UI model and its analytics, while user name,
 * purchase type code, web plan code and email come from AccountDataSource and the client name from
 * string resources.
 */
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

    /**
     * The same Options instance is mutated and returned on every call, so settings from an earlier
     * show are overwritten field by field and any holder of the returned object sees the latest
     * values.
     */
    public Options configureOptions(ShowUiModel showUiModel) {
        youboraOptions.setAccountCode("YOUR_ACCOUNT_CODE");
        youboraOptions.setContentTitle(showUiModel.title());
        youboraOptions.setProgram(showUiModel.analytics().getSeriesName());

        // The account user name fills both the username and extraparam2.
        youboraOptions.setUsername(accountDataSource.getUserName());

        youboraOptions.setExtraparam1(resourceProvider.getString(R.string.npaw_client_name));
        youboraOptions.setExtraparam2(accountDataSource.getUserName());

        youboraOptions.setExtraparam3(accountDataSource.getPurchaseType().getCode());

        youboraOptions.setExtraparam4(accountDataSource.getWebPlanCode());

        youboraOptions.setExtraparam5(accountDataSource.getEmail());

        //Genre of the show
        youboraOptions.setExtraparam6(showUiModel.analytics().getContentGenre());

        //Uvid
        youboraOptions.setExtraparam7(showUiModel.id());

        // The device label is "google " followed by the model, so model X gives "google X".
        youboraOptions.setExtraparam8("google " + Build.MODEL);

        Analytics analytics = showUiModel.analytics();

        // The same analytics values also go into a content metadata Bundle under fixed keys; the
        // show id appears here as Uvid as well as in extraparam7.
        Bundle dimensions = new Bundle();
        dimensions.putString("content.producer", analytics.getContentProducer());
        dimensions.putString("content.serieTitle", analytics.getSeriesName());
        dimensions.putString("content.status", analytics.getContentStatus());
        dimensions.putString("content.genre", analytics.getContentGenre());
        dimensions.putString("Uvid", showUiModel.id());
        youboraOptions.setContentMetadata(dimensions);

        return youboraOptions;
    }
}
