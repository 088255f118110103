/*
 * Shows a "show more" page opened with a title and a URL. It builds its component, gets its view
 * model, observes sections and errors, then asks the view model to load from the URL. More than
 * one section fills the container with a sections fragment given the built URL. Exactly one
 * section goes straight into a tiles fragment, and an empty list shows nothing. Errors appear as
 * short toasts.
 */
package com.welmeren.presentation.showmore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.utils.Utils;
import com.welmeren.presentation.base.BaseActivity;
import com.welmeren.presentation.sections.SectionsFragment;
import com.welmeren.presentation.sections.tiles.BasicTilesFragment;

public class ShowMoreActivity extends BaseActivity implements DaggerUtils.HasComponent {

    private ShowMoreActivityViewModel viewModel;
    private String showMoreUrl;

    @Override
    public Object getComponent() {
        return getShowMoreComponent();
    }

    @Override
    public void initViews() {
        component = DaggerShowMoreActivityComponent.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();

        // The component is assigned just above because the view model is fetched through it.
        viewModel = SSViewModelUtils.getViewModelForActivity(
                ShowMoreActivityViewModel.class,
                DaggerUtils.getComponent(this, ShowMoreActivityComponent.class),
                this);
    }

    private ShowMoreActivityComponent component;
    public ShowMoreActivityComponent getShowMoreComponent() { return component; }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ShowMoreActivity.class);
        // These keys must match the ones read in onCreate.
        intent.putExtra("TITLE_KEY", title);
        intent.putExtra("SHOW_MORE_URL_KEY", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_more);
        ButterKnife.bind(this);
        setActionBarTitle(getIntent().getStringExtra("TITLE_KEY"));

        observeViewModel();

        showMoreUrl = getIntent().getStringExtra("SHOW_MORE_URL_KEY");
        viewModel.loadShowMore(showMoreUrl);
    }

    private void observeViewModel() {
        // Several sections get the sections list, a single one is shown as plain tiles
        viewModel.getSections().observe(this, sectionUiModels -> {
            // For example, three sections open the sections fragment, one section opens the tiles
            // fragment, and zero sections add nothing.
            if (sectionUiModels.size() > 1) {
                showSectionsFragment();
            } else if (sectionUiModels.size() != 0) {
                showTilesFragment();
            }
        });

        viewModel.getErrors().observe(this, serviceError -> {
            Toast.makeText(this, Utils.getErrorMessage(this, serviceError), Toast.LENGTH_SHORT).show();
        });
    }

    private void showSectionsFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The sections fragment is given the built URL, not the list already loaded here.
        fragmentTransaction.add(R.id.mainContainer,
                SectionsFragment.newInstance(viewModel.buildUrl(showMoreUrl)));
        fragmentTransaction.commitNow();
    }

    private void showTilesFragment() {
        BasicTilesFragment basicTilesFragment = new BasicTilesFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainContainer, basicTilesFragment);
        // commitNow attaches the fragment synchronously, so it is in place before showSection is
        // called on it.
        fragmentTransaction.commitNow();
        // The only section in the list is shown, with the login state taken from the account
        // repository.
        basicTilesFragment.showSection(viewModel.getSections().getValue().get(0), viewModel.isLoggedIn());
    }
}
