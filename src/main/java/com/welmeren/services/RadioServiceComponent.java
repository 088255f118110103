/*
 * RadioService's fields are filled by passing the service to inject.
 */
package com.welmeren.services;

/**
 * Injects the radio service from the app-wide AppComponent.
 */
public interface RadioServiceComponent {
  void inject(RadioService service);
}
