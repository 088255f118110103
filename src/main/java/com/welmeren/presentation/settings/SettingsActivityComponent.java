/*
 * Settings injector contract that adds PrefsViewModel injection to the base mobile component.
 */
package com.welmeren.presentation.settings;

import com.welmeren.presentation.base.SSMobileActivityComponent;

public interface SettingsActivityComponent extends SSMobileActivityComponent {

    void inject(PrefsViewModel prefsViewModel);
}
