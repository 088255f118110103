/*
 * Settings view model that takes its repositories from the settings component; the cast throws
 * ClassCastException if any other component is passed.
 */
package com.welmeren.presentation.settings;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.settings.BaseSettingsViewModel;

public class PrefsViewModel extends BaseSettingsViewModel {

    @Override
    public void inject(SSActivityComponent component) {
        ((SettingsActivityComponent) component).inject(this);
    }
}
