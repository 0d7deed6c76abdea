// Stand-in for the Batch push SDK (com.batch.android:batch-sdk), which no registry here serves.
// Only what the app calls: Batch.User.getInstallationID(), one random id per process.
package com.batch.android

import java.util.UUID

object Batch {
    object User {
        private val installationId = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstallationID(): String? = installationId
    }
}
