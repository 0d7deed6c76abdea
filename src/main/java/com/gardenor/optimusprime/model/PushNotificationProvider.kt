/*
 * Two push providers, spelled lowercase, as name() and valueOf() use them.
 */
package com.gardenor.optimusprime.model

enum class PushNotificationProvider {
    actito,
    batch
}
