package com.welmeren.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.util.TypedValue;

import com.littledot.timeline.R;
import com.welmeren.common.data.models.SettingType;
import com.welmeren.common.data.models.api.models.Setting;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.utils.Utils;
import com.welmeren.presentation.login.LoginActivity;
import com.welmeren.presentation.logout.LogoutActivity;
import com.welmeren.utils.HandsetUtils;

import zendesk.support.guide.HelpCenterActivity;

public class PrefsFragment extends PreferenceFragmentCompat {

    private PrefsViewModel viewModel;
    private Preference loginPreference;

    /**
     * Resolves the theme's preferenceTheme attribute and wraps the activity context in that style,
     * so entries made here use the preference styling. getActivity must be non-null, which holds
     * from onActivityCreated on.
     */
    private Preference createPreference(String title) {
        TypedValue typedValue = new TypedValue();

        Context activity = getActivity();
        activity.getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, typedValue.resourceId);

        Preference preference = new Preference(contextThemeWrapper);
        preference.setTitle(title);

        return preference;
    }

    private void bindSettingType(Preference preference, SettingType settingType) {
        preference.setOnPreferenceClickListener(clicked -> {
            // Only ZENDESK and EMAIL are acted on; any other type does nothing, but the click is
            // still reported as consumed.
            switch (settingType) {
                case ZENDESK:
                    HelpCenterActivity.builder().show(getActivity());
                    break;
                case EMAIL:
                    // The support address is read from the startup file at click time, not when
                    // the listener is bound.
                    HandsetUtils.sendEmail(getActivity(), viewModel.getStartUpFile().getEmailSupport());
                    break;
            }
            return true;
        });
    }

    private void bindUri(Preference preference, String uri) {
        preference.setOnPreferenceClickListener(clicked -> {
            HandsetUtils.openUri(getActivity(), uri);
            return true;
        });
    }

    private void bindRate(Preference preference) {
        preference.setOnPreferenceClickListener(clicked -> {
            Utils.openStore(getActivity());
            return true;
        });
    }

    private void bindShare(Preference preference) {
        preference.setOnPreferenceClickListener(clicked -> {
            HandsetUtils.shareApp(getActivity());
            return true;
        });
    }

    private void addMenuSettings() {
        for (Setting setting : viewModel.getStartUpFile().getMenuSettings()) {
            Preference preference = createPreference(setting.getTitle());
            // A type that from cannot map gives null, and the entry created above is then never
            // added to the screen.
            SettingType settingType = SettingType.from(setting.getType());

            if (settingType != null) {
                switch (settingType) {
                    case TERMS:
                    case PRIVACY:
                    case ABOUT:
                    case URI:
                        bindUri(preference, setting.getUri());
                        break;
                    case ZENDESK:
                    case EMAIL:
                        bindSettingType(preference, settingType);
                        break;
                    case RATE:
                        bindRate(preference);
                        break;
                    case SHARE:
                        bindShare(preference);
                        break;
                }
                // Every recognized type is added, including one the switch does not list, which
                // then has no click listener.
                getPreferenceScreen().addPreference(preference);
            }
        }
    }

    private void updateLoginItem() {
        // the entry is built anew for the current state
        if (loginPreference != null) {
            getPreferenceScreen().removePreference(loginPreference);
        }
        if (viewModel.hasValidSession()) {
            // When logged out, the title is the login string and the summary is empty; otherwise
            // the title is logout and the summary is the user name.
            String title = getString(viewModel.isLoggedOut() ? R.string.login : R.string.logout);
            String email = viewModel.isLoggedOut() ? "" : viewModel.getUserName();

            loginPreference = createPreference(title);
            // Above the entries, which are ordered from 0 as they are added.
            loginPreference.setOrder(-1);
            loginPreference.setSummary(email);
            loginPreference.setOnPreferenceClickListener(preference -> {
                // The state is read again when clicked, so the action follows the login state at
                // that moment.
                if (!viewModel.isLoggedOut()) {
                    LogoutActivity.start(getActivity());
                } else {
                    LoginActivity.start(getActivity());
                }
                return true;
            });

            getPreferenceScreen().addPreference(loginPreference);

        } else if (loginPreference != null) {
            getPreferenceScreen().removePreference(loginPreference);
        }
    }

    private void addCopyright() {
        Preference preference = createPreference("");
        preference.setSummary(Utils.formatCopyright(getActivity(),
                viewModel.getStartUpFile().getCopyrightText(),
                Utils.getAppVersion(getActivity())));
        getPreferenceScreen().addPreference(preference);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The screen starts empty here because entries need the view model, which is only fetched
        // in onActivityCreated.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = SSViewModelUtils.getViewModelForFragment(
                PrefsViewModel.class,
                DaggerUtils.getComponent(getActivity(), SettingsActivityComponent.class),
                this);

        updateLoginItem();
        addMenuSettings();
        addCopyright();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the login entry as it is.
        if (resultCode == Activity.RESULT_OK) {
            updateLoginItem();
        }
    }
}
