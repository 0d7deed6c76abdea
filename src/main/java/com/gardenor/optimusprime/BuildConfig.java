/**
 * The build configuration, as the Android build generates it (debug build type).
 */
package com.gardenor.optimusprime;

import com.gardenor.optimusprime.model.PushNotificationProvider;
import com.gardenor.optimusprime.model.SectionEntity;
import com.gardenor.optimusprime.model.TheaterEntity;
import java.util.Arrays;
import java.util.List;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.gardenor.optimusprime";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from default config.
  public static final TheaterEntity THEATER_ENTITY = TheaterEntity.CINEMA_CITY;
  // Field from default config.
  public static final List<SectionEntity> FEATURE_ACCOUNT_SECTIONS = Arrays.asList(SectionEntity.account, SectionEntity.rewards,
      SectionEntity.loyaltyCard, SectionEntity.tickets, SectionEntity.historical, SectionEntity.cardList, SectionEntity.settings);
  // Field from default config.
  public static final PushNotificationProvider FEATURE_PUSH_NOTIFICATIONS = PushNotificationProvider.actito;
  // Field from default config: the cinema API. The system property, or a test assigning the field, points it at
  // another server (the stand-in of stubs/server on this machine).
  public static String API_BASE_URL = System.getProperty("optimusprime.api.url", "http://localhost:8765/");
}
