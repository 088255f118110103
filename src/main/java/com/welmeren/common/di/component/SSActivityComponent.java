package com.welmeren.common.di.component;

/**
 * The component of an activity, which injects its view models.
 */
public interface SSActivityComponent {
}
