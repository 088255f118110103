/*
 * Assigns each of RadioService's three @Inject fields directly, so those fields must stay
 * non-private and in this package. DaggerRadioServiceComponent calls all three on each inject.
 */
package com.welmeren.services;

import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;

public final class RadioService_MembersInjector {
  public static void injectStartUpRepository(
      RadioService instance, StartUpRepository startUpRepository) {
    instance.startUpRepository = startUpRepository;
  }

  public static void injectStreamRepository(
      RadioService instance, StreamRepository streamRepository) {
    instance.streamRepository = streamRepository;
  }

  public static void injectPlayerManager(RadioService instance, ExoPlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
